package nl.melnofen.shop.web.controller;

import java.math.BigDecimal;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;

import nl.melnofen.shop.domein.types.Artikel;

@ManagedBean
@RequestScoped
public class RaadplegenArtikel {

  /**
   * Taken from the request parameter id, and null when it is absent.
   */
  @ManagedProperty("#{param.id}")
  private Long id;

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Builds a new Artikel on every call, with a random price from 0 up to 100.
   */
  public Artikel getArtikel() {
    Artikel artikel = new Artikel();
    artikel.setNaam("Artikel " + this.id);
    artikel.setNummer("A1234234");
    artikel.setOmschrijving("Een lange omschrijving voor een artikel.");
    artikel.setPrijs(new BigDecimal(Math.abs(Math.random() * 100)));
    return artikel;
  }

}
