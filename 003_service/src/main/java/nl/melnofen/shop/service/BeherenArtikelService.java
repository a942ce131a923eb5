package nl.melnofen.shop.service;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.domain.types.ResponseTransferType;
import nl.melnofen.shop.domein.types.Artikel;

public interface BeherenArtikelService {
	/**
	 * Maak een nieuw artikel aan.
	 * 
	 * @param artikel
	 *            het aan te maken artikel
	 * @return het nieuw aangemaakte artikel, inclusief artikelnummer en id
	 */
	Artikel maakArtikel(Artikel artikel);

	/**
	 * Muteer een bestaand artikel.
	 * 
	 * @param artikel
	 *            het te wijzigen artikel
	 * @return het bijgewerkte artikel
	 */
	Artikel muteerArtikel(Artikel artikel);

	/**
	 * Lees een artikel op basis van artikelnummer.
	 * 
	 * @param artikelNum
	 *            het artikelnummer van het op te halen artikel
	 * @return het artikel of null
	 */
	Artikel raadpleegArtikel(String artikelNum);

	/**
	 * Verwijder het opgegeven artikel.
	 * 
	 * @param artikel
	 *            het te verwijderen artikel
	 */
	void verwijderArtikel(Artikel artikel);

	/**
	 * Selecteer een lijst van artikelen op basis van het request context. Het
	 * totale aantal records staat in het resultaat.
	 * 
	 * @param requestContext
	 *            het request context
	 * @return een response transfer object met de gevraagde artikelen en het
	 *         totale aantal.
	 */
	ResponseTransferType<Artikel> selecteerArtikelen(
			RequestContext requestContext);

}
