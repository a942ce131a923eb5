/*
 * Renders any enum value as the localized description from JsfUtils. The locale comes from the
 * current view, and null renders as an empty string.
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
 * JSF Converter voor enums
 */
@FacesConverter(value = "enumConverter")
public class EnumConverter implements Converter {

  @Override
  public Object getAsObject(FacesContext ctx, UIComponent component, String value) {
    throw new
            NotImplementedException("EnumConverter.getAsObject() Not implemented");
  }

  @Override
  public String getAsString(FacesContext facesContext, UIComponent component, Object value) {
    if (value == null) {
      return "";
    }
    Locale locale = (facesContext != null) ? facesContext.getViewRoot().getLocale() : null;
    // A value that is not an Enum fails this cast.
    return JsfUtils.getEnumDescription(locale, (Enum<?>) value);
  }

}
