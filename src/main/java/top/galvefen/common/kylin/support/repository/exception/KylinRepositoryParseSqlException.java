/*
 * Reports a failure to parse a repository SQL statement, passing the caller's message to
 * SystemException unchanged.
 */
package top.galvefen.common.kylin.support.repository.exception;

import top.galvefen.common.system.exception.SystemException;

/**
 * @ClassName: KylinRepositoryParseSqlException
 * @Description: 解析sql语句错误
 *
 */
public class KylinRepositoryParseSqlException extends SystemException{
	
	private static final long serialVersionUID = 46740241370420152L;

	public KylinRepositoryParseSqlException(String message){
		super(message);
	}

}
