/*
 * Article transfer object whose equality and hash code depend only on nummer. Two instances with a
 * different id, prijs or naam but the same nummer are therefore equal.
 * BeherenBestelServiceBeanTest relies on this when it compares a returned article with the one it
 * created.
 */
package nl.melnofen.shop.domein.types;

import java.math.BigDecimal;

import nl.melnofen.platform.domain.types.TransferType;

/**
 * Artikel als transfer object. Twee artikelen met hetzelfde nummer zijn gelijk.
 */
public class Artikel extends TransferType {
	private static final long serialVersionUID = 1L;
	private BigDecimal prijs;
	private String omschrijving;
	private String naam;
	private String nummer;

	public Artikel() {
	}

	public Artikel(BigDecimal prijs, String omschrijving, String naam, String nummer) {
		this.prijs = prijs;
		this.omschrijving = omschrijving;
		this.naam = naam;
		this.nummer = nummer;
	}

	public BigDecimal getPrijs() {
		return prijs;
	}

	public void setPrijs(BigDecimal prijs) {
		this.prijs = prijs;
	}

	public String getOmschrijving() {
		return omschrijving;
	}

	public void setOmschrijving(String omschrijving) {
		this.omschrijving = omschrijving;
	}

	public String getNaam() {
		return naam;
	}

	public void setNaam(String naam) {
		this.naam = naam;
	}

	public String getNummer() {
		return nummer;
	}

	public void setNummer(String nummer) {
		this.nummer = nummer;
	}

	/**
	 * Agrees with equals: a null nummer hashes to 0, and equal numbers give equal hashes.
	 */
	@Override
	public int hashCode() {
		return (nummer == null) ? 0 : nummer.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// getClass rather than instanceof, so a subclass instance never equals a plain Artikel;
		// two articles whose nummer is null are equal.
		if (obj == null || getClass() != obj.getClass())
			return false;
		final Artikel other = (Artikel) obj;
		return (nummer == null) ? other.nummer == null : nummer.equals(other.nummer);
	}
}
