/*
 * Turns any click on the view it is registered on into a call to the create-event activity's
 * onBackPressed, so that view acts as a back button.
 */
package app.event.create;

import android.view.View;

import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;

public class CreateEventBackListener implements View.OnClickListener {

    public final CreateEventActivity activity;

    public CreateEventBackListener(CreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
