/*
 * Handles the repositories XML element by reading its base-package attribute and calling
 * AutoProxyApplicationRegistrar.register, so each matching interface becomes a proxy bean driven
 * by KylinRepositoryProxy. The work is a side effect on the parser context's registry.
 */
package top.galvefen.common.kylin.support.repository.init;

import java.util.Arrays;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.xml.BeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

import top.galvefen.common.context.config.AutoProxyApplicationRegistrar;
import top.galvefen.common.kylin.support.repository.KylinRepository;
import top.galvefen.common.kylin.support.repository.annotation.KylinRepositoryBean;
import top.galvefen.common.kylin.support.repository.annotation.NoKylinRepositoryBean;
import top.galvefen.common.kylin.support.repository.v2.core.KylinRepositoryProxy;

/**
 * 解析 repositories 元素, 注册 base-package 中的 Kylin 代理
 */
public class KylinRepositoryBeanDefinitionParser implements BeanDefinitionParser {

	@Override
	public BeanDefinition parse(Element element, ParserContext parserContext) {
		// tokenizeToStringArray trims tokens and drops empty ones, so "a.b, c.d," yields two
		// packages. A missing attribute is an empty string and yields none.
		XmlKylinRepositoryConfiguration configuration = () -> Arrays.asList(StringUtils.tokenizeToStringArray(element.getAttribute("base-package"), ","));
		AnnotationTypeFilter bean = new AnnotationTypeFilter(KylinRepositoryBean.class);
		AnnotationTypeFilter skip = new AnnotationTypeFilter(NoKylinRepositoryBean.class);
		AssignableTypeFilter marker = new AssignableTypeFilter(KylinRepository.class);
		AutoProxyApplicationRegistrar.register(parserContext.getRegistry(), configuration.getBasePackages(),
				(reader, factory) -> !skip.match(reader, factory) && (bean.match(reader, factory) || marker.match(reader, factory)),
				type -> KylinRepositoryProxy.class);
		// No definition is returned because the beans are already registered.
		return null;
	}

}
