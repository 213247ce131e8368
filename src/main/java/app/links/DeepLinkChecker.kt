package app.links

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity

/**
 * Opens the page a share link (ShareLinks: http://share.example/avatar/<id>, /cause/<id>; the
 * event page's /event/<id>; with an optional community_id) points at, above the home screen. A screen started from such a link hands
 * it here instead of going to its usual next screen.
 */
object DeepLinkChecker {

    /** True when the intent carried a share link and its page was opened. */
    @JvmStatic
    fun handle(context: Context, intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        val segments = uri.pathSegments
        if (segments.size < 2) return false
        val communityId = uri.getQueryParameter("community_id")
        val stack = TaskStackBuilder.create(context).addNextIntent(Intent(context, NewHomePageActivity::class.java))
        when (segments[0]) {
            "avatar" -> AvatarDetailsActivity.launchFromShare(context, stack, segments[1], communityId, null, 0)
            "cause" -> CauseDetailsActivity.startFromShare(context, stack, segments[1], communityId, 0)
            "event" -> EventDetailsActivity.startFromShare(context, stack, segments[1], communityId, 0)
            else -> return false
        }
        return true
    }

    @JvmStatic
    fun check(context: Context, intent: Intent?): Boolean = handle(context, intent)

    @JvmStatic
    fun tryHandle(activity: Activity?, intent: Intent?): Boolean = activity != null && handle(activity, intent)
}
