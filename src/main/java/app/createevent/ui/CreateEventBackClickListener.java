/*
 * Forwards a back-button click to the static CreateEventActivity.onBackClicked, passing the
 * activity captured at construction; the clicked View is ignored.
 */
package app.createevent.ui;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity;

public final class CreateEventBackClickListener implements View.OnClickListener {

    public final CreateEventActivity activity;

    public CreateEventBackClickListener(CreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateEventActivity.onBackClicked(activity);
    }
}
