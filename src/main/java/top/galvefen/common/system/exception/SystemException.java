/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package top.galvefen.common.system.exception;

public class SystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SystemException(String message) {
		super(message);
	}

}
