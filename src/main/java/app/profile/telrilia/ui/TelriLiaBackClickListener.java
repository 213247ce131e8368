/*
 * Sends a back-button click to the stored TelriLiaActivity's onBackPressed; the clicked View is
 * ignored.
 */
package app.profile.telrilia.ui;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity;

public final class TelriLiaBackClickListener implements View.OnClickListener {

    public final TelriLiaActivity activity;

    public TelriLiaBackClickListener(TelriLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
