package app.favorites.view;

import android.view.View;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Each click forwards the favorite captured at construction to the presenter's listener; the clicked
 * view is ignored.
 */
public final class FavoriteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        this.presenter.getListener().onFavoriteClick(this.favorite);
    }

    public FavoriteClickListener(FavoritesPresenter presenter,Favorite favorite) {
        this.presenter = presenter;
        this.favorite = favorite;
    }

    public final FavoritesPresenter presenter;
    public final Favorite favorite;
}
