/*
 * Holds per-request paging state (page number and page size) together with a locale. It turns the
 * page into a row offset for database reads. It starts out in Dutch with paging on, and both
 * paging switches also reset the page to 0. equals and hashCode cover all three fields.
 */
package nl.melnofen.platform.base;

import java.util.Locale;

public class RequestContextImpl implements RequestContext {

	private static final long serialVersionUID = 1L;

	private int page;

	/**
	 * Because this is a field initializer, both constructors start with a page size of
	 * PAGE_SIZE_PAGING.
	 */
	private int pageSize = PAGE_SIZE_PAGING;

	private Locale taal;

	public RequestContextImpl() {
		super();
		this.taal = TAAL_NL;
	}

	/**
	 * The locale is stored as given, including null, which equals and hashCode allow for.
	 */
	public RequestContextImpl(Locale taal) {
		super();
		this.taal = taal;
	}

	@Override
	public int getPage() {
		return page;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	@Override
	public Locale getTaal() {
		return taal;
	}

	@Override
	public int getStartIndex() {
		// Pages count from 1, and page 0 (the state after construction or after either paging
		// switch) also gives offset 0. Example: page 3 with size 10 gives (3-1)*10 = 20.
		if (page == 0) {
			return page;
		}
		return (page - 1) * pageSize;
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public void setTaal(Locale taal) {
		this.taal = taal;
	}

	@Override
	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public void disablePaging() {
		// With size 0, getStartIndex returns 0 for any page.
		this.pageSize = PAGE_SIZE_NO_PAGING;
		this.page = 0;
	}

	@Override
	public void enablePaging() {
		this.pageSize = PAGE_SIZE_PAGING;
		this.page = 0;
	}

	@Override
	public String toString() {
		return "RequestContextImpl [page=" + page + ", pageSize=" + pageSize + ", taal=" + taal + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + page;
		result = prime * result + pageSize;
		result = prime * result + ((taal == null) ? 0 : taal.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		RequestContextImpl other = (RequestContextImpl) obj;
		if (page != other.page) return false;
		if (pageSize != other.pageSize) return false;
		if (taal == null) {
			if (other.taal != null) return false;
		} else if (!taal.equals(other.taal)) return false;
		return true;
	}
}
