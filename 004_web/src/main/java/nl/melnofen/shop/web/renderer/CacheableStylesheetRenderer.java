package nl.melnofen.shop.web.renderer;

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
 * Wraps the standard stylesheet renderer through BaseRendererWrapper and versions the link href by
 * the resource's last-modified time.
 */
public class CacheableStylesheetRenderer extends BaseRendererWrapper {
   
	private static final Pattern PATTERN_HREF_ATTRIBUTE = Pattern.compile("href=\"([^\"]*)\"");	
	private static final String ATTRIBUTE_NAAM_NAME = "name";
	private static final String ATTRIBUTE_NAAM_LIBRARY = "library";

	@Override
	public String getFamily() {
		// This family and renderer type select the HTML_BASIC renderer that does the real
		// rendering. They must name a registered pair, or no delegate is found.
		return "javax.faces.Output";
	}

	@Override
	public String getRendererType() {
		return "javax.faces.resource.Stylesheet";
	}	
	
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
			
			// check whether link-tag contains href-attribute
			if (tagContentsString.contains("href=\"")) {
				// get the name and library values from the component
				Map<String, Object> attributes = component.getAttributes();

				String name = (String) attributes.get(ATTRIBUTE_NAAM_NAME);
				String library = (String) attributes.get(ATTRIBUTE_NAAM_LIBRARY);

				Resource resource = context.getApplication().getResourceHandler().createResource(name, library);
				
				// get last modified time of the resource, -1 when the resource is not found
				long lastModified = resource != null ? JsfUtils.getLastModified(resource) : -1;
				
				// Both -1 (no resource, or the time could not be read) and 0 (the time is unknown)
				// leave href untouched.
				if (lastModified > 0) {					
					// add last modified to href attribute
					tagContentsString = addVersionToHrefAttribute(tagContentsString, Long.toString(lastModified));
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
	 * Only the first href attribute is rewritten. Example with "123": href="s.css" becomes
	 * href="s.css?version=123&amp;expires=never". If a "?" is already present, "&amp;" is used
	 * instead.
	 */
	protected static String addVersionToHrefAttribute(String tagContentsString, String lastModified) {
		Matcher matcher = PATTERN_HREF_ATTRIBUTE.matcher(tagContentsString);
		if (matcher.find()) {
			String href = matcher.group();
			String add = href.contains("?") ?  "&amp;" : "?";
			matcher.reset();
			return matcher.replaceFirst("href=\"$1" + add + "version=" + lastModified + "&amp;expires=never\"");
		}
		return tagContentsString;
	}	
}
