/*
 * Observes User changes for the cause presenter: each new User is stored on the presenter, then
 * the cause is requested again with the view's id, community name and favorite flag, delivered to
 * a fresh CauseLoadCallback.
 */
package app.cause.details;

import androidx.lifecycle.Observer;

import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl;

public final class FavoriteUserObserver<T> implements Observer<User> {
    public final CausePresenterImpl presenter;

    public FavoriteUserObserver(CausePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(User user) {
        presenter.user = user;
        presenter.causeManager.getCause(presenter.view.getCauseId(), presenter.view.getCommunityName(), presenter.view.isFavorite(),
                presenter.new CauseLoadCallback());
    }
}
