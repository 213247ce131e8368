/*
 * Click listener that forwards any click on its view to the activity's onBackPressed, so the view
 * acts as a back button.
 */
package app.cause.details;

import android.view.View;

import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;

public class CauseDetailsBackListener implements View.OnClickListener {
    public final CauseDetailsActivity activity;

    public CauseDetailsBackListener(CauseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
