/*
 * Local EJB view of the article contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.local;

import javax.ejb.Local;

import nl.melnofen.shop.service.BeherenArtikelService;

@Local
public interface BeherenArtikelServiceLocal extends BeherenArtikelService {

}
