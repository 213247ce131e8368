/*
 * Routes clicks on its view to the event list activity's onBackPressed, making that view behave as
 * a back button.
 */
package app.event.list;

import android.view.View;

import mobi.dalmetix.app.features.event.presentation.eventlist.EventListActivity;

public class EventListBackListener implements View.OnClickListener {

    public final EventListActivity activity;

    public EventListBackListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
