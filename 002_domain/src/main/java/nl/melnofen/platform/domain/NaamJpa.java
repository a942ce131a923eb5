package nl.melnofen.platform.domain;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Embeddable;

import nl.melnofen.platform.domain.types.Naam;

import org.hibernate.validator.NotNull;

/**
 * Embeddable name value. It inherits validation, but equality and hash use the four name parts,
 * not the id.
 */
@Embeddable
// The inherited id gets a column of its own, apart from the ID of the entity that embeds it.
@AttributeOverride(name = "id", column = @Column(name = "NAAM_ID"))
public class NaamJpa extends DomainObjectJpa<NaamJpa> implements Serializable {
	private static final long serialVersionUID = 1L;
	private String voornaam;
	private String voorletters;
	private String tussenvoegsel;
	/**
	 * Only achternaam is required; validate() rejects a null achternaam.
	 */
	@NotNull
	private String achternaam;

	/**
	 * No-argument constructor needed by JPA to instantiate the embeddable.
	 */
	public NaamJpa() {
	}

	/**
	 * Creeer een Naam object met opgegeven naamdelen.  Als een naamdeel niet is opgegeven,
	 * dan geeft de aanroeper een null op (bijvoorbeeld; geen tussenvoegsel).
	 * 
	 * @param voornaam
	 *            de voornaam.
	 * @param voorletters
	 *            de voorletters.
	 * @param tussenvoegsel
	 *            het tussenvoegsel.
	 * @param achternaam
	 *            de achternaam.
	 */
	public NaamJpa(String voornaam, String voorletters, String tussenvoegsel, String achternaam) {
		this.voornaam = voornaam;
		this.voorletters = voorletters;
		this.tussenvoegsel = tussenvoegsel;
		this.achternaam = achternaam;
	}

	/**
	 * @return zie voornaam.
	 */
	public String getVoornaam() {
		return voornaam;
	}

	/**
	 * @return zie voorletters.
	 */
	public String getVoorletters() {
		return voorletters;
	}

	/**
	 * @return zie tussenvoegsel.
	 */
	public String getTussenvoegsel() {
		return tussenvoegsel;
	}

	/**
	 * @return zie achternaam.
	 */
	public String getAchternaam() {
		return achternaam;
	}

	/**
	 * Past de opgegeven naam toe op deze naam. Dwz na executie is deze Naam identiek aan de opgegeven naam.
	 * 
	 * @param naam
	 *            de naam.
	 * @return de gewijzigde naam, zodat de aanroeper concatenatie kan toepassen.
	 */
	public NaamJpa muteerNaam(Naam naam) {
		// A null naam leaves all fields unchanged. Otherwise all four parts are overwritten,
		// including with null where naam has no value.
		if (naam != null) {
			this.voornaam = naam.getVoornaam();
			this.voorletters = naam.getVoorletters();
			this.tussenvoegsel = naam.getTussenvoegsel();
			this.achternaam = naam.getAchternaam();
		}
		return this;
	}


	@Override
	public String toString() {
		return "Naam [voornaam()=" + getVoornaam() + ", voorletters()=" + getVoorletters() + ", tussenvoegsel()="
				+ getTussenvoegsel() + ", achternaam()=" + getAchternaam() + "]";
	}

	/**
	 * Combines all four name parts. A null part counts as 0 here and equals only another null in
	 * equals(), so the two methods stay consistent and must be changed together.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((achternaam == null) ? 0 : achternaam.hashCode());
		result = prime * result + ((tussenvoegsel == null) ? 0 : tussenvoegsel.hashCode());
		result = prime * result + ((voorletters == null) ? 0 : voorletters.hashCode());
		result = prime * result + ((voornaam == null) ? 0 : voornaam.hashCode());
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
		final NaamJpa other = (NaamJpa) obj;
		if (achternaam == null) {
			if (other.achternaam != null)
				return false;
		} else if (!achternaam.equals(other.achternaam))
			return false;
		if (tussenvoegsel == null) {
			if (other.tussenvoegsel != null)
				return false;
		} else if (!tussenvoegsel.equals(other.tussenvoegsel))
			return false;
		if (voorletters == null) {
			if (other.voorletters != null)
				return false;
		} else if (!voorletters.equals(other.voorletters))
			return false;
		if (voornaam == null) {
			if (other.voornaam != null)
				return false;
		} else if (!voornaam.equals(other.voornaam))
			return false;
		return true;
	}
}
