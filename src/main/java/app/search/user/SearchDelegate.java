/*
 * SearchComponent implementation whose constructor takes a category repository, a user store and a
 * category cache; it declares no other members.
 */
package app.search.user;

import androidx.annotation.NonNull;

import app.data.dao.CategoryCache;
import app.data.dao.EntityDao;
import app.data.cloud.CategoryRepository;
import app.search.api.SearchComponent;

import mobi.dalmetix.app.domain.models.User;

 public class SearchDelegate implements SearchComponent {

	 public SearchDelegate(@NonNull CategoryRepository categoryService, @NonNull EntityDao<User> userSource, @NonNull CategoryCache categoryCache) {

	 }
}
