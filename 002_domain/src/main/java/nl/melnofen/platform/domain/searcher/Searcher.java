package nl.melnofen.platform.domain.searcher;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import nl.melnofen.platform.base.RequestContext;
import nl.melnofen.platform.base.exceptions.DataIntegrityException;
import nl.melnofen.platform.domain.DomainObjectJpa;
import nl.melnofen.platform.domain.OBPResponseObject;

import org.apache.log4j.Logger;

/**
 * Basis voor searchers: voert JPA queries uit en levert het (gepagineerde) resultaat met het totaal aantal.
 */
public abstract class Searcher <T extends DomainObjectJpa<T>> {
	Logger logger = Logger.getLogger(Searcher.class);

	/**
	 * Een EntityManager zorgt voor de JPA bewerkingen op de database.
	 */
	protected EntityManager entityManager;
	

	/**
	 * Constructor
	 * 
	 * @param entityManager EntityManager die gebruik wordt door deze Searcher
	 */
	public Searcher(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	
	/**
	 * The count runs as a separate query before the paged query, so totaalAantal covers every
	 * matching row regardless of paging.
	 */
	protected OBPResponseObject<T> getResponse(RequestContext requestContext, String queryString) {
		
		Long totaalAantal = getAantal(queryString);
		
		Query query = entityManager.createQuery(queryString);
		
		// A page size of 0 or less returns all rows and ignores the start index.
		if (requestContext.getPageSize() > 0) {
			// Paging - ga naar de juiste startindex en blader na het vinden daarvan maximaal
			// een page verder.
			// Alleen als er paging parameters worden meegestuurd
			query.setFirstResult(requestContext.getStartIndex());
			query.setMaxResults(requestContext.getPageSize());
		}

		@SuppressWarnings("unchecked")
		List<T> queryResult = query.getResultList();

		// Maak het response-object
		OBPResponseObject<T> response = new OBPResponseObject<T> (totaalAantal, queryResult);
		return response;
	}
	
	/**
	 * Derives the count query from the query text. For "select p from PersoonJpa p where p.x = 1"
	 * it builds "select count(p) from PersoonJpa p where p.x = 1". Without an alias, "from
	 * PersoonJpa" becomes "select count(JPA) from PersoonJpa JPA".
	 */
	private Long getAantal(String queryString) {
		
		// An ordering does not change the count, and the database may reject it in a count query.
		int orderByIndex = queryString.toUpperCase().indexOf("ORDER BY");
		if (orderByIndex > -1) {
			queryString = queryString.substring(0, orderByIndex);
		}
		String jpaObject = getJpaObject(queryString);
		String jpaAlias = getJpaAlias(jpaObject);
		String whereClause = getWhereClause(queryString);

		String countQuery = "select count(";
		if ((jpaAlias == null) || (jpaAlias.length() == 0)) {
			jpaAlias = "JPA";
			countQuery = countQuery + jpaAlias + ") " + jpaObject.trim() + " " + jpaAlias;
		} else {
			countQuery = countQuery + jpaAlias.trim() + ") " + jpaObject.trim();
		}
		if ((whereClause != null) && (whereClause.length() > 0)) {
			countQuery = countQuery + " " + whereClause.trim();
		}
		
		try {
			Query query = entityManager.createQuery(countQuery);
			return (Long) query.getSingleResult();
		} catch (NoResultException e) {
			throw new DataIntegrityException(logger, countQuery + " kon niet worden uitgevoerd");
		}
	}

	
	private String getJpaAlias (String jpaObject) {
		// An alias is found only after an entity name ending in "Jpa"; it is the word that follows,
		// so a join after it stays out of the alias.
		Pattern pattern = Pattern.compile(".*Jpa\\s+(\\S+).*");
		Matcher m = pattern.matcher(jpaObject);
		if (m.matches()) {
			return m.group(1);
		} else {
			return null;
		}
	}
	
	private String getWhereClause(String queryString) {
		String whereClause = null;
		// The first occurrence of these letters in any case counts, and everything from there on
		// is kept.
		int whereIndex = queryString.toUpperCase().indexOf("WHERE");
		if (whereIndex > -1) {
			whereClause = queryString.substring(whereIndex);
		}
		return whereClause;
	}
	
	private String getJpaObject(String queryString) {
		String jpaObject = null;
		int fromIndex = queryString.toUpperCase().indexOf("FROM");
		if (fromIndex > -1) {
			queryString = queryString.substring(fromIndex);
		}
		// The text before WHERE is kept, so further entities listed after a comma stay in the count
		// query; a comma after WHERE belongs to the where clause.
		int commaIndex = queryString.toUpperCase().indexOf(",");
		int whereIndex = queryString.toUpperCase().indexOf("WHERE");
		if (commaIndex < 0)  {
			if (whereIndex < 0) {
				jpaObject = queryString;
			} else if (whereIndex > -1) {
				jpaObject = queryString.substring(0, whereIndex);
			}
		} else if (commaIndex > -1) {
			if (whereIndex < 0) {
				jpaObject = queryString;
			} else if (whereIndex > -1) {
				if (whereIndex < commaIndex) {
					jpaObject = queryString.substring(0, whereIndex);
				} else {
					jpaObject = queryString.substring(0, whereIndex);
				}
			}
		}
		return jpaObject;
	}
}
