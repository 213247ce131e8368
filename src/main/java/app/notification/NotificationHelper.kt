package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.feed.callbacks.ListItemListener
import app.media.MediaPlayerFactory
import app.media.OpenableMediaPlayer
import app.preferences.PreferenceHelper
import java.util.Random
import javax.inject.Inject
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
    override fun onBitmap(imageUrl: Bitmap?) {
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
        (context.applicationContext as IamHereApplication).appComponent.inject(this)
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
