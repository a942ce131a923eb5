package nl.melnofen.platform.base;

import java.io.Serializable;
import java.util.Locale;

/**
 * Inteface voor een requestContext. Deze geeft op dit moment aan welke pagina
 * de gebruiker heeft gezien.
 */
public interface RequestContext extends Serializable {

	final Locale TAAL_NL = new Locale("nl", "NL");

	/**
	 * Set by disablePaging; a page size of 0 makes the start index 0 for any page.
	 */
	final int PAGE_SIZE_NO_PAGING = 0;

	final int PAGE_SIZE_PAGING = 10;

	/**
	 * Pages count from 1.
	 */
	public abstract void setPage(int page);

	public abstract void setPageSize(int pageSize);

	public abstract void setTaal(Locale taal);

	public abstract Locale getTaal();

	public abstract int getPage();

	public abstract int getPageSize();

	/**
	 * Deze methode geeft de database waarde terug vanaf waar gelezen kan worden
	 */
	public int getStartIndex();

	public abstract void disablePaging();
	
	public abstract void enablePaging();

}
