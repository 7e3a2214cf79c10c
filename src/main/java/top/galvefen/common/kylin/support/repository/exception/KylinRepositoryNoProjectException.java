/*
 * Raised when a Kylin repository annotation gives neither project nor cubeName, so queries have no
 * target.
 */
package top.galvefen.common.kylin.support.repository.exception;

import top.galvefen.common.system.exception.SystemException;

/**
 * @ClassName: KylinRepositoryNoProjectException
 * @Description: Kylin代理对象，解析注解参数错误
 *
 */
public class KylinRepositoryNoProjectException extends SystemException{
	
	private static final long serialVersionUID = 46740241370420152L;
	
	private static String prompt = "KylinRepository注解中必须有project或cubeName！";

	/**
	 * The given type is appended after the prompt as ",type:<type>" to name the failing
	 * repository.
	 */
	public KylinRepositoryNoProjectException(String type){
		super(prompt+",type:"+type);
	}

}
