/*
 * Receives a single fetched community for the community page presenter. On success it stores the
 * community on the presenter before calling the view's showCommunityDetails, so
 * presenter.community already holds it when the view is called. On error it only prints the stack
 * trace and leaves the view unchanged.
 */
package app.community.page.ui;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter;

public final class CommunityFetchCallback extends SingleSubscriber {

    public final CommunityPagePresenter presenter;

    public CommunityFetchCallback(CommunityPagePresenter param) {
        presenter = param;
    }

    @Override
    public void onSuccess(Object o) {
        Community community = (Community) o;
        Intrinsics.checkParameterIsNotNull(community, "community");

        presenter.community = community;
        presenter.view.showCommunityDetails(community);
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "error");

        throwable.printStackTrace();
    }
}
