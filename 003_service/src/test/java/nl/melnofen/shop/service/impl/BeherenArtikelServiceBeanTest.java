/*
 * Drives the article service through the container under different logins. It covers a create,
 * read, update and delete round trip, paging with the default page size, and refusal of a mutation
 * for the klant login.
 */
package nl.melnofen.shop.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import javax.ejb.EJBAccessException;
import javax.naming.NamingException;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.base.RequestContextImpl;
import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.service.BeherenArtikelService;

import org.junit.Test;

public class BeherenArtikelServiceBeanTest extends ContainerTest {

	/**
	 * Fixes the bean name for the inherited three-argument inloggen.
	 */
	private BeherenArtikelService inloggen(String gebruiker, String wachtwoord) throws NamingException {
		return inloggen(gebruiker, wachtwoord, "BeherenArtikelServiceLocal");
	}

	@Test
	public void maaktMuteertEnVerwijdertArtikel() throws NamingException {
		BeherenArtikelService service = inloggen("beheerder", "beheer123");
		Artikel artikel = service.maakArtikel(new Artikel(new BigDecimal("1234.50"), "rond", "bal", "M1"));
		assertEquals("bal", service.raadpleegArtikel("M1").getNaam());
		// maakArtikel returns the stored article with the id that later lookups report.
		assertEquals(artikel.getId(), service.raadpleegArtikel("M1").getId());

		artikel.setNaam("voetbal");
		service.muteerArtikel(artikel);
		assertEquals("voetbal", service.raadpleegArtikel("M1").getNaam());
		// BigDecimal.equals compares scale as well, so this also checks that the two decimals of
		// 1234.50 survive storage.
		assertEquals(new BigDecimal("1234.50"), service.raadpleegArtikel("M1").getPrijs());

		service.verwijderArtikel(artikel);
		assertNull(service.raadpleegArtikel("M1"));
	}

	@Test
	public void selecteertPagina() throws NamingException {
		BeherenArtikelService service = inloggen("beheerder", "beheer123");
		for (int i = 1; i <= 12; i++) {
			service.maakArtikel(new Artikel(BigDecimal.ONE, null, "artikel " + i, "P" + i));
		}
		RequestContext requestContext = new RequestContextImpl();
		// With the default page size of 10, page 2 of the twelve P articles holds two, while the
		// total counts all twelve.
		requestContext.setPage(2);
		ResponseTransferType<Artikel> pagina = service.selecteerArtikelen(requestContext);
		assertEquals(Long.valueOf(12), pagina.getTotaalAantal());
		assertEquals(2, pagina.getPageResult().size());
	}

	@Test(expected = EJBAccessException.class)
	public void weigertMutatieZonderRol() throws NamingException {
		inloggen("klant", "klant123").maakArtikel(new Artikel(BigDecimal.ONE, null, "bal", "K1"));
	}
}
