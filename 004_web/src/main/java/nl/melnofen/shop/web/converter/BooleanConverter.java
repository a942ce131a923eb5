/*
 * Renders a Boolean as localized text, using the message keys boolean.true and boolean.false. The
 * locale comes from the current view, and a null value renders as an empty string.
 */
package nl.melnofen.shop.web.converter;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

import nl.melnofen.shop.web.util.JsfUtils;

import org.apache.commons.lang.NotImplementedException;

/**
 * JSF converter voor het afbeelden van een {@link Boolean} als tekst uit de resource bundle in de locale.
 *
 */
@FacesConverter(value = "booleanConverter")
public class BooleanConverter implements Converter {

  @Override
  public Object getAsObject(FacesContext ctx, UIComponent component, String value) {
    throw new
            NotImplementedException("BooleanConverter.getAsObject() Not implemented");
  }

  @Override
  public String getAsString(FacesContext facesContext, UIComponent component, Object value) {
    if (value == null) {
      return "";
    }
    // Without a faces context the locale is null and the choice is left to JsfUtils.getMessage.
    Locale locale = (facesContext != null) ? facesContext.getViewRoot().getLocale() : null;
    return ((Boolean) value).booleanValue() ? JsfUtils.getMessage(locale, "boolean.true") : JsfUtils.getMessage(locale, "boolean.false");
  }

}
