package top.galvefen.common.boot.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.ImportResource;

/**
  * @description 导入 galvefen 的 Spring 上下文初始化配置
  */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ImportResource(locations = "classpath*:sys/spring/galvefen-spring-context-init.xml")
public @interface EnableCommonProxyConfig {

}
