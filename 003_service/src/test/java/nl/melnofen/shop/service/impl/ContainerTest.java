package nl.melnofen.shop.service.impl;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.After;

/**
 * Runs the beans in OpenEJB's embedded container; the users come from users.properties and
 * groups.properties. Each test class gets its own JVM, and so its own in-memory database.
 */
public abstract class ContainerTest {

	private InitialContext context;

	/**
	 * Logs in (anonymously when gebruiker is null) and looks up the bean under its local name.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T inloggen(String gebruiker, String wachtwoord, String naam) throws NamingException {
		uitloggen();
		Properties properties = new Properties();
		properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		if (gebruiker != null) {
			properties.put(Context.SECURITY_PRINCIPAL, gebruiker);
			properties.put(Context.SECURITY_CREDENTIALS, wachtwoord);
		}
		context = new InitialContext(properties);
		return (T) context.lookup(naam);
	}

	@After
	public void uitloggen() throws NamingException {
		if (context != null) {
			context.close();
			context = null;
		}
	}
}
