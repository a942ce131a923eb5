/*
 * Remote EJB view of the person contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.remote;

import javax.ejb.Remote;

import nl.melnofen.shop.service.RegistrerenPersoonService;

@Remote
public interface RegistrerenPersoonServiceRemote extends RegistrerenPersoonService {

}
