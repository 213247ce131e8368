/*
 * Type with no members; CategoryLoader takes one and SearchDelegate implements it.
 */
package app.search.api;

public interface SearchComponent {

}
