/*
 * Feeds the bookmark screen from four favorite streams once the presenter is created. onCreated
 * observes each stream with lifecycleOwner and a TabObserver holding a fixed index. That observer
 * forwards every update to the view's showFavorites under the tab the index names.
 */
package mobi.dalmetix.app.features_v2.bookmark.presentation

import androidx.lifecycle.Observer

import app.favorites.repository.FavoriteRepository
import app.favorites.view.FavoritesView

import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.Tab

class BookmarkPresenterImpl(val favoritesManager: FavoriteRepository) : BookmarkContract.Presenter() {
    override fun onCreated() {
        favoritesManager.observeFavoritesByTab(Tab.PEOPLE)
                .observe(lifecycleOwner, TabObserver(0, this))
        favoritesManager.observeFavoritesByTab(Tab.BUSINESS)
                .observe(lifecycleOwner, TabObserver(1, this))
        // Index 2 receives the full favorites list rather than a per-tab query, and TabObserver
        // shows it under Tab.EVENT.
        favoritesManager.observeAllFavorites()
                .observe(lifecycleOwner, TabObserver(2, this))
        favoritesManager.observeFavoritesByEntity(Entity.CAUSE)
                .observe(lifecycleOwner, TabObserver(3, this))

    }

    override fun onDestroyed() {
    }

    // Forwards each list to the view under the tab picked by its index: people, business, event, cause.
    class TabObserver(private val tabIndex: Int, private val presenter: BookmarkPresenterImpl) : Observer<Any> {
        /**
         * Both the view and the data are cast on each update, and an index outside 0 to 3 throws.
         */
        override fun onChanged(data: Any?) =
                when (tabIndex) {
                    0 -> (presenter.view as FavoritesView).showFavorites(Tab.PEOPLE, data as List<Favorite>?)
                    1 -> (presenter.view as FavoritesView).showFavorites(Tab.BUSINESS, data as List<Favorite>?)
                    2 -> (presenter.view as FavoritesView).showFavorites(Tab.EVENT, data as List<Favorite>?)
                    3 -> (presenter.view as FavoritesView).showFavorites(Tab.CAUSE, data as List<Favorite>?)
                    else -> throw NullPointerException()
                }


    }
}
