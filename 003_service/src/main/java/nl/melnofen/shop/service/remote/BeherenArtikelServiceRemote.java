/*
 * Remote EJB view of the article contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.remote;

import javax.ejb.Remote;

import nl.melnofen.shop.service.BeherenArtikelService;

@Remote
public interface BeherenArtikelServiceRemote extends BeherenArtikelService {

}
