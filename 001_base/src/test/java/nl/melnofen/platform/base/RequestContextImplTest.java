/*
 * Checks the paging arithmetic of RequestContextImpl: the expected start indexes fit (page - 1) ×
 * 10, and disablePaging sets the page to 0 until enablePaging is called.
 */
package nl.melnofen.platform.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RequestContextImplTest {

	@Test
	public void paging() {
		RequestContext requestContext = new RequestContextImpl();
		assertEquals(0, requestContext.getStartIndex());
		requestContext.setPage(3);
		assertEquals(20, requestContext.getStartIndex());

		requestContext.disablePaging();
		assertEquals(RequestContext.PAGE_SIZE_NO_PAGING, requestContext.getPageSize());
		assertEquals(0, requestContext.getPage());

		requestContext.enablePaging();
		requestContext.setPage(2);
		assertEquals(10, requestContext.getStartIndex());
	}
}
