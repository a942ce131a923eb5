/*
 * Takes an order through its whole life across three services and three logins. The beheerder
 * creates two articles, a call with null credentials registers the person, and the klant places,
 * reads, changes and deletes the order. The second test checks that order queries with null
 * credentials are refused.
 */
package nl.melnofen.shop.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.ejb.EJBAccessException;
import javax.naming.NamingException;

import nl.melnofen.platform.base.RequestContextImpl;
import nl.melnofen.platform.domain.types.Naam;
import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.domein.types.BestelRegel;
import nl.melnofen.shop.domein.types.Bestelling;
import nl.melnofen.shop.domein.types.Persoon;
import nl.melnofen.shop.service.BeherenArtikelService;
import nl.melnofen.shop.service.BeherenBestelService;
import nl.melnofen.shop.service.RegistrerenPersoonService;

import org.junit.Test;

public class BeherenBestelServiceBeanTest extends ContainerTest {

	@Test
	public void plaatstWijzigtEnVerwijdertBestelling() throws NamingException {
		BeherenArtikelService artikelService = inloggen("beheerder", "beheer123", "BeherenArtikelServiceLocal");
		Artikel bal = artikelService.maakArtikel(new Artikel(new BigDecimal("2.50"), null, "bal", "B1"));
		Artikel pet = artikelService.maakArtikel(new Artikel(new BigDecimal("10.00"), null, "pet", "B2"));
		Persoon persoon = new Persoon();
		persoon.setBsn("111222333");
		persoon.setNaam(new Naam("Jan", "J.", null, "Jansen"));
		// The explicit type argument is needed because the generic result is called on directly,
		// not assigned, so Java cannot infer the service type.
		this.<RegistrerenPersoonService> inloggen(null, null, "RegistrerenPersoonServiceLocal").opslaanPersoon(persoon);

		BeherenBestelService service = inloggen("klant", "klant123", "BeherenBestelServiceLocal");
		Bestelling bestelling = new Bestelling();
		// The placer is given by BSN, which must match the person registered above so the lookup
		// at creation finds it.
		bestelling.setPlaatser("111222333");
		// prijs is the line total: 2 balls at 2.50 give 5.00.
		bestelling.getBestelRegels().add(new BestelRegel(2L, new BigDecimal("5.00"), bal));
		String nummer = service.maakBestelling(bestelling);

		Bestelling opgeslagen = service.raadpleegBestelling(nummer);
		assertNotNull(opgeslagen.getDatum());
		assertEquals("111222333", opgeslagen.getPlaatser());
		BestelRegel regel = opgeslagen.getBestelRegels().get(0);
		assertEquals(Long.valueOf(2), regel.getAantal());
		assertEquals(new BigDecimal("5.00"), regel.getPrijs());
		assertEquals("bal", regel.getArtikel().getNaam());
		assertEquals(Long.valueOf(1), service.selecteerBestellingen(new RequestContextImpl()).getTotaalAantal());

		// The change clears and rebuilds all lines, so the single pet line replaces the ball line.
		opgeslagen.setBestelRegels(Arrays.asList(new BestelRegel(1L, new BigDecimal("10.00"), pet)));
		service.wijzigBestelling(opgeslagen);
		// Artikel equality uses only nummer, so the returned pet equals the created one although
		// it is another instance.
		assertEquals(Arrays.asList(pet), Arrays.asList(service.raadpleegBestelling(nummer).getBestelRegels().get(0).getArtikel()));
		assertEquals(1, service.raadpleegBestelling(nummer).getBestelRegels().size());

		service.verwijderBestelling(opgeslagen);
		assertNull(service.raadpleegBestelling(nummer));
		assertEquals(Long.valueOf(0), service.selecteerBestellingen(new RequestContextImpl()).getTotaalAantal());
	}

	@Test
	public void bestellingenAlleenMetRol() throws NamingException {
		BeherenBestelService service = inloggen(null, null, "BeherenBestelServiceLocal");
		try {
			service.selecteerBestellingen(new RequestContextImpl());
			// fail throws an AssertionError, which the EJBAccessException catch does not
			// intercept; reaching the catch is the expected path.
			fail("EJBAccessException expected");
		} catch (EJBAccessException e) {
		}
		try {
			service.raadpleegBestelling("1");
			fail("EJBAccessException expected");
		} catch (EJBAccessException e) {
		}
	}
}
