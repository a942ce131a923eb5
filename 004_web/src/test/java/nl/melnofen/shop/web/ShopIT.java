/*
 * Drives a running shop on localhost:8080 through HtmlUnit with JavaScript off. Once per class,
 * eleven articles are created through the remote EJB interface under the beheerder login; each
 * test then reads pages as a browser would. The tests cover paging of the article list, logging in
 * and the shopping cart, and the page template together with the cache headers of static
 * resources. Article numbers start with a per-run prefix, so every run creates new numbers on the
 * same deployment.
 */
package nl.melnofen.shop.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.service.remote.BeherenArtikelServiceRemote;

import org.htmlunit.WebClient;
import org.htmlunit.WebResponse;
import org.htmlunit.html.DomAttr;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTable;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against the shop that tomee:start deployed; the articles are made through the remote
 * interface, as the README shows.
 */
public class ShopIT {

  private static final String SHOP = "http://localhost:8080/";
  /**
   * The prefix has the form "IT<millis>-", which gives the numbers IT<millis>-1 to IT<millis>-11.
   */
  private static final String NUMMER = "IT" + System.currentTimeMillis() + "-";

  /**
   * JUnit makes a new instance for each test, so cookies and the login session never carry over
   * from one test to the next.
   */
  private final WebClient browser = new WebClient();

  @BeforeClass
  public static void maakArtikelen() throws Exception {
    Properties properties = new Properties();
    properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
    properties.put(Context.PROVIDER_URL, SHOP + "tomee/ejb");
    properties.put(Context.SECURITY_PRINCIPAL, "beheerder");
    properties.put(Context.SECURITY_CREDENTIALS, "beheer123");
    BeherenArtikelServiceRemote service = (BeherenArtikelServiceRemote) new InitialContext(properties).lookup("BeherenArtikelServiceRemote");
    // Eleven articles is one more than a page of ten, so the list always has a second page.
    for (int i = 1; i <= 11; i++) {
      service.maakArtikel(new Artikel(new BigDecimal("1234.5"), "omschrijving " + i, "artikel " + i, NUMMER + i));
    }
  }

  private HtmlPage pagina(String pad) throws Exception {
    // With scripts off, links and forms are sent as plain HTML requests.
    browser.getOptions().setJavaScriptEnabled(false);
    return browser.getPage(SHOP + pad);
  }

  private static HtmlPage inloggen(HtmlPage inlogPagina, String gebruiker, String wachtwoord) throws Exception {
    HtmlForm form = inlogPagina.getHtmlElementById("inloggen");
    form.getInputByName("j_username").type(gebruiker);
    form.getInputByName("j_password").type(wachtwoord);
    // Clicking the submit input of the form with id inloggen returns the page that the server
    // answers the login attempt with.
    return form.getOneHtmlElementByAttribute("input", "type", "submit").click();
  }

  @Test
  public void artikellijstToontTienPerPagina() throws Exception {
    HtmlPage eerste = pagina("");
    HtmlTable tabel = eerste.getHtmlElementById("artikelen");
    // Eleven rows: cells are read from row 1 on, so row 0 serves as the header and ten article
    // rows remain.
    assertEquals(11, tabel.getRowCount());
    // Column 2 holds the price, which must be shown with the euro sign and a space.
    assertTrue(tabel.getCellAt(1, 2).asNormalizedText().startsWith("\u20ac "));
    HtmlTable tweede = eerste.getAnchorByText("2").<HtmlPage> click().getHtmlElementById("artikelen");
    // Page 2 starts with a different article than page 1.
    assertNotEquals(tabel.getCellAt(1, 0).asNormalizedText(), tweede.getCellAt(1, 0).asNormalizedText());
    // A page parameter that is not a number falls back to page 1, so its first cell equals the
    // first cell of the first page.
    HtmlTable ongeldig = pagina("artikelen.xhtml?artikelen-page=x").getHtmlElementById("artikelen");
    assertEquals(tabel.getCellAt(1, 0).asNormalizedText(), ongeldig.getCellAt(1, 0).asNormalizedText());
  }

  @Test
  public void winkelwagenNaInloggen() throws Exception {
    HtmlPage artikel = pagina("artikel.xhtml?id=" + NUMMER + "1");
    assertTrue(artikel.asNormalizedText().contains("artikel 1"));
    assertEquals("\u20ac 1.234,50", artikel.getHtmlElementById("artikel:prijs").asNormalizedText());

    // Adding to the cart anonymously leads to the login form, and a wrong password shows the error
    // message.
    HtmlPage mislukt = inloggen(artikel.getHtmlElementById("artikel:toevoegen").click(), "klant", "fout");
    assertTrue(mislukt.asNormalizedText().contains("Ongeldige gebruikersnaam of wachtwoord."));
    // After a good login the cart already holds the article from the earlier click with quantity
    // 1, so that addition outlived the login.
    HtmlPage winkelwagen = inloggen(pagina("winkelwagen.xhtml"), "klant", "klant123");
    assertEquals("klant", winkelwagen.getHtmlElementById("gebruiker").asNormalizedText());
    assertEquals("1", winkelwagen.<HtmlTable> getHtmlElementById("regels").getCellAt(1, 1).asNormalizedText());

    // Adding the same article again raises the quantity to 2, and the line price becomes 2 ×
    // 1234.50 = 2469.00, in Dutch number format.
    winkelwagen = pagina("artikel.xhtml?id=" + NUMMER + "1").getHtmlElementById("artikel:toevoegen").click();
    HtmlTable regels = winkelwagen.getHtmlElementById("regels");
    assertEquals("2", regels.getCellAt(1, 1).asNormalizedText());
    assertEquals("\u20ac 2.469,00", regels.getCellAt(1, 2).asNormalizedText());
    assertEquals("\u20ac 2.469,00", winkelwagen.getHtmlElementById("totaal").asNormalizedText());
  }

  @Test
  public void sjablonenEnStatischeBronnen() throws Exception {
    HtmlPage versierd = pagina("");
    assertTrue(versierd.asNormalizedText().contains("\u00a9 " + Calendar.getInstance().get(Calendar.YEAR)));
    assertFalse(pagina("artikelen.xhtml?nodecorator=true").asNormalizedText().contains("\u00a9"));

    String script = versierd.<DomAttr> getFirstByXPath("//script/@src").getValue();
    // The script and stylesheet URLs must end with a numeric version and expires=never.
    assertTrue(script, script.matches(".*version=\\d+&expires=never"));
    String css = versierd.<DomAttr> getFirstByXPath("//link[@rel='stylesheet']/@href").getValue();
    assertTrue(css, css.matches(".*version=\\d+&expires=never"));
    WebResponse stylesheet = browser.getPage(versierd.getFullyQualifiedUrl(css)).getWebResponse();
    // 31536000 seconds is 365 × 86400, one year of caching for the versioned stylesheet.
    assertEquals("max-age=31536000", stylesheet.getResponseHeaderValue("Cache-Control"));
  }
}
