package app.share

import android.content.Context
import android.content.Intent

/**
 * Shares a link through the system share sheet: the title, the text and the link go out as one
 * plain-text message (the image url is only added when there is no link).
 */
object ShareHelper {
    @JvmStatic
    fun shareCommunity(link: String?, title: String?, message: String?, imageUrl: String?, context: Context) {
        val text = listOfNotNull(title, message, link ?: imageUrl).filter { it.isNotEmpty() }.joinToString("\n")
        val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (title != null) shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        context.startActivity(Intent.createChooser(shareIntent, null))
    }
}
