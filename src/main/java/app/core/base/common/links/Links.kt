package app.core.base.common.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the app.
 */
class Links {
    companion object {
        /**
         * Opens the url in the browser; a null url opens this app's store page (the "update now"
         * of the app update screen), in the store app when there is one.
         */
        fun open(context: Context, url: String?) {
            val target = url ?: "market://details?id=" + context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
            } catch (e: ActivityNotFoundException) {
                if (url != null) throw e
                context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
            }
        }
    }
}
