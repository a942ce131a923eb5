/*
 * Converts ArtikelJpa entities to Artikel transfer objects, one at a time or as a list, mapping a
 * null entity to null.
 */
package nl.melnofen.shop.service.translators;

import java.util.ArrayList;
import java.util.List;

import nl.melnofen.shop.domein.ArtikelJpa;
import nl.melnofen.shop.domein.types.Artikel;

public class ArtikelTranslator {
	public static Artikel translate(ArtikelJpa jpa) {
		Artikel artikel = null;
		if (jpa != null) {
			artikel = new Artikel(jpa.getPrijs(), jpa.getOmschrijving(),
					jpa.getNaam(), jpa.getNummer());
			artikel.setId(jpa.getId());
		}
		return artikel;
	}

	public static List<Artikel> translate(List<ArtikelJpa> resultJpaList) {
		List<Artikel> result = new ArrayList<Artikel>();
		// Null or empty input yields a new empty list, never null.
		if (resultJpaList == null || resultJpaList.isEmpty()) {
			return result;
		}
		for (ArtikelJpa artikelJpa : resultJpaList) {
			result.add(translate(artikelJpa));
		}
		return result;
	}
}
