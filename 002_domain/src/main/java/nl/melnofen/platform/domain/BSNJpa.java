/*
 * Wraps a burgerservicenummer as one string embeddable in entities; code sets it only through the
 * constructor.
 */
package nl.melnofen.platform.domain;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Embeddable burgerservicenummer.
 */
@Embeddable
public class BSNJpa implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nummer;

	/**
	 * JPA needs this no-argument constructor; it leaves nummer null.
	 */
	public BSNJpa() {
	}

	public BSNJpa(String nummer) {
		this.nummer = nummer;
	}

	public String getNummer() {
		return nummer;
	}
}
