/*
 * Supplies the API version constant, set once from property common.api.version through
 * PropertiesUtil, with NO_VERSION as the fallback.
 */
package top.galvefen.common.spring.boot.swagger.annotation;

import top.galvefen.common.utils.web.utils.PropertiesUtil;

/**
 * Static initialization runs once, so later property changes won't affect DEFAULT_VERSION.
 */
public class GlobalForApiConfig {

    /**
     * 默认版本构建文本
     */
    public static final String DEFAULT_VERSION_SHOW = "NO_VERSION";

    /**
     * 默认版本(读取配置common.api.version)
     */
    public static final String DEFAULT_VERSION = PropertiesUtil.getPropertyOrDefault("common.api.version", DEFAULT_VERSION_SHOW);

}
