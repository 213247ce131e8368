/*
 * Gets place suggestions for a description near a location, passing along the id of the first
 * stored user.
 */
package app.search.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.dao.EntityDao;
import app.data.cloud.LocationSuggestionRepository;
import app.search.api.LocationSearch;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.User;

public class UserLocationSearcher implements LocationSearch {

	public final LocationSuggestionRepository searchSource;

	public final EntityDao<User> userSource;

	public UserLocationSearcher(@NonNull LocationSuggestionRepository searchSource,
								@NonNull EntityDao<User> userSource) {
		this.searchSource = searchSource;
		this.userSource = userSource;
	}

	@Nullable
	@Override
	public List<String> search(String description, Location userLocation) {
		String userId = null;
		// Only the first loaded user is used. With a null or empty list, the id stays null and is
		// passed on as null.
		List<User> users = userSource.loadAll();
		if (users != null && users.size() > 0) {
			userId = users.get(0).userId;
		}
		// Whatever the repository returns is passed back unchanged, including null.
		return searchSource.suggestPlaces(description, userId, userLocation);
	}
}
