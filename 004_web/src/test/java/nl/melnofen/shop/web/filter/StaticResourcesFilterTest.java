/*
 * Tests which Cache-Control header the static resource filter sets: one year when expires=never,
 * one week for images, and none otherwise. The filter is initialised with a mocked FilterConfig,
 * which gives it the ServletContext it asks for MIME types. The request path ends in .xhtml, the
 * suffix on JSF resource URLs.
 */
package nl.melnofen.shop.web.filter;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

public class StaticResourcesFilterTest {

  private final StaticResourcesFilter filter = new StaticResourcesFilter();
  private final ServletContext servletContext = mock(ServletContext.class);
  private final HttpServletRequest request = mock(HttpServletRequest.class);
  private final HttpServletResponse response = mock(HttpServletResponse.class);
  private final FilterChain chain = mock(FilterChain.class);

  @Before
  public void init() throws Exception {
    FilterConfig config = mock(FilterConfig.class);
    when(config.getServletContext()).thenReturn(servletContext);
    filter.init(config);
    // Servlet path and URI differ in case; the MIME lookup in the extension test is stubbed only
    // for the lower-case servlet path without .xhtml.
    when(request.getServletPath()).thenReturn("/javax.faces.resource/logo.png.xhtml");
    when(request.getRequestURI()).thenReturn("/javax.faces.resource/Logo.PNG.xhtml");
  }

  @Test
  public void eenJaarVoorExpiresNever() throws Exception {
    when(request.getParameter("expires")).thenReturn("never");
    filter.doFilter(request, response, chain);
    // 31536000 is 365 × 86400 seconds, and the chain must still be called after the header is set.
    verify(response).setHeader("Cache-Control", "max-age=31536000");
    verify(chain).doFilter(request, response);
  }

  @Test
  public void eenWeekVoorAfbeeldingen() throws Exception {
    // The chain sets an image content type, and the verify inside the answer checks that the
    // one-week header (604800 = 7 × 86400) is already there at that moment, before the chain
    // returns.
    doAnswer(invocation -> {
      invocation.<ServletResponse> getArgument(1).setContentType("image/gif");
      // The body that follows commits the response, so the headers must be there already.
      verify(response).setHeader("Cache-Control", "max-age=604800");
      return null;
    }).when(chain).doFilter(eq(request), any(ServletResponse.class));
    filter.doFilter(request, response, chain);
  }

  @Test
  public void afbeeldingHerkendAanExtensieZonderFaceletSuffix() throws Exception {
    // No expires parameter here, so only the image MIME type of the bare file name can trigger the
    // one-week header.
    when(servletContext.getMimeType("/javax.faces.resource/logo.png")).thenReturn("image/png");
    filter.doFilter(request, response, chain);
    verify(response).setHeader("Cache-Control", "max-age=604800");
  }

  @Test
  public void geenCacheVoorAndereBronnen() throws Exception {
    // A stylesheet without expires=never gets no Cache-Control header at all.
    when(servletContext.getMimeType(anyString())).thenReturn("text/css");
    filter.doFilter(request, response, chain);
    verify(response, never()).setHeader(eq("Cache-Control"), anyString());
  }
}
