/*
 * Person transfer object. bsn is the key that orders use, because Bestelling.plaatser holds a BSN
 * and BestellingJpa.maakBestelling looks the person up by it.
 */
package nl.melnofen.shop.domein.types;

import nl.melnofen.platform.domain.types.Adres;
import nl.melnofen.platform.domain.types.Naam;
import nl.melnofen.platform.domain.types.TransferType;

/**
 * Persoon als transfer object.
 */
public class Persoon extends TransferType {
	private static final long serialVersionUID = 1L;
	private String bsn;
	private Naam naam;
	private Adres adres;

	public String getBsn() {
		return bsn;
	}

	public void setBsn(String bsn) {
		this.bsn = bsn;
	}

	public Naam getNaam() {
		return naam;
	}

	public void setNaam(Naam naam) {
		this.naam = naam;
	}

	public Adres getAdres() {
		return adres;
	}

	public void setAdres(Adres adres) {
		this.adres = adres;
	}
}
