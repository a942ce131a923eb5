/*
 * Remote EJB view of the order contract, adding no methods of its own.
 */
package nl.melnofen.shop.service.remote;

import javax.ejb.Remote;

import nl.melnofen.shop.service.BeherenBestelService;

@Remote
public interface BeherenBestelServiceRemote extends BeherenBestelService {

}
