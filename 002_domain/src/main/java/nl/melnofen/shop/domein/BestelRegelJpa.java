/*
 * Persistent order line that ties an amount and a line total to one stored article. It has no
 * setters, so BestellingJpa.muteren changes lines by clearing them and building new ones with the
 * three-argument constructor.
 */
package nl.melnofen.shop.domein;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import nl.melnofen.platform.domain.DomainObjectJpa;

import org.hibernate.validator.NotNull;

/**
 * Regel van een bestelling; prijs is het totaal van de regel.
 */
@Entity
public class BestelRegelJpa extends DomainObjectJpa<BestelRegelJpa> {
	private static final long serialVersionUID = 1L;
	@NotNull
	private Long aantal;
	@NotNull
	@Column(precision = 19, scale = 2)
	private BigDecimal prijs;
	/**
	 * Many lines may point at one ArtikelJpa, and without a cascade the article outlives its
	 * lines.
	 */
	@NotNull
	@ManyToOne
	private ArtikelJpa artikel;

	/**
	 * No-argument constructor needed by JPA.
	 */
	public BestelRegelJpa() {
	}

	public BestelRegelJpa(Long aantal, BigDecimal prijs, ArtikelJpa artikel) {
		this.aantal = aantal;
		this.prijs = prijs;
		this.artikel = artikel;
	}

	public Long getAantal() {
		return aantal;
	}

	public BigDecimal getPrijs() {
		return prijs;
	}

	public ArtikelJpa getArtikel() {
		return artikel;
	}
}
