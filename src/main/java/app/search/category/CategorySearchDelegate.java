/*
 * Implements CategorySelector, which has no members, and is built from a CategoryLoader.
 */
package app.search.category;

import androidx.annotation.NonNull;

import app.search.api.CategoryLoader;

public class CategorySearchDelegate implements CategorySelector {

	public CategorySearchDelegate(@NonNull CategoryLoader useCase) {

	}

}
