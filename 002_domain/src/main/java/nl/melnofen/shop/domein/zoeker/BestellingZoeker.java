/*
 * Order queries on the inherited EntityManager: a lookup by order number, which maakBestelling
 * fills with a random UUID, and a paged listing of all orders through Searcher.getResponse, which
 * also gives the total count.
 */
package nl.melnofen.shop.domein.zoeker;

import java.util.List;

import javax.persistence.EntityManager;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.OBPResponseObject;
import nl.melnofen.platform.domain.searcher.Searcher;
import nl.melnofen.shop.domein.BestellingJpa;

public class BestellingZoeker extends Searcher<BestellingJpa> {

	public BestellingZoeker(EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * @return de bestelling met dit nummer, of null
	 */
	public BestellingJpa selecterenOpNummer(String nummer) {
		List<BestellingJpa> bestellingen = entityManager
				.createQuery("select b from BestellingJpa b where b.nummer = :nummer", BestellingJpa.class)
				.setParameter("nummer", nummer).getResultList();
		// getResultList avoids the NoResultException of getSingleResult, so an unknown number
		// yields null, as the bestel service test expects after a delete.
		return bestellingen.isEmpty() ? null : bestellingen.get(0);
	}

	/**
	 * @return de gevraagde pagina bestellingen met het totaal aantal
	 */
	public OBPResponseObject<BestellingJpa> selecterenBestellingen(RequestContext requestContext) {
		return getResponse(requestContext, "select b from BestellingJpa b");
	}
}
