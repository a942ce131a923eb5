/*
 * Persistent article whose state is set only by muteren, from an Artikel transfer object. nummer,
 * naam and prijs are @NotNull, and SearcherTest shows that saving one without naam raises a
 * ValidationException naming that field.
 */
package nl.melnofen.shop.domein;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;

import nl.melnofen.platform.domain.DomainObjectJpa;
import nl.melnofen.shop.domein.types.Artikel;

import org.hibernate.validator.NotNull;

@Entity
public class ArtikelJpa extends DomainObjectJpa<ArtikelJpa> {
	private static final long serialVersionUID = 1L;
	@NotNull
	private String nummer;
	@NotNull
	private String naam;
	private String omschrijving;
	/**
	 * Scale 2 keeps two decimals, so 1234.50 comes back with the same scale.
	 */
	@NotNull
	@Column(precision = 19, scale = 2)
	private BigDecimal prijs;

	public String getNummer() {
		return nummer;
	}

	public String getNaam() {
		return naam;
	}

	public String getOmschrijving() {
		return omschrijving;
	}

	public BigDecimal getPrijs() {
		return prijs;
	}

	/**
	 * Neemt de gegevens van het transfer object over.
	 */
	public void muteren(EntityManager entityManager, Artikel artikel) {
		// Copies the four values only; the transfer object's id and the entityManager argument are
		// not used.
		this.nummer = artikel.getNummer();
		this.naam = artikel.getNaam();
		this.omschrijving = artikel.getOmschrijving();
		this.prijs = artikel.getPrijs();
	}
}
