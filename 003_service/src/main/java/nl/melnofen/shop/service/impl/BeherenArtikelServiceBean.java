/*
 * Stateless EJB that serves the article contract by turning Artikel transfer objects into
 * ArtikelJpa entities and back. Each call builds a fresh ArtikelZoeker on the injected
 * EntityManager to find entities by article number, applies changes through the entity's own
 * muteren, save and remove methods, and converts results with ArtikelTranslator. Every method
 * carries its own security annotation, so the class-level list of four roles decides access to
 * none of them: writes need MUTEER_ARTIKEL and reads are open to all.
 */
package nl.melnofen.shop.service.impl;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.OBPResponseObject;
import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.ArtikelJpa;
import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.domein.zoeker.ArtikelZoeker;
import nl.melnofen.shop.service.ApplicatieFuncties;
import nl.melnofen.shop.service.local.BeherenArtikelServiceLocal;
import nl.melnofen.shop.service.remote.BeherenArtikelServiceRemote;
import nl.melnofen.shop.service.translators.ArtikelTranslator;

import org.apache.log4j.Logger;

/**
 * {@link Stateless} service EJB for managing {@link Artikel}. This bean
 * implements the business methods in the {@link BeherenArtikelService}
 * interface with declarative security.
 */
@Stateless(name = "BeherenArtikelService")
@RolesAllowed({ ApplicatieFuncties.MUTEER_ARTIKEL,
		ApplicatieFuncties.BEKIJK_ARTIKEL, ApplicatieFuncties.BEKIJK_BESTELLING,
		ApplicatieFuncties.PLAATS_BESTELLING })
public class BeherenArtikelServiceBean implements BeherenArtikelServiceLocal,
		BeherenArtikelServiceRemote {
	Logger logger = Logger.getLogger(BeherenArtikelServiceBean.class);

	/**
	 * The EntityManager for querying the persistent objects.
	 */
	@PersistenceContext
	EntityManager entityManager;

	// Fills a new entity from the transfer object before save, and translates only after save so
	// the returned Artikel reflects what save set on the entity.
	@Override
	@RolesAllowed(ApplicatieFuncties.MUTEER_ARTIKEL)
	public Artikel maakArtikel(Artikel artikel) {
		ArtikelJpa jpa = new ArtikelJpa();
		jpa.muteren(entityManager, artikel);
		jpa.save(entityManager);
		return ArtikelTranslator.translate(jpa);
	}

	// Finds the stored entity by the number in the incoming Artikel and applies its fields with
	// muteren; unlike maakArtikel, save is not called here.
	@Override
	@RolesAllowed(ApplicatieFuncties.MUTEER_ARTIKEL)
	public Artikel muteerArtikel(Artikel artikel) {
		ArtikelJpa jpa = new ArtikelZoeker(entityManager)
				.selecterenOpNummer(artikel.getNummer());
		jpa.muteren(entityManager, artikel);
		return ArtikelTranslator.translate(jpa);
	}

	@Override
	@PermitAll
	public Artikel raadpleegArtikel(String nummer) {
		return ArtikelTranslator.translate(new ArtikelZoeker(entityManager)
				.selecterenOpNummer(nummer));
	}

	// The entity is looked up by number first, so only the number of the passed Artikel decides
	// what is removed.
	@Override
	@RolesAllowed(ApplicatieFuncties.MUTEER_ARTIKEL)
	public void verwijderArtikel(Artikel artikel) {
		ArtikelJpa jpa = new ArtikelZoeker(entityManager)
				.selecterenOpNummer(artikel.getNummer());
		jpa.remove(entityManager);
	}

	@Override
	@PermitAll
	public ResponseTransferType<Artikel> selecteerArtikelen(
			RequestContext requestContext) {
		OBPResponseObject<ArtikelJpa> obpResult = new ArtikelZoeker(
				entityManager).selecteerArtikelen(requestContext);
		List<ArtikelJpa> resultJpaList = obpResult.getPageResult();
		List<Artikel> artikelen = ArtikelTranslator.translate(resultJpaList);
		// The total count comes from the finder's result, not from the size of the translated
		// list, and is passed alongside that page's articles.
		return new ResponseTransferType<Artikel>(obpResult.getTotaalAantal(),
				artikelen);
	}

}
