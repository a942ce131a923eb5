/*
 * Tests the cacheable renderers and the file-date helper they use. The static helpers must add a
 * version and expires=never to a src or href, and JsfUtils.getLastModified must not keep files
 * open. encodeEnd must write the standard tag unchanged when the resource handler finds nothing.
 * The current FacesContext is set through reflection and cleared after each test.
 */
package nl.melnofen.shop.web.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.Resource;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import nl.melnofen.shop.web.util.JsfUtils;

import org.junit.After;
import org.junit.Test;

import com.sun.faces.config.WebConfiguration;

public class RenderersTest {

  private final FacesContext context = mock(FacesContext.class, RETURNS_DEEP_STUBS);
  private final ResponseWriter writer = mock(ResponseWriter.class);
  private final UIComponent component = mock(UIComponent.class);

  @Test
  public void versieEnExpiresAchterDeUrl() {
    // Without a query string the parameters start with ?; after the existing ln=css they join with
    // &amp;, as inside an escaped HTML attribute.
    assertEquals("<script src=\"/a.js?version=123&amp;expires=never\"></script>",
        CacheableScriptRenderer.addVersionToSrcAttribute("<script src=\"/a.js\"></script>", "123"));
    assertEquals("<link href=\"/s.css?ln=css&amp;version=123&amp;expires=never\" />",
        CacheableStylesheetRenderer.addVersionToHrefAttribute("<link href=\"/s.css?ln=css\" />", "123"));
    // A tag without src comes back as it went in.
    assertEquals("<script>x</script>", CacheableScriptRenderer.addVersionToSrcAttribute("<script>x</script>", "123"));
  }

  @Test
  public void lastModifiedSluitHetBestand() throws Exception {
    File bestand = File.createTempFile("shop", ".css");
    bestand.deleteOnExit();
    Resource resource = mock(Resource.class);
    when(resource.getURL()).thenReturn(bestand.toURI().toURL());
    // Open descriptors are counted through /proc/self/fd, so this check needs Linux.
    int open = new File("/proc/self/fd").list().length;
    for (int i = 0; i < 50; i++) {
      assertEquals(bestand.lastModified(), JsfUtils.getLastModified(resource));
    }
    // If every one of the 50 calls left its file open, the count would rise by at least 50.
    assertTrue(new File("/proc/self/fd").list().length < open + 50);
  }

  /**
   * The tag that the standard renderer wrote for a resource that the handler cannot find.
   */
  private void nietGevonden(String tag, String naam) throws Exception {
    Map<String, Object> attributes = new HashMap<String, Object>();
    attributes.put("name", naam);
    attributes.put("library", "shop");
    when(component.getAttributes()).thenReturn(attributes);
    // createResource returning null is the case where the resource cannot be found.
    when(context.getApplication().getResourceHandler().createResource(naam, "shop")).thenReturn(null);
    when(context.getResponseWriter()).thenReturn(writer);
    // Any clone made with a writer gets the given tag written into it, standing in for what the
    // standard renderer would output. The renderer is then expected to pass that text on through
    // the original writer.
    when(writer.cloneWithWriter(any())).thenAnswer(invocation -> {
      invocation.<StringWriter> getArgument(0).write(tag);
      return mock(ResponseWriter.class);
    });
  }

  @Test
  public void scriptZonderResourceBlijftOngewijzigd() throws Exception {
    nietGevonden("<script src=\"RES_NOT_FOUND\"></script>", "ontbreekt.js");
    // Every application-map lookup yields a mocked WebConfiguration, so Mojarra code that reads
    // its configuration gets an object.
    when(context.getExternalContext().getApplicationMap().get(anyString())).thenReturn(mock(WebConfiguration.class));
    // The mock becomes the current instance before the renderer is created.
    huidigeContext(context);
    new CacheableScriptRenderer().encodeEnd(context, component);
    verify(writer).write("<script src=\"RES_NOT_FOUND\"></script>");
  }

  @Test
  public void stylesheetZonderResourceBlijftOngewijzigd() throws Exception {
    nietGevonden("<link href=\"RES_NOT_FOUND\" />", "ontbreekt.css");
    // A mock with real methods skips the constructor, so the wrapped renderer field is filled by
    // reflection with a plain mock.
    CacheableStylesheetRenderer renderer = mock(CacheableStylesheetRenderer.class, CALLS_REAL_METHODS);
    Field standaard = BaseRendererWrapper.class.getDeclaredField("renderer");
    standaard.setAccessible(true);
    standaard.set(renderer, mock(Renderer.class));
    renderer.encodeEnd(context, component);
    verify(writer).write("<link href=\"RES_NOT_FOUND\" />");
  }

  @After
  public void geenHuidigeContext() throws Exception {
    huidigeContext(null);
  }

  private static void huidigeContext(FacesContext context) throws Exception {
    // setCurrentInstance is protected and static, so it is opened with setAccessible and invoked
    // with a null target.
    Method huidige = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
    huidige.setAccessible(true);
    huidige.invoke(null, context);
  }
}
