package nl.melnofen.shop.web.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.application.NavigationHandler;
import javax.faces.application.Resource;
import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Static helpers for messages, cookies, beans and navigation within the current JSF request.
 */
public final class JsfUtils {
	private static final Logger LOGGER = Logger.getLogger(JsfUtils.class);
	private static final String STRING_UNKNOWN_KEY = "!!!";
	
	private JsfUtils() {
	}
	
	/**
	 * Add an ERROR message
	 * 
	 * @param facesContext 
	 * @param pMessageOrKey Will retrieve message from resource bundle using this key.
	 */
	public static void addErrorMessage(FacesContext facesContext, String pMessageOrKey) {
		addMessage(facesContext, pMessageOrKey, FacesMessage.SEVERITY_ERROR);
	}
	
	public static void addSuccessMessage(FacesContext facesContext, String messageOrKey) {
		addMessage(facesContext, messageOrKey, FacesMessage.SEVERITY_INFO);
	}

	private static void addMessage(FacesContext facesContext, String messageOrKey, FacesMessage.Severity severity) {
		// If the text is not a bundle key, it is shown as given.
		final String localizedMessage = getMessageOrKeepKey(facesContext.getViewRoot().getLocale(), messageOrKey);		
		final FacesMessage facesMessage = new FacesMessage(severity, localizedMessage, localizedMessage);
		// A null client id queues a global message that is not tied to any component.
		facesContext.addMessage(null, facesMessage);
	}

	public static void addErrorMessages(FacesContext facesContext, List<String> messagesOrKeys) {
		if (messagesOrKeys != null) {
			for (String msg : messagesOrKeys) {
				JsfUtils.addErrorMessage(facesContext, msg);
			}
		}
	}	
	
	public static void addFieldErrorMessage(FacesContext facesContext, String veldnaam, String messageOrKey) {
		final String localizedMessage = getMessageOrKeepKey(facesContext.getViewRoot().getLocale(), messageOrKey);		
		FacesMessage facesMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, localizedMessage, localizedMessage);
		facesContext.addMessage(veldnaam, facesMsg);
	}

	private static String getMessageOrKeepKey(Locale locale, String messageOrKey) {
		String localizedMessage = getMessage(locale, messageOrKey);
		// A bundle text that itself starts with "!!!" is also treated as missing and replaced by
		// the original text.
		if (localizedMessage.startsWith(STRING_UNKNOWN_KEY)) { // it was not a key...
			localizedMessage = messageOrKey;
		}
		return localizedMessage;
	}	
	
	public static void addFieldErrorMessages(FacesContext facesContext, String veldnaam, List<String> messagesOrKeys) {
		if (messagesOrKeys != null) {
			for (String msg : messagesOrKeys) {
				JsfUtils.addFieldErrorMessage(facesContext, veldnaam, msg);
			}
		}
	}	
	
	/* 
	 * Als de key niet wordt gevonden dan wordt een foutmelding getoond. 
	 * Door de '!!!' wordt duidelijk dat de key niet is gevonden. 
	 * Ter preventie van NPE e.d. niet gelijk een uitzondering opgooien.
	 */
	public static String getMessage(Locale locale, String key) {
		// Never returns null. If the key or the "Bundle" bundle is missing, the result is
		// "!!!key!!!". A null locale uses the JVM default locale.
		try {
			ResourceBundle bundle;
			
			if (locale != null) {
				bundle = ResourceBundle.getBundle("Bundle", locale);
			} else {
				bundle = ResourceBundle.getBundle("Bundle");
			}
			
			if (bundle != null) {
				return bundle.getString(key);
			}
		} catch (MissingResourceException e) {
			LOGGER.warn("Key niet aanwezig in ResourceBundle: '" + key + "'", e);
		}
		
		return STRING_UNKNOWN_KEY + key + STRING_UNKNOWN_KEY;
	}
	
	public static String getEnumDescription(Locale locale, Enum<?> enumObject) {
		// Key example: OrderStatus.PAID looks up "orderstatus.paid". If that key is missing, the
		// result is "!!!orderstatus.paid!!!".
		String key = enumObject.getClass().getSimpleName() + "." + enumObject.name();
		String resourceTekst = getMessage(locale, key.toLowerCase(Locale.US));
		return resourceTekst != null ? resourceTekst : enumObject.name();
	}
	
	public static Cookie readCookie(FacesContext facesContext, String cookieName) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = facesContext.getExternalContext().getRequestCookieMap();
		return (Cookie) map.get(cookieName);
	}	
	
	public static void writeCookie(FacesContext facesContext, Cookie cookie) {
        // This cast assumes the application runs in a servlet container.
        HttpServletResponse response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
        response.addCookie(cookie);
  }	

	@SuppressWarnings("unchecked")
	public static <T> T getBackingBean(FacesContext facesContext, Class<T> clazz) {
		// The bean must be registered under the class's simple name with its first letter
		// lowercased. For example, ShoppingCart becomes #{shoppingCart}.
		String backingBeanName = "#{" + StringUtils.uncapitalize(clazz.getSimpleName()) + "}"; 	
		return (T) facesContext.getApplication().evaluateExpressionGet(facesContext, backingBeanName, clazz);
	}
	
	/**
	 * Removes all messages queued in the {@link FacesContext} for every client id.
	 */
	public static void clearMessages(FacesContext facesContext) {
		for (Iterator<String> clients = facesContext.getClientIdsWithMessages(); clients.hasNext();) {
			String clientId = clients.next();
			Iterator<FacesMessage> messages = facesContext.getMessages(clientId);
			for (; messages.hasNext();) {
				messages.next();
				// Removing through the iterator is what clears the queued message, so the message
				// iterator must support remove.
				messages.remove();
			}
		}
	}
	
	/**
	 * Handles navigation by explicitly asking the {@link NavigationHandler} to do so.
	 * 
	 * @param facesContext the {@link FacesContext}
	 * @param outcome the navigation outcome such as {@code login-success}
	 */
	public static void handleNavigation(FacesContext facesContext, String outcome) {
		NavigationHandler navigationHandler = facesContext.getApplication().getNavigationHandler();
		// With a null fromAction, the outcome alone selects the navigation rule.
		navigationHandler.handleNavigation(facesContext, null, outcome);
	}
	
	/**
	 * Get the last modified date of a JSF static resource (for instance an image)
	 * @param resource javax.faces.application.Resource
	 * @return the last modified time, or -1 if it cannot be determined
	 */
	
	public static long getLastModified(Resource resource) {
		try {
			URL url = resource.getURL();
			URLConnection conn = url.openConnection();
			// Caches are disabled so that a changed file's modification time is read fresh.
			// IOException gives -1, and an unknown time gives 0.
			conn.setUseCaches(false);
			long lastModified = conn.getLastModified();
			// Reading the time opens the file or jar, so its stream is closed again.
			conn.getInputStream().close();
			return lastModified;
		} catch (IOException e) {
			LOGGER.warn("LastModified van resource kan niet bepaald worden: " + resource, e);
			return -1;
		}
	}
}
