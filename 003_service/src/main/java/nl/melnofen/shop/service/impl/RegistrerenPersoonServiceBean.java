package nl.melnofen.shop.service.impl;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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
		new PersoonZoeker(entityManager).zoekenOpAchternaam(achternaam);
		return null;
	}

	@Override
	public Persoon ophalenPersoon(Long id) {
		return null;
	}

	@Override
	public Persoon ophalenPersoonOpBsn(String bsn) {
		return PersoonTranslator
				.translate(new PersoonZoeker(entityManager)
						.selecterenOpBsn(bsn));
	}

	@Override
	public Persoon opslaanPersoon(Persoon persoonTO) {
		PersoonJpa persoon = new PersoonJpa();
		persoon.setBsn(new BSNJpa("123456789"));
		persoon.setNaam(new NaamJpa("Jan", "J", "", "Jansen"));
		entityManager.persist(persoon);
		return PersoonTranslator.translate(persoon);
	}

	@Override
	public void verwijderenPersoon(Persoon persoon) {

	}

}
