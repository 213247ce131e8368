/*
 * Handles the notifications screen's back button, adding a jump to the new home page when needed.
 */
package app.notifications.presentation;

import android.content.Intent;
import android.view.View;

import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

public class BackClickListener implements View.OnClickListener {
    public final NotificationsActivity activity;

    public BackClickListener(
            NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        // isTaskRoot is checked after onBackPressed on the same activity; when it is the root of
        // its task, no earlier screen exists in that task, so the home page is opened.
        if (activity.isTaskRoot()) {
            activity.startActivity(
                    new Intent(activity,
                            NewHomePageActivity.class));
        }
    }
}
