/*
 * Stateless EJB that serves the order contract over the injected EntityManager. It looks orders up
 * by number through a new BestellingZoeker per call and converts entities to Bestelling transfer
 * objects with BestellingTranslator. Creating and changing go through the entity's maakBestelling
 * and muteren methods. Every method carries its own role, PLAATS_BESTELLING for writes and
 * BEKIJK_BESTELLING for reads.
 */
package nl.melnofen.shop.service.impl;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.OBPResponseObject;
import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.BestellingJpa;
import nl.melnofen.shop.domein.types.Bestelling;
import nl.melnofen.shop.domein.zoeker.BestellingZoeker;
import nl.melnofen.shop.service.ApplicatieFuncties;
import nl.melnofen.shop.service.local.BeherenBestelServiceLocal;
import nl.melnofen.shop.service.remote.BeherenBestelServiceRemote;
import nl.melnofen.shop.service.translators.BestellingTranslator;

import org.apache.log4j.Logger;

@Stateless(name = "BeherenBestelService")
@RolesAllowed({ ApplicatieFuncties.PLAATS_BESTELLING,
		ApplicatieFuncties.BEKIJK_BESTELLING })
public class BeherenBestelServiceBean implements BeherenBestelServiceLocal,
		BeherenBestelServiceRemote {
	Logger logger = Logger.getLogger(BeherenBestelServiceBean.class);

	/**
	 * The EntityManager for querying the persistent objects.
	 */
	@PersistenceContext
	EntityManager entityManager;

	// Returns only the order number, read from the entity after maakBestelling and save have run,
	// not a translated Bestelling.
	@Override
	@RolesAllowed(ApplicatieFuncties.PLAATS_BESTELLING)
	public String maakBestelling(Bestelling bestelling) {
		BestellingJpa jpa = new BestellingJpa();
		jpa.maakBestelling(entityManager, bestelling);
		jpa.save(entityManager);
		return jpa.getNummer();
	}

	@Override
	@RolesAllowed(ApplicatieFuncties.BEKIJK_BESTELLING)
	public Bestelling raadpleegBestelling(String nummer) {
		return BestellingTranslator.translate(new BestellingZoeker(entityManager)
				.selecterenOpNummer(nummer));
	}

	@Override
	@RolesAllowed(ApplicatieFuncties.PLAATS_BESTELLING)
	public Bestelling wijzigBestelling(Bestelling bestelling) {
		BestellingJpa jpa = new BestellingZoeker(entityManager)
				.selecterenOpNummer(bestelling.getNummer());
		jpa.muteren(entityManager, bestelling);
		return BestellingTranslator.translate(jpa);
	}

	@Override
	@RolesAllowed(ApplicatieFuncties.PLAATS_BESTELLING)
	public void verwijderBestelling(Bestelling bestelling) {
		BestellingJpa jpa = new BestellingZoeker(entityManager)
				.selecterenOpNummer(bestelling.getNummer());
		// Removal goes straight through EntityManager.remove, whereas the article bean calls the
		// entity's own remove method.
		entityManager.remove(jpa);
	}

	@Override
	@RolesAllowed(ApplicatieFuncties.BEKIJK_BESTELLING)
	public ResponseTransferType<Bestelling> selecteerBestellingen(
			RequestContext requestContext) {
		OBPResponseObject<BestellingJpa> obpResult = new BestellingZoeker(
				entityManager).selecterenBestellingen(requestContext);
		List<BestellingJpa> resultJpaList = obpResult.getPageResult();
		List<Bestelling> bestellingen = BestellingTranslator.translate(resultJpaList);
		// The total count comes from the finder result, while the list holds only that page's
		// orders; both go into the response together.
		return new ResponseTransferType<Bestelling>(obpResult.getTotaalAantal(),
				bestellingen);
	}

}
