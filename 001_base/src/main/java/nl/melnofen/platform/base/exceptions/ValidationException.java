/*
 * Gathers the ErrorItems produced by validation into one runtime exception. Because rollback is
 * false, throwing it from an EJB does not by itself roll the transaction back. Messages and codes
 * come out in the order the items were added.
 */
package nl.melnofen.platform.base.exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = false)
public class ValidationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private List<ErrorItem> errors = new ArrayList<ErrorItem>();

	public ValidationException(ErrorItem... errors) {
		for (ErrorItem error : errors) {
			this.errors.add(error);
		}
	}

	public ValidationException(Collection<ErrorItem> errors) {
		this.errors.addAll(errors);
	}

	public void addError(ErrorItem error) {
		this.errors.add(error);
	}

	public List<ErrorItem> getErrors() {
		// Returns the live list, so changes made through it alter this exception.
		return errors;
	}

	public List<String> getErrorMessages() {
		List<String> messages = new ArrayList<String>();
		for (ErrorItem error : errors) {
			messages.add(error.getMessage());
		}
		return messages;
	}

	public List<String> getErrorCodes() {
		List<String> codes = new ArrayList<String>();
		for (ErrorItem validatieFout : errors) {
			// Items built with the message-only ErrorItem constructor have no code and show up
			// here as null.
			codes.add(validatieFout.getErrorCode());
		}
		return codes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (!(o instanceof ValidationException)) { return false; }
		ValidationException s = (ValidationException) o;
		// ErrorItem keeps Object's equals, so two exceptions match only when they hold the same
		// item instances in the same order.
		if (errors != s.errors && (errors == null || !errors.equals(s.errors))) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		int PRIME = 31;
		int result = 1;
		result = PRIME * result + errors.hashCode();
		return result;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[ValidatieException=(");
		sb.append(", errors = " + errors);
		sb.append(")]");
		return sb.toString();
	}
}
