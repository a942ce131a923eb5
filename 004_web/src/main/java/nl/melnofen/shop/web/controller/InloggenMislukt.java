/*
 * Adds one error message, looked up by a fixed message key, to the faces context whenever loadData
 * runs.
 */
package nl.melnofen.shop.web.controller;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import nl.melnofen.shop.web.util.JsfUtils;

@ManagedBean
@ViewScoped
public class InloggenMislukt extends BaseBacking {

  public void loadData() {
    JsfUtils.addErrorMessage(getFacesContext(), "error.e003.inlog.ongeldigegebruikersnaamwachtwoord");
  }

}
