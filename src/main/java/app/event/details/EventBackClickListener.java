/*
 * Click listener that calls the event detail activity's onBackPressed on any click, so the view
 * acts as a back button.
 */
package app.event.details;

import android.view.View;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;

public class EventBackClickListener implements View.OnClickListener {

   public final EventDetailsActivity activity;

   public EventBackClickListener(EventDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onBackPressed();
   }
}
