package nl.melnofen.platform.base.validation.constraints;

import static java.lang.annotation.ElementType.ANNOTATION_TYPE;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import nl.melnofen.platform.base.validation.constraints.impl.SomeRequiredValidator;

/**
 * Van de genoemde properties moeten er minstens min en hoogstens max gevuld zijn. Integer.MAX_VALUE
 * als max betekent: geen bovengrens.
 */
@Documented
@Constraint(validatedBy = SomeRequiredValidator.class)
@Target({ TYPE, ANNOTATION_TYPE })
@Retention(RUNTIME)
public @interface SomeRequired {

	String[] value();

	int min() default 1;

	int max() default Integer.MAX_VALUE;

	String message() default "te weinig of te veel velden gevuld";

	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
