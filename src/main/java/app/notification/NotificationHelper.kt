package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.feed.callbacks.ListItemListener
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.mobile.core.main.util.prefs.PreferenceHelper
import android.app.PendingIntent
import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.util.Random
import java.util.UUID
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity
import javax.inject.Inject
import mobi.dalmetix.app.domain.models.Notification
import app.injection.component.AppComponent
import mobi.dalmetix.app.IamHereApplication
import notification.repository.NotificationRepository

class NotificationHelper(private val context: Context): OpenableMediaPlayer.BitmapCallback {

    private var builder: NotificationCompat.Builder? = null
    private val channelId = "mobi.dalmetix.app"
    @Inject
    lateinit var settingsStore: NotificationRepository
    @Inject
    lateinit var repository: ListItemListener
    @Inject
    lateinit var tracker: PreferenceHelper
    @Inject
    lateinit var notifier: MediaPlayerFactory

    /**
     * Turns a push data message into a local notification: "type" picks the Notification subtype
     * (NotificationParser), the message is saved for the in-app list and marks it unread
     * (pref_8), and the title and detail text are posted with a tap that opens the list. An
     * unknown type or a payload that does not parse posts nothing. A DB_SYNC push schedules the
     * profile sync (PROFILE_SYNC_JOB) and a LOGOUT push the logout (LOGOUT_JOB, with its reason and
     * message) through the sync scheduler; neither is listed.
     */
    fun showNotification(data: Map<String, String>?) {
        val type = data?.get("type")?.toIntOrNull() ?: return
        val notification = try {
            NotificationParser.parse(type, ObjectMapper().writeValueAsString(data))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return
        when (notification) {
            is Notification.DbSynctNotification -> return repository.setLoading(notification.force)
            is Notification.LogoutNotification ->
                return repository.onItemAction(notification.logoutReason ?: "", notification.logoutMessage ?: "", notification.force)
        }
        if (notification.notificationId == null) notification.notificationId = UUID.randomUUID().toString()
        if (notification.time == 0L) notification.time = System.currentTimeMillis()
        settingsStore.saveNotification(notification)
        tracker.putBoolean("pref_8", true)
        val intent = Intent(context, NotificationsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_small_icon)
            .setContentTitle(notification.title)
            .setContentText(notification.getDetailMessage(context))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.getDetailMessage(context)))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // With a picture the notification is posted once the bitmap arrives (onBitmapLoaded).
        val imageUrl = notification.imageUrl
        if (imageUrl.isNullOrEmpty()) onBitmapLoaded(null)
        else notifier.createPlayer(imageUrl).loadBitmap(context, imageUrl, this)
    }

    private fun showNotification() {
        // Nothing is posted while builder is null.
        if (builder != null) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // Random id so that each notification is shown separately
                val randomNum = Random().nextInt(8999) + 1000
                notify(randomNum, builder!!.build())
            }
        }
    }

    /**
     * Attaches the loaded picture, if any, and then posts the notification.
     *
     * @param imageUrl
     */
    override fun onBitmapLoaded(imageUrl: Bitmap?) {
        // A null bitmap posts the notification without a picture. If setting the style fails, the
        // error is printed and the notification is still posted.
        imageUrl?.let { imageUrl1 ->
            try {
                builder!!.setStyle(NotificationCompat.BigPictureStyle().bigPicture(imageUrl1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        showNotification()
    }

    init {
        val component = (context.applicationContext as IamHereApplication).appComponent as AppComponent
        settingsStore = component.notificationRepositoryProvider.get() as NotificationRepository
        tracker = component.preferenceHelperProvider.get()
        repository = app.sync.scheduler2.SyncSchedulerImpl(tracker)
        notifier = component.mediaPlayerFactoryProvider.get()
        // Android O and later need a channel before posting. Creating the same channel id again
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                val notificationChannel = NotificationChannel(channelId, "Generic", NotificationManager.IMPORTANCE_DEFAULT)
                createNotificationChannel(notificationChannel)
            }
        }
    }

    companion object
}
