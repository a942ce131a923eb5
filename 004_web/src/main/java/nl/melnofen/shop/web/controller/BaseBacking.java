package nl.melnofen.shop.web.controller;

import javax.faces.context.FacesContext;

/**
 * Basis van de backing beans.
 */
public abstract class BaseBacking {

  protected FacesContext getFacesContext() {
    return FacesContext.getCurrentInstance();
  }

}
