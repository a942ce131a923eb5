/*
 * Signals a data integrity failure as a SystemException. Its text is looked up under
 * system.error.dataIntegrity with the given message as the only parameter. Building it logs that
 * text, and it marks the EJB transaction for rollback.
 */
package nl.melnofen.platform.base.exceptions;

import java.util.Locale;

import javax.ejb.ApplicationException;

import org.apache.log4j.Logger;

@ApplicationException(rollback = true)
public class DataIntegrityException extends SystemException {

	private static final long serialVersionUID = 1L;

	private static final String DEFAULT_ERROR_CODE = "system.error.dataIntegrity";

	public DataIntegrityException(Logger logger, String message) {
		super(logger, new ErrorItem(DEFAULT_ERROR_CODE, message));
	}
	
	public DataIntegrityException(Locale locale, Logger logger, String message) {
		super(logger, new ErrorItem(locale, DEFAULT_ERROR_CODE, message));
	}

}
