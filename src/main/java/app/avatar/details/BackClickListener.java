/*
 * Click listener that hands any click on its view to the activity's back handling, so the view
 * acts as a back button.
 */
package app.avatar.details;

import android.view.View;

import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;

public class BackClickListener implements View.OnClickListener {

    public final AvatarDetailsActivity activity;

    public BackClickListener(AvatarDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
