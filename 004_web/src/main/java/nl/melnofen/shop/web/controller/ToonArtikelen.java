/*
 * Backs a request-scoped article list that JSF binds to a data table. The binding setter builds a
 * LazyTableModel once and sets it as the table's value. The model then calls the load method here
 * with the page it read from the request. That method asks the article service for one page of
 * PAGE_SIZE rows.
 */
package nl.melnofen.shop.web.controller;

import java.util.List;

import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.component.html.HtmlDataTable;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.base.RequestContextImpl;
import nl.melnofen.shop.domein.types.Artikel;
import nl.melnofen.shop.service.local.BeherenArtikelServiceLocal;
import nl.melnofen.shop.web.controller.model.LazyTableModel;

@ManagedBean
@RequestScoped
public class ToonArtikelen {

  private final static int PAGE_SIZE = 10;

  @EJB(name = "BeherenArtikelService")
  private BeherenArtikelServiceLocal beherenArtikelService;

  private LazyTableModel<Artikel> lazyModel;
  private HtmlDataTable artikelenDataTable;

  public HtmlDataTable getArtikelenDataTable() {
    return artikelenDataTable;
  }

  public void setArtikelenDataTable(HtmlDataTable artikelenDataTable) {
    this.artikelenDataTable = artikelenDataTable;
    // The bean is request scoped, so this guard only stops a second model being built when the
    // binding is set again within one request.
    if (lazyModel == null) {
      lazyModel = new LazyTableModel<Artikel>(artikelenDataTable, PAGE_SIZE) {

        @Override
        public List<Artikel> load(int page, int pageSize) {
          RequestContext requestContext = new RequestContextImpl();
          // The 1-based page number chosen by LazyTableModel.
          requestContext.setPage(page);
          requestContext.setPageSize(pageSize);
          // Storing the service reply in the model's inherited response field is what lets
          // getTotalCount and the paging links report the full row count, not just this page.
          response = beherenArtikelService.selecteerArtikelen(requestContext);
          return response.getPageResult();
        }
      };
    }
    artikelenDataTable.setValue(lazyModel);
  }
}
