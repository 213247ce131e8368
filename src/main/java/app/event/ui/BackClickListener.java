/*
 * Forwards any click on the view it is set on to the held activity's onBackPressed, so the click
 * behaves like the system Back key.
 */
package app.event.ui;

import android.view.View;

import mobi.dalmetix.app.features.event.presentation.SelectEventLocationActivity;

public class BackClickListener implements View.OnClickListener {

    public final SelectEventLocationActivity activity;

    public BackClickListener(SelectEventLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
