/*
 * Names the bookmark screen's presenter as a BasePresenter that drives a FavoritesView.
 */
package mobi.dalmetix.app.features_v2.bookmark.presentation

import app.favorites.view.FavoritesView

import mobi.dalmetix.app.core.base.BasePresenter

abstract class BookmarkContract {
    abstract class Presenter: BasePresenter<FavoritesView>()
}
