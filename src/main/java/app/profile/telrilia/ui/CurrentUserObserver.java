package app.profile.telrilia.ui;

import kotlin.jvm.internal.Intrinsics;
import rx.SingleSubscriber;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl;

/**
 * On a non-null User, chooses which list to load from the view's current tab and, for events, the
 * current page.
 */
public final class CurrentUserObserver extends SingleSubscriber<User> {

    public final TelriLiaPresenterImpl presenter;

    public CurrentUserObserver(TelriLiaPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void onSuccess(User user) {
        if (user != null) {
            // The user's id becomes currentQuery, which the event and cause requests below read.
            presenter.currentQuery = user.userId;

            // Throws if user.firstName is null, even though the name is not used further here.
            Intrinsics.checkExpressionValueIsNotNull(user.firstName, "user.firstName");
            Tab tabType = presenter.view.getTab();
            // A null tab, or one other than the four avatar tabs, loads nothing.
            if (tabType != null) {
                switch (tabType) {
                    case PEOPLE:
                        presenter.dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_PEOPLE).observe(presenter.lifecycleOwner, new AvatarsObserver<>(0, this));
                        return;
                    case EVENT:
                        // Only the EVENT tab depends on the page: page 0 loads nearby events, page 1
                        // the user's events, and other pages load nothing.
                        switch (presenter.view.getCurrentPage()) {
                            case 0:
                                presenter.eventManager.getNearbyEvents(presenter.currentQuery, presenter.new EventsCallback());
                                return;
                            case 1:
                                presenter.eventManager.getEventsByUser(presenter.currentQuery, presenter.new EventsCallback());
                            default:
                                return;
                        }
                    case BUSINESS:
                        presenter.dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_BUSINESS).observe(presenter.lifecycleOwner, new AvatarsObserver<>(1, this));
                        return;
                    case CAUSE:
                        presenter.causeManager.getCausesByUser(presenter.currentQuery, presenter.new CausesCallback());
                        return;
                    default:
                }
            }
        }
    }

    /**
     * Errors delivered here are ignored.
     */
    @Override
    public void onError(Throwable th) {

    }
}
