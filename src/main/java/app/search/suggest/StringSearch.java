/*
 * Contract for fetching string suggestions for a search term.
 */
package app.search.suggest;

import java.util.List;

public interface StringSearch {

	List<String> search(String term);

}
