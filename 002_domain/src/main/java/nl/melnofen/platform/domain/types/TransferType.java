package nl.melnofen.platform.domain.types;

import java.io.Serializable;

/**
 * Basis van de transfer objecten die de services naar buiten geven, ook over @Remote interfaces.
 */
public abstract class TransferType implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
