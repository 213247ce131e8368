/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming data message is logged and passed to
 * NotificationHelper to be shown. Each new token is given to Applozic, sent to Applozic's server
 * when the user is registered there, and stored on the event tracker as the user property "token".
 * The other callbacks read the fields without checks, so onCreate has to set both of them first.
 */
package mobi.dalmetix.app.features.cloudmessaging

import app.log.AppLog
import android.util.Log

import com.applozic.mobicomkit.Applozic
import com.applozic.mobicomkit.api.account.register.RegisterUserClientService
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mobi.dalmetix.app.IamHereApplication
import app.tracking.EventTracker
import app.injection.component.AppComponent
import app.notification.NotificationHelper

open class FcmListenerService : FirebaseMessagingService() {
    private lateinit var tokenStore: EventTracker
    private var notificationHelper: NotificationHelper? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        AppLog.log(
            "FCM Message data:" + remoteMessage!!.data,
            Log.INFO
        )
        notificationHelper!!.showNotification(remoteMessage!!.data)
    }

    override fun onCreate() {
        super.onCreate()
        // The cast expects the application to be IamHereApplication; any other application type
        // throws ClassCastException while the service is being created.
        tokenStore = ((application as IamHereApplication).appComponent
            as AppComponent).eventTrackerProvider.get()
        notificationHelper = NotificationHelper(applicationContext)
    }

    /**
     * Receives a new FCM token and hands it to Applozic and the token store.
     */
    override fun onNewToken(token: String) {
        AppLog.log("New FcmToken", Log.ERROR)

        AppLog.log("Update FcmToken", Log.ERROR)
        Applozic.getInstance(this).setDeviceRegistrationId(token)

        AppLog.log("Is registered:" + MobiComUserPreference.getInstance(this).isRegistered, Log.ERROR)

        // Only registered users get the server update, and its exception is caught, so the token
        // is still stored on the tracker below even if that call fails.
        if (MobiComUserPreference.getInstance(this).isRegistered) {
            try {
                RegisterUserClientService(this).updatePushNotificationId(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tokenStore.setUserProperty("token", token)
    }
}
