/*
 * Bean Validation check behind AssertElfProef that passes each non-null String to
 * ElfProef.isElfProef.
 */
package nl.melnofen.platform.base.validation.constraints.impl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import nl.melnofen.platform.base.validation.constraints.AssertElfProef;

public class ElfProefValidator implements ConstraintValidator<AssertElfProef, String> {

	@Override
	public void initialize(AssertElfProef constraintAnnotation) {
		// do nothing
	}

	@Override
	public boolean isValid(String value, ConstraintValidatorContext context) {

		// null counts as valid, so requiring a value is left to a separate constraint.
		if (value == null) { return true; }

		return ElfProef.isElfProef(value);
	}

}
