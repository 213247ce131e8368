/*
 * Type with no members; CategorySearchDelegate implements it and CategoryFilter takes one.
 */
package app.search.category;

public interface CategorySelector {

}
