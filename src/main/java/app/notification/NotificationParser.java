/*
 * Turns a push payload into a Notification subtype: the integer code picks the Jackson target
 * class and the JSON string is bound to it. Every recognised code writes one log line at error
 * level before binding. An unrecognised code skips all branches and the method returns null, so
 * callers must handle a null result. Malformed or mismatched JSON surfaces as an IOException from
 * readValue.
 */
package app.notification;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Objects;

import mobi.dalmetix.app.domain.models.Notification;

public final class NotificationParser {

    public static Notification parse(int notificationCode, @NonNull String json) throws IOException {
        // A null json fails fast here with a NullPointerException whose message is json, before
        // any mapper is made.
        Objects.requireNonNull(json, "json");
        // Stays null when no case matches, and that null is what the caller receives.
        Notification notification = null;
        // A fresh ObjectMapper per call, so nothing is shared between calls, at the cost of
        // rebuilding Jackson's configuration each time.
        ObjectMapper objectMapper = new ObjectMapper();
        // The case labels are constants on Notification, so they must be distinct compile-time
        // values; for example a code outside all ten cases falls through to return null.
        switch (notificationCode) {
            case Notification.NOTIFICATION_TYPE_CUSTOM_NOTIFICATION: {
                AppLog.log("Firebase in custom notification ", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.CustomNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_NEW_AVATAR_NOTIFICATION: {
                AppLog.log("Firebase in new avatar ", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.NewAvatarNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_UPDATE_NOTIFICATION: {
                AppLog.log("Firebase in update notification ", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.UpdateNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_RATING_AND_REVIEW_NOTIFICATION: {
                AppLog.log("Firebase in review notification ", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.ReviewAndRateNotifications.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_ACTION_AVATAR_DETAIL_NOTIFICATION: {
                AppLog.log("Firebase in action avatar detail notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.ActionAvatarDetailNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_WELCOME_MESSAGE_NOTIFICATION: {
                AppLog.log("Firebase in welcome message notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.WelcomeMessageNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_GENERIC_NOTIFICATION: {
                AppLog.log("Firebase in generic notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.GenericOpenActivityNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_DB_SYNC: {
                AppLog.log("Firebase in master reset notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.DbSynctNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_LOGOUT: {
                AppLog.log("Firebase in logout notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.LogoutNotification.class);
                break;
            }
            case Notification.NOTIFICATION_TYPE_APP_UPDATE: {
                AppLog.log("Firebase in app update notification", Log.ERROR);
                notification = objectMapper.readValue(json, Notification.AppUpdateNotification.class);
                break;
            }
        }
        // Returns the bound instance typed as the base Notification; callers downcast or dispatch
        // by its runtime type.
        return notification;
    }
}
