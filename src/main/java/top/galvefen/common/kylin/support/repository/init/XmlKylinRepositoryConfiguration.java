/*
 * XML registration settings for Kylin repositories, adding the packages to scan.
 */
package top.galvefen.common.kylin.support.repository.init;

import top.galvefen.common.context.register.XmlRegisterConfiguration;

public interface XmlKylinRepositoryConfiguration extends XmlRegisterConfiguration {

	/**
	 * 扫描包目录
	 */
	Iterable<String> getBasePackages();
}
