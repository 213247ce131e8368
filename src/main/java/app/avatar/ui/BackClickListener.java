/*
 * Click handler that passes every click, whichever view was clicked, on to the creation activity's
 * onBackPressed.
 */
package app.avatar.ui;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CreateAvatarActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public BackClickListener(CreateAvatarActivity activity) {
        this.activity = activity;
    }
}
