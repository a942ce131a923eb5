/*
 * Keeps a session-scoped cart as a list of order lines, one line per distinct article. Adding an
 * article either bumps an existing line or appends a new one. The total is recomputed from the
 * lines on every call.
 */
package nl.melnofen.shop.web.controller;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.domein.types.BestelRegel;

@ManagedBean
@SessionScoped
public class ShoppingCart {

  private List<BestelRegel> bestelRegels;

  public ShoppingCart() {
    bestelRegels = new ArrayList<>();
  }

  public void artikelToevoegen(Artikel artikel) {
    boolean toegevoegdAanCart = false;
    for (BestelRegel bestelRegel : bestelRegels) {
      // Matching uses the article's equals. The line's price therefore stays quantity times unit
      // price: a third add of an article priced 2.50 takes the line from 5.00 to 7.50.
      if (bestelRegel.getArtikel().equals(artikel)) {
        bestelRegel.setAantal(bestelRegel.getAantal() + 1L);
        bestelRegel.setPrijs(bestelRegel.getPrijs().add(artikel.getPrijs()));
        toegevoegdAanCart = true;
        break;
      }
    }
    if (!toegevoegdAanCart) {
      BestelRegel nieuweBestelRegel = new BestelRegel(1L, artikel.getPrijs(), artikel);
      bestelRegels.add(nieuweBestelRegel);
    }
  }

  /**
   * Returns the live list, so callers see and can change the cart's own lines.
   */
  public List<BestelRegel> getBestelRegels() {
    return bestelRegels;
  }

  public BigDecimal getTotaalBedrag() {
    // Starts at zero, so an empty cart totals 0.
    BigDecimal totaalBedrag = BigDecimal.ZERO;
    for (BestelRegel bestelRegel : bestelRegels) {
      totaalBedrag = totaalBedrag.add(bestelRegel.getPrijs());
    }
    return totaalBedrag;
  }
}
