package nl.melnofen.platform.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One page of entities plus the total count over all pages, so a caller can compute paging. For
 * example, a total of 45 with page size 20 gives 3 pages.
 */
public class OBPResponseObject<T extends DomainObjectJpa<T>> implements Serializable {
	private static final long serialVersionUID = 1L;

	Long totaalAantal = 0L;
	List<T> pageResult;
	
	/**
	 * The primitive total is boxed, and the list is stored as given.
	 */
	public OBPResponseObject(long totaalAantal, List<T> pageResult) {
		this.totaalAantal = totaalAantal;
		this.pageResult = pageResult;
	}

	/**
	 * @return the totaalAantal
	 */
	public Long getTotaalAantal() {
		return totaalAantal;
	}

	/**
	 * @param totaalAantal the totaalAantal to set
	 */
	public void setTotaalAantal(Long totaalAantal) {
		this.totaalAantal = totaalAantal;
	}

	/**
	 * @return the pageResult
	 */
	public List<T> getPageResult() {
		return pageResult;
	}

	/**
	 * @param pageResult the pageResult to set
	 */
	public void setPageResult(List<T> pageResult) {
		this.pageResult = pageResult;
	}
	
	
}
