package app.notification;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Objects;

import mobi.dalmetix.app.domain.models.Notification;

/**
 * Turns notification JSON into the Notification subtype chosen by a numeric code.
 */
public final class NotificationParser {

    /**
     * Codes 1 to 10 each pick one subtype. Any other code returns null without reading the JSON.
     * Malformed JSON, or JSON that does not fit the chosen subtype, throws IOException from
     * Jackson.
     */
    public static Notification parse(int notificationCode, @NonNull String json) throws IOException {
        // The @NonNull annotation checks nothing at runtime. This makes a null json fail at once
        // with a NullPointerException named "json".
        Objects.requireNonNull(json, "json");
        Notification notification = null;
        // A new mapper with default configuration is built on every call, so no mapper state is
        // shared between calls.
        ObjectMapper objectMapper = new ObjectMapper();
        switch (notificationCode) {
            case 1: {
                t.b.b.c.a.a("Firebase in custom notification ", 6);
                notification = objectMapper.readValue(json, Notification.CustomNotification.class);
                break;
            }
            case 2: {
                t.b.b.c.a.a("Firebase in new avatar ", 6);
                notification = objectMapper.readValue(json, Notification.NewAvatarNotification.class);
                break;
            }
            case 3: {
                t.b.b.c.a.a("Firebase in update notification ", 6);
                notification = objectMapper.readValue(json, Notification.UpdateNotification.class);
                break;
            }
            case 4: {
                t.b.b.c.a.a("Firebase in review notification ", 6);
                notification = objectMapper.readValue(json, Notification.ReviewAndRateNotifications.class);
                break;
            }
            case 5: {
                t.b.b.c.a.a("Firebase in action avatar detail notification", 6);
                notification = objectMapper.readValue(json, Notification.ActionAvatarDetailNotification.class);
                break;
            }
            case 6: {
                t.b.b.c.a.a("Firebase in welcome message notification", 6);
                notification = objectMapper.readValue(json, Notification.WelcomeMessageNotification.class);
                break;
            }
            case 7: {
                t.b.b.c.a.a("Firebase in generic notification", 6);
                notification = objectMapper.readValue(json, Notification.GenericOpenActivityNotification.class);
                break;
            }
            case 8: {
                t.b.b.c.a.a("Firebase in master reset notification", 6);
                // Code 8 is read as DbSynctNotification.
                notification = objectMapper.readValue(json, Notification.DbSynctNotification.class);
                break;
            }
            case 9: {
                t.b.b.c.a.a("Firebase in logout notification", 6);
                notification = objectMapper.readValue(json, Notification.LogoutNotification.class);
                break;
            }
            case 10: {
                t.b.b.c.a.a("Firebase in app update notification", 6);
                notification = objectMapper.readValue(json, Notification.AppUpdateNotification.class);
                break;
            }
        }
        return notification;
    }
}
