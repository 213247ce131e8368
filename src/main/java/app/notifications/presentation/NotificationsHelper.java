/*
 * Accepts a context yet holds no state and has no methods.
 */
package app.notifications.presentation;

import android.content.Context;

import androidx.annotation.NonNull;

public class NotificationsHelper {

    public NotificationsHelper(@NonNull Context context) {
    }

}
