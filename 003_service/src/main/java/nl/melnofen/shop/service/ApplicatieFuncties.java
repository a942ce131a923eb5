/*
 * String constants naming the application roles that the service beans list in their RolesAllowed
 * annotations.
 */
package nl.melnofen.shop.service;

public class ApplicatieFuncties {
	public static final String PLAATS_BESTELLING = "PLAATS_BESTELLING";
	public static final String BEKIJK_BESTELLING = "BEKIJK_BESTELLING";
	public static final String BEKIJK_ARTIKEL = "BEKIJK_ARTIKEL";
	public static final String MUTEER_ARTIKEL = "MUTEER_ARTIKEL";
}
