/*
 * Unit tests for the web controllers against a deep-stubbed Mockito FacesContext. It is installed
 * as the current instance before each test and removed after each one. Its request parameter map
 * is a plain HashMap that the tests fill. The tests cover the page links of LazyTableModel, how
 * the cart counts quantities and totals, which template Main picks for the nodecorator parameter,
 * and when Main shows a generic warning.
 */
package nl.melnofen.shop.web.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;

import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.domein.types.BestelRegel;
import nl.melnofen.shop.web.controller.model.LazyTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ControllerTest {

  /** FacesContext.setCurrentInstance is protected. */
  private abstract static class HuidigeContext extends FacesContext {
    /**
     * Subclassing is only a way to reach the protected static setCurrentInstance; the class is
     * never instantiated.
     */
    static void zet(FacesContext context) {
      setCurrentInstance(context);
    }
  }

  private final FacesContext facesContext = mock(FacesContext.class, RETURNS_DEEP_STUBS);
  private final Map<String, String> parameters = new HashMap<String, String>();

  @Before
  public void zetContext() {
    // Deep stubs return the same ExternalContext mock each time, so the map the tests fill is the
    // one the code under test reads.
    when(facesContext.getExternalContext().getRequestParameterMap()).thenReturn(parameters);
    HuidigeContext.zet(facesContext);
  }

  @After
  public void wisContext() {
    // Clearing the instance keeps the mock from leaking into later tests on the same thread.
    HuidigeContext.zet(null);
  }

  /**
   * Builds a model for a table with client id artikelen and a page size of 10, so the
   * artikelen-page parameter selects the current page; load reports totaal rows but gives back an
   * empty list.
   */
  private List<Integer> paging(String pagina, final long totaal) {
    parameters.put("artikelen-page", pagina);
    HtmlDataTable tabel = mock(HtmlDataTable.class);
    when(tabel.getClientId()).thenReturn("artikelen");
    return new LazyTableModel<Artikel>(tabel, 10) {
      @Override
      public List<Artikel> load(int first, int pageSize) {
        // load fills response, which carries the total row count that the paging is worked out
        // from.
        response = new ResponseTransferType<Artikel>(totaal, new ArrayList<Artikel>());
        return response.getPageResult();
      }
    }.getPaging();
  }

  @Test
  public void pagingToontEersteLaatsteEnDePaginasRondDeHuidige() {
    // "x" is no number, so page 1 is current; 100 rows make 10 pages, giving 1 to 8 and then the
    // last page, 10. On page 10 of 10 this becomes 1, then 3 to 10. With 200 rows, page 10 of 20
    // gives 1, 7 to 13, then 20. Eleven rows give two pages, and zero rows still give page 1.
    assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 10), paging("x", 100));
    assertEquals(Arrays.asList(1, 3, 4, 5, 6, 7, 8, 9, 10), paging("10", 100));
    assertEquals(Arrays.asList(1, 7, 8, 9, 10, 11, 12, 13, 20), paging("10", 200));
    assertEquals(Arrays.asList(1, 2), paging("1", 11));
    assertEquals(Arrays.asList(1), paging("1", 0));
  }

  @Test
  public void winkelwagenTeltHerhaaldArtikelEnTotaal() {
    ShoppingCart cart = new ShoppingCart();
    cart.artikelToevoegen(new Artikel(new BigDecimal("2.50"), null, "bal", "A1"));
    cart.artikelToevoegen(new Artikel(BigDecimal.ONE, null, "pet", "A2"));
    cart.artikelToevoegen(new Artikel(new BigDecimal("2.50"), null, "bal", "A1"));
    // The second A1 joins the first line instead of adding a third: quantity 2, line price 2 ×
    // 2.50 = 5.00, total 5.00 + 1 = 6.00. BigDecimal.equals also compares scale, so the expected
    // values need two decimals.
    assertEquals(2, cart.getBestelRegels().size());
    BestelRegel regel = cart.getBestelRegels().get(0);
    assertEquals(Long.valueOf(2), regel.getAantal());
    assertEquals(new BigDecimal("5.00"), regel.getPrijs());
    assertEquals(new BigDecimal("6.00"), cart.getTotaalBedrag());
  }

  @Test
  public void sjabloonVolgtNodecorator() {
    assertEquals("decorated.xhtml", new Main().getPagename());
    // "TRUE" in capitals still selects the undecorated template.
    parameters.put("nodecorator", "TRUE");
    assertEquals("notdecorated.xhtml", new Main().getPagename());
  }

  @Test
  public void algemeneWaarschuwingAlleenBijUitsluitendVeldmeldingen() {
    List<FacesMessage> veldmelding = Collections.singletonList(new FacesMessage("veld"));
    // getMessageList() returns all messages and getMessageList(null) only the global ones; the
    // warning shows when there are messages but none of them is global.
    when(facesContext.getMessageList()).thenReturn(veldmelding);
    when(facesContext.getMessageList(null)).thenReturn(Collections.<FacesMessage> emptyList());
    assertTrue(new Main().isShowGenericWarning());
    when(facesContext.getMessageList(null)).thenReturn(veldmelding);
    assertFalse(new Main().isShowGenericWarning());
  }
}
