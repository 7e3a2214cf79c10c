/*
 * Meta-annotation: an annotation carrying it marks interfaces that AutoProxyApplicationRegistrar
 * turns into proxy beans.
 */
package top.galvefen.common.context.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;

/**
 * 代理接口的注解之注解: 调用交给 proxyClass 的新实例
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AutoProxyApplicationConfig {

    /**
     * The registrar creates this class reflectively for each proxy, so it needs a usable
     * no-argument constructor.
     */
    Class<? extends InvocationHandler> proxyClass();
}
