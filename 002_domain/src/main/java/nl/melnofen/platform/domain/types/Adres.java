/*
 * Immutable carrier of the five address parts, set once in the constructor; AdresJpa.muteerAdres
 * copies each of them into the persistent embeddable. It does not extend TransferType, so it has
 * no id.
 */
package nl.melnofen.platform.domain.types;

import java.io.Serializable;

/**
 * Adres van een persoon, als transfer object.
 */
public class Adres implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String straat;
	private final String huisnummer;
	private final String postcode;
	private final String woonplaats;
	private final String land;

	/**
	 * All five arguments are Strings, so a swapped order still compiles.
	 */
	public Adres(String straat, String huisnummer, String postcode, String woonplaats, String land) {
		this.straat = straat;
		this.huisnummer = huisnummer;
		this.postcode = postcode;
		this.woonplaats = woonplaats;
		this.land = land;
	}

	public String getStraat() {
		return straat;
	}

	public String getHuisnummer() {
		return huisnummer;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getWoonplaats() {
		return woonplaats;
	}

	public String getLand() {
		return land;
	}
}
