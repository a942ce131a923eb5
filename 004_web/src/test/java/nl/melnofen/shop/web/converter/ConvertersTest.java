/*
 * Tests getAsString of the price, boolean and enum converters with a FacesContext mock whose view
 * root locale is Dutch for the Netherlands.
 */
package nl.melnofen.shop.web.converter;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.faces.context.FacesContext;

import org.junit.Test;

public class ConvertersTest {

  private final FacesContext facesContext = mock(FacesContext.class, RETURNS_DEEP_STUBS);

  {
    // This instance initializer runs for each test instance, so every test sees the locale stub.
    when(facesContext.getViewRoot().getLocale()).thenReturn(new Locale("nl", "NL"));
  }

  @Test
  public void prijsInEuroMetTweeDecimalen() {
    assertEquals("\u20ac 1.234,50", new PriceConverter().getAsString(facesContext, null, new BigDecimal("1234.5")));
    // A value that is not a BigDecimal, even a numeric string, becomes an empty string.
    assertEquals("", new PriceConverter().getAsString(facesContext, null, "1234.5"));
  }

  @Test
  public void booleanUitBundle() {
    assertEquals("Ja", new BooleanConverter().getAsString(facesContext, null, Boolean.TRUE));
    assertEquals("Nee", new BooleanConverter().getAsString(facesContext, null, Boolean.FALSE));
    assertEquals("", new BooleanConverter().getAsString(facesContext, null, null));
  }

  @Test
  public void enumZonderSleutelGeeftOntbrekendeSleutelVorm() {
    // With no bundle entry, the key is the lower-case enum class name and constant,
    // timeunit.seconds, wrapped in !!!.
    assertEquals("!!!timeunit.seconds!!!", new EnumConverter().getAsString(facesContext, null, TimeUnit.SECONDS));
  }
}
