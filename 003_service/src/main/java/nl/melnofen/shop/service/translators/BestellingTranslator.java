/*
 * Converts BestellingJpa entities, with their order lines, to Bestelling transfer objects, reusing
 * ArtikelTranslator for each line's article; a null entity becomes null.
 */
package nl.melnofen.shop.service.translators;

import java.util.ArrayList;
import java.util.List;

import nl.melnofen.shop.domein.BestelRegelJpa;
import nl.melnofen.shop.domein.BestellingJpa;
import nl.melnofen.shop.domein.types.BestelRegel;
import nl.melnofen.shop.domein.types.Bestelling;

public class BestellingTranslator {
	public static Bestelling translate(BestellingJpa jpa) {
		Bestelling bestelling = null;
		if (jpa != null) {
			bestelling = new Bestelling();
			bestelling.setId(jpa.getId());
			bestelling.setNummer(jpa.getNummer());
			bestelling.setDatum(jpa.getDatum());
			// The placer is reduced to its BSN number and stays unset when there is no placer or
			// the placer has no BSN.
			if (jpa.getPlaatser() != null
					&& jpa.getPlaatser().getBsn() != null) {
				bestelling.setPlaatser(jpa.getPlaatser().getBsn().getNummer());
			}
			// Each order line is copied field by field; a line without an article gets a null
			// artikel from ArtikelTranslator.
			for (BestelRegelJpa bestelRegelJpa : jpa.getBestelRegels()) {
				BestelRegel bestelRegel = new BestelRegel();
				bestelRegel.setId(bestelRegelJpa.getId());
				bestelRegel.setAantal(bestelRegelJpa.getAantal());
				bestelRegel.setPrijs(bestelRegelJpa.getPrijs());
				bestelRegel.setArtikel(ArtikelTranslator
						.translate(bestelRegelJpa.getArtikel()));
				bestelling.getBestelRegels().add(bestelRegel);
			}
		}
		return bestelling;
	}

	public static List<Bestelling> translate(List<BestellingJpa> resultJpaList) {
		List<Bestelling> result = new ArrayList<Bestelling>();
		// Null or empty input gives an empty list rather than null.
		if (resultJpaList == null || resultJpaList.isEmpty()) {
			return result;
		}
		for (BestellingJpa jpa : resultJpaList) {
			result.add(translate(jpa));
		}
		return result;
	}

}
