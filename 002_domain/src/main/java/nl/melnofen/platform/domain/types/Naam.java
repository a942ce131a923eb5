/*
 * Immutable carrier of the four name parts, set only in the constructor. It has no id because it
 * does not extend TransferType, and a part may be null, such as the tussenvoegsel in the bestel
 * test.
 */
package nl.melnofen.platform.domain.types;

import java.io.Serializable;

/**
 * Naam van een persoon, als transfer object.
 */
public class Naam implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String voornaam;
	private final String voorletters;
	private final String tussenvoegsel;
	private final String achternaam;

	/**
	 * All four are Strings, so a swapped argument order compiles unnoticed.
	 */
	public Naam(String voornaam, String voorletters, String tussenvoegsel, String achternaam) {
		this.voornaam = voornaam;
		this.voorletters = voorletters;
		this.tussenvoegsel = tussenvoegsel;
		this.achternaam = achternaam;
	}

	public String getVoornaam() {
		return voornaam;
	}

	public String getVoorletters() {
		return voorletters;
	}

	public String getTussenvoegsel() {
		return tussenvoegsel;
	}

	public String getAchternaam() {
		return achternaam;
	}
}
