/*
 * On any click, ignores the clicked view and passes the activity stored at construction to
 * CommunityDetailsActivity's static finishActivity.
 */
package app.community.details.ui;

import android.view.View;

import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity;

public final class CommunityDetailsClickListener
        implements View.OnClickListener {
    public final CommunityDetailsActivity activity;

    public CommunityDetailsClickListener(CommunityDetailsActivity param) {
        activity = param;
    }

    @Override
    public final void onClick(View view) {
        CommunityDetailsActivity.finishActivity(activity);
    }
}
