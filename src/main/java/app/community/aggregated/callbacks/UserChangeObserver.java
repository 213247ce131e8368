/*
 * Reacts to a user change on the community page by choosing what the view shows. For a member, it
 * shows posts for the new user's id, the community id and its categories. If membership is false
 * or null, it shows the community page again. For one fixed community id, it resets the search
 * instead.
 */
package app.community.aggregated.callbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.community.page.ui.CommunityPageView;

import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl;

public final class UserChangeObserver<T> implements Observer {
    public final AggregatedCommunityDetailsPresenterImpl presenter;

    @Override
    public void onChanged(Object o) {
        User it = (User) o;
        // A null isMember goes straight to the non-member path; only a true value shows posts.
        if (this.presenter.requireCommunity().isMember != null) {
            Boolean personal = this.presenter.requireCommunity().isMember;
            if (personal != null) {
                if (personal.booleanValue()) {
                    CommunityPageView view = this.presenter.view;
                    // The user is read only on the member path, where a null user throws. The
                    // non-member path never reads it.
                    if (it != null) {
                        String userId = it.userId;
                        Intrinsics.checkExpressionValueIsNotNull(userId, "it!!.userId");
                        view.showPosts(userId, this.presenter.requireCommunity().id, this.presenter.requireCommunity().categories);
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        // Exact string comparison of the loaded community's id against a fixed id.
        if (!Intrinsics.areEqual(this.presenter.requireCommunity().id, "5d7cd0ca0962b026e282bf4b")) {
            AggregatedCommunityDetailsPresenterImpl current = this.presenter;
            current.view.showCommunity2(current.requireCommunity());
        } else {
            this.presenter.view.resetSearch();
        }
    }

    public UserChangeObserver(AggregatedCommunityDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
