package nl.melnofen.shop.domein;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import nl.melnofen.platform.domain.DomainObjectJpa;
import nl.melnofen.shop.domein.types.BestelRegel;
import nl.melnofen.shop.domein.types.Bestelling;
import nl.melnofen.shop.domein.zoeker.ArtikelZoeker;
import nl.melnofen.shop.domein.zoeker.PersoonZoeker;

import org.hibernate.validator.NotNull;

/**
 * Bestelling van een persoon; de regels worden met de bestelling opgeslagen en verwijderd.
 */
@Entity
public class BestellingJpa extends DomainObjectJpa<BestellingJpa> {
	private static final long serialVersionUID = 1L;
	@NotNull
	private String nummer;
	@NotNull
	@Temporal(TemporalType.TIMESTAMP)
	private Date datum;
	@NotNull
	@ManyToOne
	private PersoonJpa plaatser;
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
	private List<BestelRegelJpa> bestelRegels = new ArrayList<BestelRegelJpa>();

	public String getNummer() {
		return nummer;
	}

	public Date getDatum() {
		return datum;
	}

	public PersoonJpa getPlaatser() {
		return plaatser;
	}

	public List<BestelRegelJpa> getBestelRegels() {
		return bestelRegels;
	}

	/**
	 * Een nieuwe bestelling krijgt een eigen uniek nummer en de datum van nu; de plaatser wordt
	 * gezocht op BSN en elk artikel op artikelnummer.
	 */
	public void maakBestelling(EntityManager entityManager, Bestelling bestelling) {
		this.nummer = UUID.randomUUID().toString();
		this.datum = new Date();
		this.plaatser = new PersoonZoeker(entityManager).selecterenOpBsn(bestelling.getPlaatser());
		muteren(entityManager, bestelling);
	}

	/**
	 * Vervangt de regels van deze bestelling door die van de opgegeven bestelling.
	 */
	public void muteren(EntityManager entityManager, Bestelling bestelling) {
		ArtikelZoeker artikelZoeker = new ArtikelZoeker(entityManager);
		bestelRegels.clear();
		for (BestelRegel regel : bestelling.getBestelRegels()) {
			ArtikelJpa artikel = artikelZoeker.selecterenOpNummer(regel.getArtikel().getNummer());
			bestelRegels.add(new BestelRegelJpa(regel.getAantal(), regel.getPrijs(), artikel));
		}
	}
}
