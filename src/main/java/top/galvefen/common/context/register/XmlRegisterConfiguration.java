package top.galvefen.common.context.register;

/**
 * 从 XML 元素读出的注册配置
 */
public interface XmlRegisterConfiguration {

}
