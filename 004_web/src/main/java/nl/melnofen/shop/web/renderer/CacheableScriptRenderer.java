package nl.melnofen.shop.web.renderer;

import com.sun.faces.renderkit.html_basic.ScriptRenderer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.Resource;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import nl.melnofen.shop.web.util.JsfUtils;

/**
 * Appends the script's last-modified time to its src URL, so a changed file gets a new URL that
 * browsers can cache indefinitely.
 */
public class CacheableScriptRenderer extends ScriptRenderer {

	private static final Pattern PATTERN_SRC_ATTRIBUTE = Pattern.compile("src=\"([^\"]*)\"");
	private static final String ATTRIBUTE_NAAM_NAME = "name";
	private static final String ATTRIBUTE_NAAM_LIBRARY = "library";

	/**
	 * Overriding encodeEnd
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter oldWriter = context.getResponseWriter();
		StringWriter newWriterBuffer = new StringWriter();
		String tagContentsString = "";
		try {
			// cloning and using instead of existing ResponseWriter object
			ResponseWriter newWriter = oldWriter.cloneWithWriter(newWriterBuffer);
			context.setResponseWriter(newWriter);
			super.encodeEnd(context, component);
			tagContentsString = newWriterBuffer.toString();
			
			// check whether script-tag contains src-attribute
			if (tagContentsString.contains("src=\"")) {
				// Get the name and library values from the component
				Map<String, Object> attributes = component.getAttributes();

				String name = (String) attributes.get(ATTRIBUTE_NAAM_NAME);
				String library = (String) attributes.get(ATTRIBUTE_NAAM_LIBRARY);

				Resource resource = context.getApplication().getResourceHandler().createResource(name, library);
				
				// get last modified time of the resource, -1 when the resource is not found
				long lastModified = resource != null ? JsfUtils.getLastModified(resource) : -1;
				
				// getLastModified returns -1 when the time cannot be read, and URLConnection
				// reports 0 when the time is unknown. Either way, src is left unchanged.
				if (lastModified > 0) {
					tagContentsString = addVersionToSrcAttribute(tagContentsString, Long.toString(lastModified));
				} 
			}	
			newWriter.close();
		} finally {
			
			// restore old response writer
			context.setResponseWriter(oldWriter);
		}
		// flush into original stream
		oldWriter.write(tagContentsString);
	}	
	
	/**
	 * Only the first src attribute is rewritten. Example with "123": src="a.js" becomes
	 * src="a.js?version=123&amp;expires=never", and src="a.js?x=1" becomes
	 * src="a.js?x=1&amp;version=123&amp;expires=never".
	 */
	protected static String addVersionToSrcAttribute(String tagContentsString, String lastModified) {
		Matcher matcher = PATTERN_SRC_ATTRIBUTE.matcher(tagContentsString);
		if (matcher.find()) {
			String src = matcher.group();
			String add = src.contains("?") ?  "&amp;" : "?";
			matcher.reset();
			return matcher.replaceFirst("src=\"$1" + add + "version=" + lastModified + "&amp;expires=never\"");
		}		
		return tagContentsString;
	}		
}
