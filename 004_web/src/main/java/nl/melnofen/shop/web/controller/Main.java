package nl.melnofen.shop.web.controller;

import java.security.Principal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

@ManagedBean
@ViewScoped
public class Main {

  /**
   * @return De naam van de huidige gebruiker, user principal
   */
  public String getName() {
    // Null when the request is not authenticated, and null is then returned as is.
    Principal userPrincipal = FacesContext.getCurrentInstance().getExternalContext().getUserPrincipal();
    if (userPrincipal != null) {
      return userPrincipal.getName();
    }
    return null;
  }

  /**
   * @return De naam van de template, afhankelijk van de parameter nodecorator
   */
  public String getPagename() {
    // Met nodecorator=true wordt de pagina zonder decoratie getoond.
    Map<String, String> map = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
    // The comparison ignores case, and a missing or any other value selects the decorated
    // template.
    if ("true".equalsIgnoreCase(map.get("nodecorator"))) {
      return "notdecorated.xhtml";
    } else {
      return "decorated.xhtml";
    }
  }

  /**
   * @return Het jaartal alszijnde het huidige jaartal
   */
  public String getJaartal() {
    // The current year in the server's default time zone, as text.
    return "" + Calendar.getInstance().get(Calendar.YEAR);
  }

  /**
   * @return true als er geen globale messages zijn (messages zonder client id) maar wel andere messages.
   */
  public boolean isShowGenericWarning() {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    List<FacesMessage> genericMessageList = facesContext.getMessageList(null);
    List<FacesMessage> completeMessageList = facesContext.getMessageList();
    // True only when every queued message belongs to a component, so no global message would show
    // them.
    return (genericMessageList.size() == 0) && (completeMessageList.size() > 0);
  }
}
