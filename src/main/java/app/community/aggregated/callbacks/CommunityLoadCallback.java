/*
 * Receives a loaded community, stores it on the presenter, then asks the view to show its details.
 */
package app.community.aggregated.callbacks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl;

public final class CommunityLoadCallback extends SingleSubscriber<Community> {
    public CommunityLoadCallback(AggregatedCommunityDetailsPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Community community) {
        if (community != null) {
            // The community is stored before the view is told. Anything the view reads back from
            // the presenter during showCommunityDetails2 therefore already sees the new community.
            presenter.setLoadedCommunity(community);
            presenter.view.showCommunityDetails2(community);
        } else {
            // A null community is not allowed, and this null check throws.
            Intrinsics.checkNotNullParameter(community, "community");
            throw null;
        }

    }

    @Override
    public void onError(Throwable error) {
        // Errors are only printed. The view is not told, so the screen keeps what it showed
        // before.
        if (error != null) {
            error.printStackTrace();
        } else {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
        }
    }

    public final AggregatedCommunityDetailsPresenterImpl presenter;
}
