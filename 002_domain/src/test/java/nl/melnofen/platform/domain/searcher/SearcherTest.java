/*
 * Tests Searcher.getResponse and the save and remove of DomainObjectJpa against the shop
 * persistence unit on an in-memory HSQLDB database, outside a container. One entity manager is
 * built once per class, seeded with twelve articles and shared by every test. A test that writes
 * rolls back, so the counts other tests expect stay valid.
 */
package nl.melnofen.platform.domain.searcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.base.RequestContextImpl;
import nl.melnofen.platform.base.exceptions.SystemException;
import nl.melnofen.platform.base.exceptions.ValidationException;
import nl.melnofen.platform.domain.OBPResponseObject;
import nl.melnofen.shop.domein.ArtikelJpa;
import nl.melnofen.shop.domein.types.Artikel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the shop's persistence unit on an in-memory database, outside a container.
 */
public class SearcherTest {

	private static EntityManager entityManager;

	@BeforeClass
	public static void vulDatabase() {
		Map<String, String> properties = new HashMap<String, String>();
		// Local transactions let the test begin, commit and roll back itself; the JDBC settings
		// below take the place of the JTA data source.
		properties.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
		properties.put("javax.persistence.jtaDataSource", "");
		properties.put("javax.persistence.jdbc.driver", "org.hsqldb.jdbc.JDBCDriver");
		properties.put("javax.persistence.jdbc.url", "jdbc:hsqldb:mem:searcher");
		properties.put("javax.persistence.jdbc.user", "sa");
		entityManager = Persistence.createEntityManagerFactory("shop", properties).createEntityManager();
		entityManager.getTransaction().begin();
		// Prices 1 to 12 with numbers A1 to A12, so exactly seven articles (prices 6 to 12) match
		// prijs > 5.
		for (int i = 1; i <= 12; i++) {
			opslaan(new Artikel(new BigDecimal(i), null, "artikel " + i, "A" + i));
		}
		entityManager.getTransaction().commit();
	}

	private static void opslaan(Artikel artikel) {
		ArtikelJpa jpa = new ArtikelJpa();
		jpa.muteren(entityManager, artikel);
		jpa.save(entityManager);
	}

	private OBPResponseObject<ArtikelJpa> zoek(RequestContext requestContext, String query) {
		// The empty braces make an anonymous subclass with no overrides, so getResponse can be
		// called without a shop searcher.
		return new Searcher<ArtikelJpa>(entityManager) {
		}.getResponse(requestContext, query);
	}

	@Test
	public void telAlleTreffersEnGeeftDeGevraagdePagina() {
		RequestContext requestContext = new RequestContextImpl();
		requestContext.setPageSize(5);
		requestContext.setPage(2);
		// Seven matches in pages of five: page 2 holds matches 6 and 7, while the total still
		// counts all seven.
		OBPResponseObject<ArtikelJpa> response = zoek(requestContext, "select a from ArtikelJpa a where a.prijs > 5");
		assertEquals(Long.valueOf(7), response.getTotaalAantal());
		assertEquals(2, response.getPageResult().size());

		requestContext.disablePaging();
		assertEquals(12, zoek(requestContext, "select a from ArtikelJpa a").getPageResult().size());
	}

	@Test
	public void teltZonderOrderByEnMetAlleEntiteiten() {
		RequestContext requestContext = new RequestContextImpl();
		// The count must ignore order by and, with two range variables, still count the seven rows
		// selected.
		assertEquals(Long.valueOf(7), zoek(requestContext, "select a from ArtikelJpa a where a.prijs > 5 order by a.naam").getTotaalAantal());
		assertEquals(Long.valueOf(12), zoek(requestContext, "select a from ArtikelJpa a order by a.naam").getTotaalAantal());
		assertEquals(Long.valueOf(7), zoek(requestContext,
				"select a from ArtikelJpa a, ArtikelJpa b where b.nummer = a.nummer and b.prijs > 5").getTotaalAantal());
	}

	@Test
	public void jpaFoutWordtSystemExceptionMetDieFoutAlsOorzaak() {
		ArtikelJpa losgekoppeld = zoek(new RequestContextImpl(), "select a from ArtikelJpa a").getPageResult().get(0);
		// Removing a detached entity makes JPA throw IllegalArgumentException, which remove must
		// wrap as the SystemException's cause.
		entityManager.detach(losgekoppeld);
		try {
			losgekoppeld.remove(entityManager);
			// An AssertionError is not a SystemException, so it escapes the catch and fails the
			// test when nothing was thrown.
			throw new AssertionError("SystemException expected");
		} catch (SystemException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
		}
		EntityManager gesloten = entityManager.getEntityManagerFactory().createEntityManager();
		// A closed manager throws IllegalStateException, which save must wrap the same way.
		gesloten.close();
		try {
			new ArtikelJpa().save(gesloten);
			throw new AssertionError("SystemException expected");
		} catch (SystemException e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void weigertArtikelZonderNaam() {
		// Rolled back in finally so the shared manager keeps no open transaction and no extra
		// article.
		entityManager.getTransaction().begin();
		try {
			opslaan(new Artikel(BigDecimal.ONE, null, null, "B1"));
			throw new AssertionError("ValidationException expected");
		} catch (ValidationException e) {
			assertEquals(1, e.getErrors().size());
			assertEquals("naam", e.getErrors().get(0).getParameters().get(0));
		} finally {
			entityManager.getTransaction().rollback();
		}
	}
}
