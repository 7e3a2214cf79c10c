package top.galvefen.common.kylin.support.repository.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 
 * 包含于KylinRepositoryBean中
 * 系统会自动生成 被注解方法
 * 思路:注解类KylinRepositoryBean根据此注解来判断，需要对方法进行sql拼接
 * 系统会根据此注解的sql拼接，并解析方法参数，通过KylinOperator进行查询(配置文件的连接参数)
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface KylinQuery {
	
	/**
	 * sql语句
	 * 禁止sql注入，只允许动态的参数传递进方法参数中
	 */
	String value();
	
	/**
	 * 配置文件路径
	 */
	String configPath() default "";
	
}
