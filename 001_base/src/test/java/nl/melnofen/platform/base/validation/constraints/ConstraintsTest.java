/*
 * Runs both custom constraints through a real Bean Validation validator and counts the violations.
 * AssertElfProef on a field is tried with a valid value, null, a nine-digit value that must fail,
 * a short value and a non-digit value. SomeRequired on a class is tried with none, two and three
 * of its listed properties filled.
 */
package nl.melnofen.platform.base.validation.constraints;

import static org.junit.Assert.assertEquals;

import javax.validation.Validation;
import javax.validation.ValidationException;
import javax.validation.Validator;

import org.junit.Test;

public class ConstraintsTest {

	private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

	public static class Burger {
		@AssertElfProef
		private final String bsn;

		Burger(String bsn) {
			this.bsn = bsn;
		}
	}

	/**
	 * With max = 2 and the default min = 1, zero filled properties and three filled properties
	 * each give one violation, while two give none.
	 */
	@SomeRequired(value = { "telefoon", "email", "fax" }, max = 2)
	public static class Contact {
		private final String telefoon, email, fax;

		Contact(String telefoon, String email, String fax) {
			this.telefoon = telefoon;
			this.email = email;
			this.fax = fax;
		}

		public String getTelefoon() {
			return telefoon;
		}

		public String getEmail() {
			return email;
		}

		public String getFax() {
			return fax;
		}
	}

	@SomeRequired("bestaatNiet")
	public static class Onbekend {
	}

	@Test
	public void elfProef() {
		assertEquals(0, VALIDATOR.validate(new Burger("111222333")).size());
		assertEquals(0, VALIDATOR.validate(new Burger(null)).size());
		assertEquals(1, VALIDATOR.validate(new Burger("123456789")).size());
		assertEquals(1, VALIDATOR.validate(new Burger("11122233")).size());
		assertEquals(1, VALIDATOR.validate(new Burger("11122233a")).size());
	}

	@Test
	public void someRequiredTeltMinEnMax() {
		assertEquals(1, VALIDATOR.validate(new Contact(null, null, null)).size());
		assertEquals(0, VALIDATOR.validate(new Contact("0201234567", "a@b.nl", null)).size());
		assertEquals(1, VALIDATOR.validate(new Contact("0201234567", "a@b.nl", "0207654321")).size());
	}

	@Test(expected = ValidationException.class)
	public void someRequiredMetOnbekendePropertyGeeftFout() {
		// A listed property that the class lacks is not reported as a violation. Instead validate
		// throws javax.validation.ValidationException, not the platform exception of the same
		// name.
		VALIDATOR.validate(new Onbekend());
	}
}
