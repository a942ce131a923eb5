/*
 * Contract for registering persons: search by surname, fetch by database id or by BSN number, save
 * and delete, all with Persoon transfer objects.
 */
package nl.melnofen.shop.service;

import java.util.List;

import nl.melnofen.shop.domein.types.Persoon;

public interface RegistrerenPersoonService {
	List<Persoon> zoekenPersonenOpAchternaam(String achternaam);

	Persoon ophalenPersoon(Long persoonId);

	Persoon ophalenPersoonOpBsn(String bsnNummer);

	Persoon opslaanPersoon(Persoon persoon);

	void verwijderenPersoon(Persoon persoon);

}
