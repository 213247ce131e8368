/*
 * Contract for showing the favorites that belong to one given tab.
 */
package app.favorites.view;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;

public interface FavoritesView {
    void showFavorites(Tab tab, List<? extends Favorite> favoriteContent);
}
