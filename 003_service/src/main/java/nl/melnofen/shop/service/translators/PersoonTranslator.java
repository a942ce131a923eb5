/*
 * Converts a PersoonJpa entity to a Persoon transfer object, copying id, BSN number, address and
 * name; a null entity yields null.
 */
package nl.melnofen.shop.service.translators;

import nl.melnofen.platform.domain.AdresJpa;
import nl.melnofen.platform.domain.NaamJpa;
import nl.melnofen.platform.domain.types.Adres;
import nl.melnofen.platform.domain.types.Naam;
import nl.melnofen.shop.domein.PersoonJpa;
import nl.melnofen.shop.domein.types.Persoon;

public class PersoonTranslator {
	public static Persoon translate(PersoonJpa jpa) {
		Persoon persoon = null;
		if (jpa != null) {
			persoon = new Persoon();
			persoon.setId(jpa.getId());
			// The BSN is read without a null check, so the entity must have one; address and name
			// are optional and stay unset when absent.
			persoon.setBsn(jpa.getBsn().getNummer());
			if (jpa.getAdres() != null) {
				AdresJpa adres = jpa.getAdres();
				persoon.setAdres(new Adres(adres.getStraat(), adres
						.getHuisnummer(), adres.getPostcode(), adres
						.getWoonplaats(), adres.getLand()));
			}
			if (jpa.getNaam() != null) {
				NaamJpa naam = jpa.getNaam();
				persoon.setNaam(new Naam(naam.getVoornaam(), naam
						.getVoorletters(), naam.getTussenvoegsel(), naam
						.getAchternaam()));
			}
		}
		return persoon;
	}

}
