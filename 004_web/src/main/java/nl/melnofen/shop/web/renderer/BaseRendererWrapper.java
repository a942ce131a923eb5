/*
 * Forwards each Renderer call to the standard HTML renderer that the subclass's family and
 * renderer type select, so a subclass can override one phase, such as encodeEnd, and keep the
 * rest. The delegate is looked up once, in the constructor.
 */
package nl.melnofen.shop.web.renderer;

import java.io.IOException;

import javax.faces.FactoryFinder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;
import javax.faces.render.Renderer;

public abstract class BaseRendererWrapper extends Renderer {
	private Renderer renderer;

	public BaseRendererWrapper() {
		RenderKitFactory factory = (RenderKitFactory)FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY);
		// FacesContext.getCurrentInstance() must already be set here, so instances have to be
		// created while a JSF request is running.
		RenderKit renderKit = factory.getRenderKit(FacesContext.getCurrentInstance(),
				RenderKitFactory.HTML_BASIC_RENDER_KIT);
		// Both abstract getters run before subclass fields are initialized, so they must return
		// constants, as CacheableStylesheetRenderer does.
		this.renderer = renderKit.getRenderer(getFamily(), getRendererType());
	}
	
	public abstract String getFamily();
	public abstract String getRendererType();

	@Override
	public String convertClientId(FacesContext context, String clientId) {
		return renderer.convertClientId(context, clientId);
	}

	@Override
	public void decode(FacesContext context, UIComponent component) {
		renderer.decode(context, component);
	}

	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		renderer.encodeBegin(context, component);
	}

	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		renderer.encodeChildren(context, component);
	}

	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		renderer.encodeEnd(context, component);
	}

	@Override
	public Object getConvertedValue(FacesContext context, UIComponent component, Object submittedValue)
			throws ConverterException {
		return renderer.getConvertedValue(context, component, submittedValue);
	}

	@Override
	public boolean getRendersChildren() {
		// Copying the delegate's flag keeps the framework's choice of whether to call
		// encodeChildren the same as the standard renderer's.
		return renderer.getRendersChildren();
	}
}
