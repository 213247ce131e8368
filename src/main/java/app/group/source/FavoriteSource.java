/*
 * Abstraction exposing the stored favorites as LiveData that callers observe for changes.
 */
package app.group.source;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public interface FavoriteSource {

    LiveData<List<Favorite>> observeFavorites();
}
