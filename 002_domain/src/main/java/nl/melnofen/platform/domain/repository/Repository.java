package nl.melnofen.platform.domain.repository;

/**
 * Basisklasse voor repositories.
 */
public class Repository  {


}
