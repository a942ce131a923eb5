/*
 * Bean Validation constraint for fields, getters and other annotations, checked by
 * ElfProefValidator; ConstraintsTest shows that null passes and that a short or non-digit string
 * fails.
 */
package nl.melnofen.platform.base.validation.constraints;

import static java.lang.annotation.ElementType.ANNOTATION_TYPE;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import nl.melnofen.platform.base.validation.constraints.impl.ElfProefValidator;

/**
 * Het geannoteerde nummer moet voldoen aan de elfproef (zie ElfProef); null is geldig.
 */
@Documented
@Constraint(validatedBy = ElfProefValidator.class)
@Target({ FIELD, METHOD, ANNOTATION_TYPE })
@Retention(RUNTIME)
public @interface AssertElfProef {

	String message() default "voldoet niet aan de elfproef";

	// Every Bean Validation constraint must declare groups and payload; empty groups put the check
	// in the Default group.
	Class<?>[] groups() default {};

	Class<? extends Payload>[] payload() default {};
}
