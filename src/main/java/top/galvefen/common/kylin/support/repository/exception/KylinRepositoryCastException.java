/*
 * Signals a repository method whose return type is not supported, that is, neither String nor
 * ApiSqlResultEntity.
 */
package top.galvefen.common.kylin.support.repository.exception;

import top.galvefen.common.system.exception.SystemException;

/**
 * @ClassName: KylinRepositoryCastException
 * @Description: 方法返回值类型不受支持
 *
 */
public class KylinRepositoryCastException extends SystemException{
	
	private static final long serialVersionUID = 46740241370420152L;
	
	private static String prompt = "暂时只支持方法返回值为String 或 ApiSqlResultEntity 类型!";

	/**
	 * The type name follows the fixed prompt, so type Foo gives the prompt plus ",type:Foo".
	 */
	public KylinRepositoryCastException(String type){
		super(prompt+",type:"+type);
	}

}
