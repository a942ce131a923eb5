/*
 * Renders a BigDecimal amount as text for display. It uses the view's locale and exactly two
 * decimals, prefixed by a fixed symbol and a space.
 */
package nl.melnofen.shop.web.converter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

import org.apache.commons.lang.NotImplementedException;

/**
 * JSF Converter voor Bedragen
 */
@FacesConverter(value = "priceConverter")
public class PriceConverter implements Converter {

  @Override
  public Object getAsObject(FacesContext context, UIComponent component, String value) {
    throw new
            NotImplementedException("PriceConverter.getAsObject() Not implemented");
  }

  @Override
  public String getAsString(FacesContext facesContext, UIComponent component, Object value) {

    // Null and any value that is not a BigDecimal both give an empty string.
    if (value != null && value instanceof BigDecimal) {
      Locale locale = (facesContext != null) ? facesContext.getViewRoot().getLocale() : null;
      NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
      // With both limits set to 2, a value of 3.5 prints as "3.50", or "3,50" in a locale that
      // uses a decimal comma.
      numberInstance.setMaximumFractionDigits(2);
      numberInstance.setMinimumFractionDigits(2);

      return "\u20ac " + numberInstance.format(value);
    } else {
      return "";
    }
  }

}
