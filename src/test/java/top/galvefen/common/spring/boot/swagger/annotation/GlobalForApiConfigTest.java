/*
 * Checks that both GlobalForApiConfig classes expose v1 as DEFAULT_VERSION.
 */
package top.galvefen.common.spring.boot.swagger.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import top.galvefen.common.utils.web.utils.PropertiesUtil;

class GlobalForApiConfigTest {

    @Test
    void defaultVersionIsReadFromApplicationProperties() {
        assertEquals("v1", GlobalForApiConfig.DEFAULT_VERSION);
        assertEquals("v1", top.galvefen.common.spring.boot.webmvc.annotation.GlobalForApiConfig.DEFAULT_VERSION);
        // common.api.unset is expected to be absent, so PropertiesUtil returns the given default,
        // NO_VERSION.
        assertEquals("NO_VERSION", PropertiesUtil.getPropertyOrDefault("common.api.unset", GlobalForApiConfig.DEFAULT_VERSION_SHOW));
    }
}
