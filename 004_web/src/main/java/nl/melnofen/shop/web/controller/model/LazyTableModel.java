/*
 * Wraps a single page of rows as a JSF list model that loads lazily. The first call to
 * isRowAvailable or getPaging triggers initialize. It reads the page number from a request
 * parameter named after the bound table and passes it to the subclass's load. The subclass must
 * also fill response so that the total and page count are known.
 */
package nl.melnofen.shop.web.controller.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.model.ListDataModel;

import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.platform.domain.types.TransferType;

import org.apache.commons.lang.math.NumberUtils;

public abstract class LazyTableModel<E extends TransferType> extends ListDataModel<E> {

  boolean dataLoaded;
  private int pageSize, currentPage;
  private HtmlDataTable htmlDataTable;
  protected ResponseTransferType<E> response;

  public LazyTableModel(HtmlDataTable pHtmlDataTable, int pPageSize) {
    this.htmlDataTable = pHtmlDataTable;
    this.pageSize = pPageSize;
    // No rows are wrapped until initialize runs on first use.
    setWrappedData(null);
  }

  @Override
  public boolean isRowAvailable() {
    initialize();
    return super.isRowAvailable();
  }

  private synchronized void initialize() {
    // The flag makes load run at most once per model instance, whichever of the two entry points
    // comes first.
    if (!dataLoaded) {
      dataLoaded = true;

      FacesContext facesContext = FacesContext.getCurrentInstance();
      Map<String, String> requestParameterMap = facesContext.getExternalContext().getRequestParameterMap();
      String clientId = htmlDataTable.getClientId();
      // Example: a client id "form:artikelen:0" gives the parameter name "form:artikelen-page".
      String key = clientId.replace(":0", "") + "-page";
      String pageString = requestParameterMap.get(key);
      // A missing or non-numeric parameter falls back to page 1.
      currentPage = NumberUtils.toInt(pageString, 1);

      List<E> dataList = load(currentPage, pageSize);
      setWrappedData(dataList);
    }
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getPageCount() {
    // Rounds up, so 25 rows at 10 per page gives 3 pages, and 0 rows gives 0.
    return (int) Math.ceil((double) getTotalCount() / pageSize);
  }

  public int getTotalCount() {
    if (response != null && response.getTotaalAantal() != null) {
      return response.getTotaalAantal().intValue();
    } else {
      return 0;
    }
  }

  /**
   * @return De paginanummers die in de paginering getoond worden.
   */
  public List<Integer> getPaging() {
    initialize();
    List<Integer> pageIndexes = new ArrayList<>();
    int pageCount = getPageCount();
    int currentPage = getCurrentPage();
    // Er zijn altijd minimaal 1 pagina's.
    pageIndexes.add(1);
    // Builds a window of about seven pages around the current one, shifted inward at the edges,
    // always with first and last. For 20 pages: current 10 gives 1,7..13,20; current 1 gives
    // 1,2..8,20; current 20 gives 1,13..19,20. Two pages give 1,2; one or none gives only 1.
    if (pageCount > 2) {
      int tempLeft = currentPage - 3;
      int tempRight = currentPage + 3;
      int start = Math.max(tempLeft, 2);
      if (tempLeft < 2) {
        tempRight -= tempLeft - 2;
      }
      int beforeLast = pageCount - 1;
      int end = Math.min(tempRight, beforeLast);
      if (tempRight > beforeLast) {
        tempLeft = tempRight - beforeLast;
        tempRight = start - tempLeft;
        start = Math.max(tempRight, 2);
      }
      for (int i = start; i <= end; i++) {
        pageIndexes.add(i);
      }
    }
    if (pageCount > 1) {
      pageIndexes.add(pageCount);
    }
    return pageIndexes;
  }

  public abstract List<E> load(int page, int pageSize);
}
