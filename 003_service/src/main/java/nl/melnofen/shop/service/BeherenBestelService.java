/*
 * Contract for managing orders: creating one returns only the new order's number as a String,
 * while lookup, change, removal and a paged listing with a total count work with Bestelling
 * transfer objects.
 */
package nl.melnofen.shop.service;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.types.Bestelling;

public interface BeherenBestelService {
	String maakBestelling(Bestelling bestelling);

	Bestelling raadpleegBestelling(String bestellingNummer);

	Bestelling wijzigBestelling(Bestelling bestelling);

	void verwijderBestelling(Bestelling bestelling);

	ResponseTransferType<Bestelling> selecteerBestellingen(
			RequestContext request);

}
