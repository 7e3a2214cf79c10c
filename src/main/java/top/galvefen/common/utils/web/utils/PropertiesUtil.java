/*
 * Reads one key from the classpath application.properties, loading the file again on every call
 * without caching.
 */
package top.galvefen.common.utils.web.utils;

import org.springframework.core.io.support.PropertiesLoaderUtils;

import lombok.SneakyThrows;

public class PropertiesUtil {

    /**
     * classpath 中 application.properties 里 key 的值, 没有时返回 defaultValue
     */
    @SneakyThrows
    public static String getPropertyOrDefault(String key, String defaultValue) {
        return PropertiesLoaderUtils.loadAllProperties("application.properties").getProperty(key, defaultValue);
    }
}
