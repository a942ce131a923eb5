package nl.melnofen.platform.domain.types;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as OBPResponseObject but for TransferType items: one page plus the total count over
 * all pages.
 */
public class ResponseTransferType<T extends TransferType> implements Serializable {
	private static final long serialVersionUID = 1L;

	Long totaalAantal = 0L;
	List<T> pageResult;
	
	/**
	 * Takes a Long, so a null total replaces the default of 0.
	 */
	public ResponseTransferType(Long totaalAantal, List<T> pageResult) {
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
