/*
 * Spring XML namespace handler that sends the namespace's "repositories" element to
 * KylinRepositoryBeanDefinitionParser.
 */
package top.galvefen.common.kylin.support.repository.init;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

/**
 * 
 * 每个mapper扫描器，必须有一个namespacehandler
 *
 */
public class PostssKylinRepositoryNameSpaceHandler extends NamespaceHandlerSupport {

	/**
	 * 注册解析器
	 */
	public void init() {
		// This name must match the XML element's local name.
		registerBeanDefinitionParser("repositories", new KylinRepositoryBeanDefinitionParser());
	}

}
