/*
 * Local EJB view of the person contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.local;

import javax.ejb.Local;

import nl.melnofen.shop.service.RegistrerenPersoonService;

@Local
public interface RegistrerenPersoonServiceLocal extends RegistrerenPersoonService  {

}
