/*
 * Bean Validation check on a whole object. It reads the properties named in SomeRequired and
 * passes when the count of non-null values lies between min and max.
 */
package nl.melnofen.platform.base.validation.constraints.impl;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import nl.melnofen.platform.base.validation.constraints.SomeRequired;

import org.apache.commons.beanutils.PropertyUtils;

public class SomeRequiredValidator implements ConstraintValidator<SomeRequired, Object> {

	private String[] fieldNames;

	private int min;

	private int max;

	@Override
	public void initialize(SomeRequired constraintAnnotation) {
		this.fieldNames = constraintAnnotation.value();
		this.min = constraintAnnotation.min();
		this.max = constraintAnnotation.max();
	}

	public boolean isValid(Object value, ConstraintValidatorContext context) {

		int notnulls = 0;

		try {
			for (String fieldName : fieldNames) {

				Object propValue = PropertyUtils.getProperty(value, fieldName);

				if (propValue != null) {
					notnulls++;

					// Stops early once the count passes max, or once min is reached while max is
					// unbounded. Example: fields a, b, c with min 1 and max 1, where a and b are
					// set, fails at b without reading c.
					if (notnulls > max) { return false; }

					if (notnulls >= min && max == Integer.MAX_VALUE) { return true; }
				}
			}
		} catch (Exception e) {
			// A missing property or a failing getter surfaces as an unchecked exception.
			throw new RuntimeException(e);
		}

		return notnulls >= min && notnulls <= max;
	}
}
