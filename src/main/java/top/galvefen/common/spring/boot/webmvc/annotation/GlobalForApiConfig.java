package top.galvefen.common.spring.boot.webmvc.annotation;

import top.galvefen.common.utils.web.utils.PropertiesUtil;

/**
 * 全局
 */
public class GlobalForApiConfig {
    /**
     * 默认版本显示
     */
    public static final String DEFAULT_VERSION_SHOW = "NO_VERSION";
    /**
     * 默认版本
     */
    public static final String DEFAULT_VERSION = PropertiesUtil.getPropertyOrDefault("common.api.version", DEFAULT_VERSION_SHOW);


}
