/*
 * Click listener that hands every click straight to the event notification activity's
 * onBackPressed, letting a view on that screen act as its back control.
 */
package app.event.notification;

import android.view.View;

import mobi.dalmetix.app.features.event.presentation.eventnotification.EventNotificationActivity;

public class EventNotificationBackListener implements View.OnClickListener {

    public final EventNotificationActivity activity;

    public EventNotificationBackListener(EventNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
