package app.profile.telrilia.ui;

import kotlin.jvm.internal.Intrinsics;
import g0.a0_2;
import unnamed.AvatarsObserver;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl;

/**
 * On a non-null User, chooses which list to load from the view's current tab and, for events, the
 * current page.
 */
public final class CurrentUserObserver extends a0_2 {

    public final TelriLiaPresenterImpl presenter;

    public CurrentUserObserver(TelriLiaPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void a(Object o) {
        User user = (User) o;
        if (user != null) {
            // The user's id becomes currentQuery, which the joined-events request below reads.
            presenter.currentQuery = user.userId;

            // Throws if user.name is null, even though the name is not used further here.
            Intrinsics.checkExpressionValueIsNotNull((Object) user.name, "user.name");
            Tab tabType = presenter.view.getTab();
            // A null tab, or ordinal 0 or above 4, loads nothing.
            if (tabType != null) {
                switch (tabType.ordinal()) {
                    case 1:
                        presenter.dbAccessManager.getAvatarsByType(AvatarType.AVATAR_TYPE_PEOPLE).observe(presenter.lifecycleOwner, new AvatarsObserver<>(0, this));
                        return;
                    case 2:
                        // Only tab ordinal 2 depends on the page: page 0 observes events, page 1
                        // requests joined events through a callback, and other pages load nothing.
                        switch (presenter.view.getCurrentPage()) {
                            case 0:
                                presenter.eventManager.getEvents().observe(presenter.lifecycleOwner, new LannoBexObserver<>(this));
                                return;
                            case 1:
                                presenter.eventManager.getJoinedEvents(presenter.currentQuery, presenter.new JoinedEventsCallback());
                            default:
                                return;
                        }
                    case 3:
                        presenter.dbAccessManager.getAvatarsByType(AvatarType.AVATAR_TYPE_BUSINESS).observe(presenter.lifecycleOwner, new AvatarsObserver<>(1, this));
                        return;
                    case 4:
                        presenter.causeManager.getCauses().observe(presenter.lifecycleOwner, new CausesObserver<>(this));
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
    public void a(Throwable th) {

    }
}
