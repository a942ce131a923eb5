/*
 * Checks that error texts are looked up in the ValidatorMessages bundle by key, with the given
 * parameters filled in. SystemException builds its text from its cause's message and keeps that
 * cause, and DataIntegrityException fills in its own text the same way. ValidationException
 * collects the messages and codes of several ErrorItems.
 */
package nl.melnofen.platform.base.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.MissingResourceException;

import org.apache.log4j.Logger;
import org.junit.Test;

public class ExceptionsTest {

	private static final Logger LOGGER = Logger.getLogger(ExceptionsTest.class);

	@Test
	public void meldingenKomenUitValidatorMessages() {
		assertEquals("Er is een systeemfout opgetreden: kapot", new ErrorItem("system.error", "kapot").getMessage());

		IllegalStateException oorzaak = new IllegalStateException("kapot");
		SystemException systemException = new SystemException(LOGGER, oorzaak);
		assertEquals("Er is een systeemfout opgetreden: kapot", systemException.getMessage());
		assertSame(oorzaak, systemException.getCause());

		assertEquals("De gegevens zijn niet consistent: dubbel", new DataIntegrityException(LOGGER, "dubbel").getMessage());
	}

	@Test(expected = SystemException.class)
	public void onbekendeSleutelGeeftSystemException() {
		new ErrorItem("bestaat.niet");
	}

	@Test(expected = MissingResourceException.class)
	public void bundelZonderSysteemfoutGeeftMissingResourceException() {
		// The bundle name is static state on ErrorItem that every later lookup uses, so the
		// finally block restores ValidatorMessages; without it the other tests would read the
		// wrong bundle. An unknown key normally gives a SystemException, but a bundle without the
		// system error text lets MissingResourceException through.
		ErrorItem.setErrorCodesBestand("GeenSysteemfout");
		try {
			new ErrorItem("bestaat.niet");
		} finally {
			ErrorItem.setErrorCodesBestand("ValidatorMessages");
		}
	}

	@Test
	public void validationExceptionVerzameltMeldingenEnCodes() {
		ValidationException exception = new ValidationException(new ErrorItem("system.error", "a"));
		// The boolean constructor uses the text as the message itself and adds no code, so null
		// stands in its place in the codes list.
		exception.addError(new ErrorItem(true, "direct"));
		assertEquals(Arrays.asList("Er is een systeemfout opgetreden: a", "direct"), exception.getErrorMessages());
		assertEquals(Arrays.asList("system.error", null), exception.getErrorCodes());
	}
}
