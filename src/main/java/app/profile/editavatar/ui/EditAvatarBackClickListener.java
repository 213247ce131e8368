/*
 * Routes a back-button click to the stored EditAvatarActivity's onBackPressed, the same method the
 * system back key calls; the clicked View is ignored.
 */
package app.profile.editavatar.ui;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;

public final class EditAvatarBackClickListener implements View.OnClickListener {

    public final EditAvatarActivity activity;

    public EditAvatarBackClickListener(EditAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
