package nl.melnofen.platform.domain;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Embeddable;

import nl.melnofen.platform.domain.types.Adres;

/**
 * Embeddable adres van een persoon.
 */
@Embeddable
// The inherited id gets a column of its own, apart from the ID of the entity that embeds it.
@AttributeOverride(name = "id", column = @Column(name = "ADRES_ID"))
public class AdresJpa extends DomainObjectJpa<AdresJpa> implements Serializable {
	private static final long serialVersionUID = 1L;
	private String straat;
	private String huisnummer;
	private String postcode;
	private String woonplaats;
	private String land;

	/**
	 * No-argument constructor needed by JPA to instantiate the embeddable.
	 */
	public AdresJpa() {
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

	/**
	 * Past het opgegeven adres toe op dit adres; een null adres laat alles ongewijzigd.
	 * 
	 * @return dit adres, zodat de aanroeper concatenatie kan toepassen.
	 */
	public AdresJpa muteerAdres(Adres adres) {
		if (adres != null) {
			this.straat = adres.getStraat();
			this.huisnummer = adres.getHuisnummer();
			this.postcode = adres.getPostcode();
			this.woonplaats = adres.getWoonplaats();
			this.land = adres.getLand();
		}
		return this;
	}
}
