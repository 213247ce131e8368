package app.ui.home.presentation;

import androidx.lifecycle.Observer;

import mobi.dalmetix.app.features_v3.newhomepage.presentation.CommunitiesPresenterImpl;

/**
 * On every change of the observed list, shows either the communities or the empty state,
 * depending on a stored preference
 */
public final
class CommunitiesObserver<T> implements Observer {
    public final CommunitiesPresenterImpl presenter;

    @Override
    public void onChanged(Object t) {
        // Defaults to false, so a missing preference shows the empty state.
        if (presenter.getPreferenceHelper().getBoolean("pref_8", false)) {
            presenter.view.showCommunities();
        } else {
            presenter.view.showEmptyState();
        }
    }

    public CommunitiesObserver(CommunitiesPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
