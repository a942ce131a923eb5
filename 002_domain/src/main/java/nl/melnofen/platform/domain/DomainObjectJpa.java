/*
 * Base class for JPA entities. It supplies a generated Long id and runs Hibernate Validator checks
 * before each insert or update. validate() turns every invalid value into an ErrorItem and throws
 * a ValidationException if there are any, which aborts the write. save() chooses between persist
 * and merge by whether the id is null, and save() and remove() wrap JPA runtime exceptions in
 * SystemException. Equality and hash code depend only on the concrete class and the id.
 */
package nl.melnofen.platform.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.TransactionRequiredException;

import nl.melnofen.platform.base.exceptions.ErrorItem;
import nl.melnofen.platform.base.exceptions.SystemException;
import nl.melnofen.platform.base.exceptions.ValidationException;

import org.apache.log4j.Logger;
import org.hibernate.validator.ClassValidator;
import org.hibernate.validator.InvalidValue;

@MappedSuperclass
public abstract class DomainObjectJpa<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Transient, so it is not serialized; validate() builds it lazily on first use and again after
	 * deserialization.
	 */
	private transient ClassValidator<DomainObjectJpa<T>> theValidator;
	@Id
    @GeneratedValue
    private Long id;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	@PreUpdate
    @PrePersist
    public void validate() {
		Logger logger = Logger.getLogger(getClass());
		if (theValidator == null) {
			theValidator = new ClassValidator(getClass());
		}
		InvalidValue[] myInvalidValues = theValidator.getInvalidValues(this);

		List<ErrorItem> myErrorItems = new ArrayList<ErrorItem>(myInvalidValues.length);
		for (int i = 0; i < myInvalidValues.length; i++) {
			InvalidValue myInvalidValue = myInvalidValues[i];
			// A message such as "key|5|10" gives the key "key" as the first token, and "5" and
			// "10" are appended to the item's parameters.
			StringTokenizer tokenizer = new StringTokenizer(myInvalidValue.getMessage(), "|");
			ErrorItem myErrorItem = new ErrorItem(true, tokenizer.nextToken(), new String[] { myInvalidValue.getPropertyName() });
			while (tokenizer.hasMoreTokens()) {
				myErrorItem.getParameters().add(tokenizer.nextToken());
			}
			myErrorItems.add(myErrorItem);
		}
		if (logger.isInfoEnabled() && !myErrorItems.isEmpty()) {
			for (ErrorItem errorItem : myErrorItems) {
				logger.info(errorItem.getMessage());
			}
		}
		if (myErrorItems != null && !myErrorItems.isEmpty()) {
			throw new ValidationException(myErrorItems);
		}
    }

    /**
     * Wraps JPA runtime exceptions in a SystemException that carries the caught exception as its
     * cause.
     */
    public void remove(EntityManager entityManager)  {
    	try {
			entityManager.remove(this);
		} catch (IllegalStateException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		} catch (IllegalArgumentException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		} catch (TransactionRequiredException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		}
    }
    
    public void save(EntityManager entityManager){
    	try {
			// A null id means the entity was never stored, so persist assigns the generated id;
			// otherwise merge copies this state onto a managed instance, and the copy it returns
			// is not kept.
			if (getId() == null) {
				entityManager.persist(this);
			} else {
				entityManager.merge(this);
			}
		} catch (IllegalStateException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		} catch (IllegalArgumentException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		} catch (TransactionRequiredException ex) {
			throw new SystemException(Logger.getLogger(getClass()), ex);
		}
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the id counts, so every unsaved entity hashes to 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		@SuppressWarnings("unchecked")
		final DomainObjectJpa<T> other = (DomainObjectJpa<T>) obj;
		// Two unsaved entities of the same class, both with a null id, compare equal.
		if (id == null) {
			if (other.getId() != null)
				return false;
		} else if (!id.equals(other.getId()))
			return false;
		return true;
	}
}
