/*
 * Article queries on the EntityManager inherited from Searcher: a lookup by article number and a
 * listing of all articles. Searcher.getResponse supplies the listing's paging and total count.
 */
package nl.melnofen.shop.domein.zoeker;

import java.util.List;

import javax.persistence.EntityManager;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.OBPResponseObject;
import nl.melnofen.platform.domain.searcher.Searcher;
import nl.melnofen.shop.domein.ArtikelJpa;

public class ArtikelZoeker extends Searcher<ArtikelJpa> {

	public ArtikelZoeker(EntityManager entityManager) {
		super(entityManager);
	}

	/**
	 * @return het artikel met dit nummer, of null
	 */
	public ArtikelJpa selecterenOpNummer(String nummer) {
		List<ArtikelJpa> artikelen = entityManager
				.createQuery("select a from ArtikelJpa a where a.nummer = :nummer", ArtikelJpa.class)
				.setParameter("nummer", nummer).getResultList();
		// Uniqueness is not enforced and the query has no order by, so with duplicate numbers the
		// first row returned wins; no match gives null, not an exception.
		return artikelen.isEmpty() ? null : artikelen.get(0);
	}

	/**
	 * @return de gevraagde pagina artikelen met het totaal aantal
	 */
	public OBPResponseObject<ArtikelJpa> selecteerArtikelen(RequestContext requestContext) {
		return getResponse(requestContext, "select a from ArtikelJpa a");
	}
}
