package nl.melnofen.shop.domein.types;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.melnofen.platform.domain.types.TransferType;

/**
 * Bestelling als transfer object; plaatser is het BSN van de persoon die bestelt.
 */
public class Bestelling extends TransferType {
	private static final long serialVersionUID = 1L;
	private String nummer;
	private Date datum;
	private String plaatser;
	private List<BestelRegel> bestelRegels = new ArrayList<BestelRegel>();

	public String getNummer() {
		return nummer;
	}

	public void setNummer(String nummer) {
		this.nummer = nummer;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public String getPlaatser() {
		return plaatser;
	}

	public void setPlaatser(String plaatser) {
		this.plaatser = plaatser;
	}

	public List<BestelRegel> getBestelRegels() {
		return bestelRegels;
	}

	/**
	 * Null gives an empty list, so the regels are never null.
	 */
	public void setBestelRegels(List<BestelRegel> bestelRegels) {
		this.bestelRegels = (bestelRegels == null) ? new ArrayList<BestelRegel>() : bestelRegels;
	}
}
