/*
 * Checks the person registration bean end to end in the embedded container. Three persons are
 * stored, then fetched by id, by bsn and by surname, and one of them is removed. Two of the three
 * share the surname Jansen, so the surname search finds 2 before the removal and 1 after it.
 */
package nl.melnofen.shop.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.naming.NamingException;

import nl.melnofen.platform.domain.types.Adres;
import nl.melnofen.platform.domain.types.Naam;
import nl.melnofen.shop.domein.types.Persoon;
import nl.melnofen.shop.service.RegistrerenPersoonService;

import org.junit.Test;

public class RegistrerenPersoonServiceBeanTest extends ContainerTest {

	private static Persoon persoon(String bsn, String voornaam, String achternaam) {
		Persoon persoon = new Persoon();
		persoon.setBsn(bsn);
		persoon.setNaam(new Naam(voornaam, null, null, achternaam));
		persoon.setAdres(new Adres("Dam", "1", "1012 JS", "Amsterdam", "NL"));
		return persoon;
	}

	@Test
	public void slaatOpZoektEnVerwijdertPersonen() throws NamingException {
		// A null user leaves the security properties out, so the bean is looked up anonymously.
		RegistrerenPersoonService service = inloggen(null, null, "RegistrerenPersoonServiceLocal");
		// The id that the fetch and the removal use later comes from the returned Persoon, because
		// the helper never sets one.
		Persoon jan = service.opslaanPersoon(persoon("111222333", "Jan", "Jansen"));
		service.opslaanPersoon(persoon("123456782", "Piet", "Jansen"));
		service.opslaanPersoon(persoon("100000009", "Klaas", "de Vries"));

		assertEquals("Amsterdam", service.ophalenPersoon(jan.getId()).getAdres().getWoonplaats());
		assertEquals("Jan", service.ophalenPersoonOpBsn("111222333").getNaam().getVoornaam());
		assertEquals(2, service.zoekenPersonenOpAchternaam("Jansen").size());

		service.verwijderenPersoon(jan);
		// Once the person is removed, the bsn lookup yields null rather than throwing.
		assertNull(service.ophalenPersoonOpBsn("111222333"));
		assertEquals(1, service.zoekenPersonenOpAchternaam("Jansen").size());
	}
}
