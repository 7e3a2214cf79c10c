package top.galvefen.common.kylin.support.repository.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 
 * 被此注解的类 变成动态代理的Bean
 * 其中,加入此包下的注解KylinQuery后，可以直接生成对应的查询方法
 * 如
 * @KylinRepositoryBean
 * public interface UserRepository{
 * 		@KylinQuery("select user_nike from user_table_res where user_id = :userId")
 * 		String getUserNikeById(@Param String userId);
 * }
 * 该类生成后，可以直接进行调用，使用方式类似于OracleCanal对表的使用
 * 
 * 实体类：ApiSqlResultEntity
 * 其中value为cube代表的表中的数据，但是由于数据只有1、0、-1是存在的，因此，需要map进行格式映射
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface KylinRepositoryBean {
	
	/**
	 * 一些需要手动动态加入的context
	 */
	String value() default "";
	
	/**
	 * 该类中所有方法的project
	 */
	String project() default "";
	
	/**
	 * 该类中所有方法的cubeName
	 */
	String cubeName() default "";
	
}
