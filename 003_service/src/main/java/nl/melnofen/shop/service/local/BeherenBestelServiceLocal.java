/*
 * Local EJB view of the order contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.local;

import javax.ejb.Local;

import nl.melnofen.shop.service.BeherenBestelService;

@Local
public interface BeherenBestelServiceLocal extends BeherenBestelService {

}
