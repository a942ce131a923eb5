/*
 * Persistent person made of three embeddables; bsn and naam are required and adres is optional.
 * The zoekers query into the embedded paths p.bsn.nummer and p.naam.achternaam.
 */
package nl.melnofen.shop.domein;

import javax.persistence.Embedded;
import javax.persistence.Entity;

import nl.melnofen.platform.domain.AdresJpa;
import nl.melnofen.platform.domain.BSNJpa;
import nl.melnofen.platform.domain.DomainObjectJpa;
import nl.melnofen.platform.domain.NaamJpa;

import org.hibernate.validator.NotNull;
import org.hibernate.validator.Valid;

@Entity
public class PersoonJpa extends DomainObjectJpa<PersoonJpa> {
	private static final long serialVersionUID = 1L;
	@NotNull
	@Embedded
	private BSNJpa bsn;
	@NotNull
	@Valid
	@Embedded
	private NaamJpa naam;
	@Embedded
	private AdresJpa adres;

	public BSNJpa getBsn() {
		return bsn;
	}

	public void setBsn(BSNJpa bsn) {
		this.bsn = bsn;
	}

	public NaamJpa getNaam() {
		return naam;
	}

	public void setNaam(NaamJpa naam) {
		this.naam = naam;
	}

	public AdresJpa getAdres() {
		return adres;
	}

	public void setAdres(AdresJpa adres) {
		this.adres = adres;
	}
}
