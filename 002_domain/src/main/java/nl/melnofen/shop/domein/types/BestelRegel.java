/*
 * Order line transfer object. prijs is the line total and is stored as given, for example 2 × 2.50
 * sent as 5.00 in the bestel test. BestellingJpa.muteren finds the stored article by
 * artikel.getNummer() only, so the article's other fields are ignored there.
 */
package nl.melnofen.shop.domein.types;

import java.math.BigDecimal;

import nl.melnofen.platform.domain.types.TransferType;

/**
 * Regel van een bestelling; prijs is het totaal van de regel.
 */
public class BestelRegel extends TransferType {
	private static final long serialVersionUID = 1L;
	private Long aantal;
	private BigDecimal prijs;
	private Artikel artikel;

	public BestelRegel() {
	}

	public BestelRegel(Long aantal, BigDecimal prijs, Artikel artikel) {
		this.aantal = aantal;
		this.prijs = prijs;
		this.artikel = artikel;
	}

	public Long getAantal() {
		return aantal;
	}

	public void setAantal(Long aantal) {
		this.aantal = aantal;
	}

	public BigDecimal getPrijs() {
		return prijs;
	}

	public void setPrijs(BigDecimal prijs) {
		this.prijs = prijs;
	}

	public Artikel getArtikel() {
		return artikel;
	}

	public void setArtikel(Artikel artikel) {
		this.artikel = artikel;
	}
}
