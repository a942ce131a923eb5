package nl.melnofen.shop.web.controller;

import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.RequestScoped;

import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.service.local.BeherenArtikelServiceLocal;

@ManagedBean
@RequestScoped
public class RaadplegenArtikel {

  @EJB(name = "BeherenArtikelService")
  private BeherenArtikelServiceLocal beherenArtikelService;

  /**
   * The article nummer, taken from the request parameter id, and null when it is absent.
   */
  @ManagedProperty("#{param.id}")
  private String id;

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Reads the stored article on every call; null when no article has this nummer.
   */
  public Artikel getArtikel() {
    return beherenArtikelService.raadpleegArtikel(id);
  }

}
