package nl.melnofen.platform.base.exceptions;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class ErrorItem implements Serializable {

	private static final Locale DEFAULT_LOCALE = new Locale("nl", "NL");

	private static final long serialVersionUID = 1L;

	/*
	 * Deze waarde is de basename van een resource bundle, waarin de fouten die
	 * een validator aanlevert staan. Aan te passen via setErrorCodesBestand.
	 */
	private static String errorCodesBestand = "ValidatorMessages";

	/**
	 * This is static, so the change applies to every ErrorItem built afterwards.
	 */
	protected static void setErrorCodesBestand(String anErrorCodesBestand) {
		errorCodesBestand = anErrorCodesBestand;
	}

	protected final Locale locale;

	protected final String errorCode;

	protected String message;

	protected final List<String> parameters = new ArrayList<String>();

	/**
	 * Indien nog geen locale beschikbaar is.
	 */
	public ErrorItem(String code, String... parameters) {
		this.locale = DEFAULT_LOCALE;
		this.errorCode = code;
		this.parameters.addAll(Arrays.asList(parameters));
		// The text is resolved once, here; without a locale, Dutch is used.
		this.message = getLocalizedErrorMessage(DEFAULT_LOCALE);
	}

	/**
	 * Onderstaande constructor is alleen van toepassing indien de melding niet
	 * uit de resource bundle komt; de message wordt direct overgenomen.
	 */
	public ErrorItem(boolean messageIndication, String message, String... parameters) {
		this.locale = DEFAULT_LOCALE;
		this.errorCode = null;
		this.parameters.addAll(Arrays.asList(parameters));
		this.message = message;
	}

	public ErrorItem(Locale locale, String code, String... parameters) {
		this.locale = locale;
		this.errorCode = code;
		this.parameters.addAll(Arrays.asList(parameters));
		this.message = getLocalizedErrorMessage(locale);
	}

	public String getMessage() {
		return message;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	public List<String> getParameters() {
		return this.parameters;
	}

	/*
	 * Hier wordt de message opgehaald.
	 */
	private String getLocalizedErrorMessage(Locale locale) {
		// A missing key becomes a SystemException, which looks up system.error in the same
		// bundle; a missing bundle, or a missing system.error itself, propagates.
		ResourceBundle bundle = ResourceBundle.getBundle(errorCodesBestand, locale);
		String currentMessage;
		try {
			currentMessage = bundle.getString(errorCode);
		} catch (MissingResourceException ex) {
			if ("system.error".equals(errorCode)) {
				throw ex;
			}
			throw new SystemException(Logger.getLogger(getClass()), ex);
		}
		// Example: "Veld {0} ontbreekt" with parameter "naam" gives "Veld naam ontbreekt".
		currentMessage = MessageFormat.format(currentMessage, parameters.toArray());
		return currentMessage;
	}
}
