/*
 * Sets browser cache headers on responses. A request carrying expires=never is cached for a year.
 * Any other request is passed down the chain through a wrapper that records the content type. When
 * that type starts with "image", the response is cached for a week. If nothing set a type, it is
 * guessed from the request URI via the servlet context. init must run first, because the URI
 * lookup uses the stored servlet context.
 */
package nl.melnofen.shop.web.filter;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class StaticResourcesFilter implements Filter {

  /**
   * Kept as a long so that seconds times 1000 is computed in long arithmetic: a year is 31,536,000
   * seconds, and times 1000 that would overflow an int.
   */
  private static final long LONG_SECONDE_IN_MILLISECONDEN = 1000;
  private static final int INT_JAAR_IN_SECONDEN = 60 * 60 * 24 * 365;
  private static final int INT_WEEK_IN_SECONDEN = 60 * 60 * 24 * 7;
  private static final String[] REGISTERED_FACELET_EXTENSIONS = {".xhtml", ".faces"};

  private ServletContext servletContext;

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws ServletException, IOException {
    // Only the value "never" adds headers; any other value of expires just passes through without
    // caching.
    if (request.getParameter("expires") != null) {
      String expires = request.getParameter("expires");

      if ("never".equals(expires)) {
        HttpServletResponse httpServletResponse = (HttpServletResponse) response;
        // Browser mag de resource maximaal een jaar cachen.
        cacheForSeconds(httpServletResponse, INT_JAAR_IN_SECONDEN, false);
      }
      filterChain.doFilter(request, response);
    } else {
      // The wrapper lets the filter learn which content type downstream code set, and it applies
      // image headers at that moment.
      BepaalContentType bepaalContentType = new BepaalContentType((HttpServletResponse) response);
      filterChain.doFilter(request, bepaalContentType);
      String contentType = bepaalContentType.getContentType();
      if (contentType == null) {
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;

        String requestURI = httpServletRequest.getRequestURI();
        // The mime type is determined from the file extension, so we use lower case.
        requestURI = requestURI.toLowerCase(Locale.US);
        String servletPath = httpServletRequest.getServletPath();
        // JSF resource URLs can carry a facelet extension after the real file name. For example,
        // "logo.png.xhtml" is cut back to "logo.png" so the mime lookup sees the image extension.
        if (servletPath.startsWith("/javax.faces.resource/")) {
          for (String faceletExtension : REGISTERED_FACELET_EXTENSIONS) {
            if (requestURI.endsWith(faceletExtension)) {
              requestURI = requestURI.substring(0, requestURI.length() - faceletExtension.length());
              break;
            }
          }
        }
        contentType = servletContext.getMimeType(requestURI);
      }
      // This runs after the chain has finished, so the headers may arrive after the response is
      // committed; the wrapper's earlier call covers that case.
      if ((contentType != null) && (contentType.startsWith("image"))) {
        // Afbeeldingen mogen een week gecached worden.
        HttpServletResponse httpServletResponse = (HttpServletResponse) response;
        cacheForSeconds(httpServletResponse, INT_WEEK_IN_SECONDEN, false);
      }
    }
  }

  @Override
  public void init(FilterConfig config) throws ServletException {
    servletContext = config.getServletContext();
  }

  @Override
  public void destroy() {
    servletContext = null;
  }

  /**
   * Every shown caller passes false for mustRevalidate, and the Expires header is the current time
   * plus the same number of seconds.
   */
  private static void cacheForSeconds(HttpServletResponse response, int seconds, boolean mustRevalidate) {
    if (mustRevalidate) {
      response.setHeader("Cache-Control", "max-age=" + seconds + ", must-revalidate");
    } else {
      response.setHeader("Cache-Control", "max-age=" + seconds);
    }

    response.setDateHeader("Expires", System.currentTimeMillis() + (LONG_SECONDE_IN_MILLISECONDEN * seconds));
  }

  private static class BepaalContentType extends HttpServletResponseWrapper {

    private String contentType;

    public BepaalContentType(HttpServletResponse response) {
      super(response);
    }

    /**
     * @return the contentType
     */
    public String getContentType() {
      return contentType;
    }

    @Override
    public void setContentType(String contentType) {
      // A null type does not erase a type recorded earlier, but it is still passed on to the
      // wrapped response.
      if (contentType != null) {
        this.contentType = contentType;
      }
      super.setContentType(contentType);
      // An image gets its cache headers here, before its body can commit the response.
      if ((contentType != null) && (contentType.startsWith("image"))) {
        cacheForSeconds((HttpServletResponse) getResponse(), INT_WEEK_IN_SECONDEN, false);
      }
    }

  }

}
