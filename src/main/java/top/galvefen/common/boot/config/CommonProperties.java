/*
 * Binds settings under the common.conf prefix into this object, with Lombok generating accessors,
 * equality and toString.
 */
package top.galvefen.common.boot.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Primary;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 配置
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Primary
@ConfigurationProperties("common.conf")
public class CommonProperties {
    /**
     * Empty by default, so an unset property yields an empty array instead of null.
     */
    private String[] add_scan_packages = {};
}
