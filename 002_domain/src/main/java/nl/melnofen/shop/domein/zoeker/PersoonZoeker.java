/*
 * Person queries on the inherited EntityManager that reach into the embedded name and BSN.
 */
package nl.melnofen.shop.domein.zoeker;

import java.util.List;

import javax.persistence.EntityManager;

import nl.melnofen.platform.domain.searcher.Searcher;
import nl.melnofen.shop.domein.PersoonJpa;

public class PersoonZoeker extends Searcher<PersoonJpa> {

	public PersoonZoeker(EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * @return alle personen met deze achternaam
	 */
	public List<PersoonJpa> zoekenOpAchternaam(String achternaam) {
		// Returns the whole list, which may be empty, with no paging or ordering.
		return entityManager
				.createQuery("select p from PersoonJpa p where p.naam.achternaam = :achternaam", PersoonJpa.class)
				.setParameter("achternaam", achternaam).getResultList();
	}

	/**
	 * @return de persoon met dit BSN, of null
	 */
	public PersoonJpa selecterenOpBsn(String bsn) {
		List<PersoonJpa> personen = entityManager
				.createQuery("select p from PersoonJpa p where p.bsn.nummer = :bsn", PersoonJpa.class)
				.setParameter("bsn", bsn).getResultList();
		// First match or null; BestellingJpa.maakBestelling stores the result as plaatser, so an
		// unknown BSN gives a null plaatser.
		return personen.isEmpty() ? null : personen.get(0);
	}
}
