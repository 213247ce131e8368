/*
 * Click listener that sends any click on its view to the join-requests activity's onBackPressed,
 * giving that screen a back button.
 */
package app.event.details;

import android.view.View;

import mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsActivity;

public final class JoinRequestsBackClickListener implements View.OnClickListener {
   public final JoinRequestsActivity activity;

   @Override
   public final void onClick(View view) {
      activity.onBackPressed();
   }

   public JoinRequestsBackClickListener(JoinRequestsActivity activity) {
      this.activity = activity;
   }
}
