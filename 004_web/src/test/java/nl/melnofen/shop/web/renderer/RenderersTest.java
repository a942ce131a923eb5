package nl.melnofen.shop.web.renderer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RenderersTest {

  @Test
  public void versieEnExpiresAchterDeUrl() {
    assertEquals("<script src=\"/a.js?version=123&amp;expires=never\"></script>",
        CacheableScriptRenderer.addVersionToSrcAttribute("<script src=\"/a.js\"></script>", "123"));
    assertEquals("<link href=\"/s.css?ln=css&amp;version=123&amp;expires=never\" />",
        CacheableStylesheetRenderer.addVersionToSrcAttribute("<link href=\"/s.css?ln=css\" />", "123"));
    assertEquals("<script>x</script>", CacheableScriptRenderer.addVersionToSrcAttribute("<script>x</script>", "123"));
  }
}
