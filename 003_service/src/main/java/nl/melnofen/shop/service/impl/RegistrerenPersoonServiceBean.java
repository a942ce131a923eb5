/*
 * Stateless EJB serving the person contract, with no role annotations declared on the class or its
 * methods. Reads go through PersoonZoeker or EntityManager.find and are converted by
 * PersoonTranslator. Saving builds a new PersoonJpa from the transfer object.
 */
package nl.melnofen.shop.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import nl.melnofen.platform.domain.AdresJpa;
import nl.melnofen.platform.domain.BSNJpa;
import nl.melnofen.platform.domain.NaamJpa;
import nl.melnofen.shop.domein.PersoonJpa;
import nl.melnofen.shop.domein.types.Persoon;
import nl.melnofen.shop.domein.zoeker.PersoonZoeker;
import nl.melnofen.shop.service.local.RegistrerenPersoonServiceLocal;
import nl.melnofen.shop.service.remote.RegistrerenPersoonServiceRemote;
import nl.melnofen.shop.service.translators.PersoonTranslator;

@Stateless(name = "RegistrerenPersoonService")
public class RegistrerenPersoonServiceBean implements
		RegistrerenPersoonServiceLocal, RegistrerenPersoonServiceRemote {

	@PersistenceContext
	EntityManager entityManager;

	@Override
	public List<Persoon> zoekenPersonenOpAchternaam(String achternaam) {
		// Each match is translated one by one into a fresh list, which stays empty when the finder
		// yields nothing.
		List<Persoon> personen = new ArrayList<Persoon>();
		for (PersoonJpa persoon : new PersoonZoeker(entityManager).zoekenOpAchternaam(achternaam)) {
			personen.add(PersoonTranslator.translate(persoon));
		}
		return personen;
	}

	@Override
	public Persoon ophalenPersoon(Long id) {
		// EntityManager.find returns null when no person has this id, and the translator then
		// returns null as well; a null id makes find throw IllegalArgumentException.
		return PersoonTranslator.translate(entityManager.find(PersoonJpa.class, id));
	}

	@Override
	public Persoon ophalenPersoonOpBsn(String bsn) {
		return PersoonTranslator
				.translate(new PersoonZoeker(entityManager)
						.selecterenOpBsn(bsn));
	}

	@Override
	public Persoon opslaanPersoon(Persoon persoonTO) {
		// Always creates and persists a new entity; the id of persoonTO is not copied, so passing
		// an existing person does not update it.
		PersoonJpa persoon = new PersoonJpa();
		persoon.setBsn(new BSNJpa(persoonTO.getBsn()));
		persoon.setNaam(new NaamJpa().muteerNaam(persoonTO.getNaam()));
		persoon.setAdres(new AdresJpa().muteerAdres(persoonTO.getAdres()));
		entityManager.persist(persoon);
		return PersoonTranslator.translate(persoon);
	}

	@Override
	public void verwijderenPersoon(Persoon persoon) {
		// The person to delete is found by BSN, not by id.
		new PersoonZoeker(entityManager).selecterenOpBsn(persoon.getBsn()).remove(entityManager);
	}

}
