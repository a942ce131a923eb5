/*
 * Runtime exception that carries an ErrorItem and logs the item's resolved text at error level as
 * soon as it is built. Constructors that take a cause make the cause's message the item's single
 * parameter, under system.error or a given code. They keep the cause in their own field, which
 * getCause returns. The EJB annotation marks the transaction for rollback.
 */
package nl.melnofen.platform.base.exceptions;

import java.util.Locale;

import javax.ejb.ApplicationException;

import org.apache.log4j.Logger;

@ApplicationException(rollback = true)
public class SystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private static final String DEFAULT_ERROR_CODE = "system.error";

	private ErrorItem error;

	private Throwable cause;

	public SystemException(Logger logger, Throwable cause) {
		// When the cause is itself a SystemException, the message of that exception's stored cause
		// is used. Wrapping one that holds an IOException therefore passes on the IOException's
		// message.
		this(logger, new ErrorItem(DEFAULT_ERROR_CODE, cause instanceof SystemException ? cause.getCause().getMessage() : cause.getMessage()));
		// The cause can only be assigned after this(...) runs, and it is never handed to
		// RuntimeException.
		this.cause = cause;
	}

	public SystemException(Logger logger, String errorCode, Throwable cause) {
		this(logger, new ErrorItem(errorCode, cause instanceof SystemException ? cause.getCause().getMessage() : cause.getMessage()));
		this.cause = cause;
	}

	public SystemException(Logger logger, ErrorItem error) {
		super(error.getMessage());
		this.error = error;
		logger.error(error.getMessage());
	}

	public SystemException(Locale locale, Logger logger, Throwable cause) {
		this(logger, new ErrorItem(locale, DEFAULT_ERROR_CODE, cause instanceof SystemException ? cause.getCause().getMessage() : cause.getMessage()));
		this.cause = cause;
	}

	public SystemException(Locale locale, Logger logger, String errorCode, Throwable cause) {
		this(logger, new ErrorItem(locale, errorCode, cause instanceof SystemException ? cause.getCause().getMessage() : cause.getMessage()));
		this.cause = cause;
	}

	public ErrorItem getError() {
		return error;
	}

	public void setError(ErrorItem error) {
		this.error = error;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	public void setCause(Throwable cause) {
		this.cause = cause;
	}

}
