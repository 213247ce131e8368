package app.common.ui.views.components.browser

import android.app.Activity
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Chrome client of the payment browser: a page that opens a new window (for example a payment
 * provider's popup) gets it in the overlay layout, over the main browser; [hide] closes it again.
 */
class CustomWebChromeClient(
    private val activity: Activity,
    val overlayLayout: RelativeLayout,
    private val browserLayout: RelativeLayout,
    private val titleText: TextView
) : WebChromeClient() {

    private var popup: WebView? = null

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // A popup that opens a window itself stays: the new window is its child.
        popup?.takeIf { it !== view }?.let { overlayLayout.removeView(it); it.destroy() }
        val child = WebView(activity)
        child.settings.javaScriptEnabled = true
        child.webChromeClient = this
        child.webViewClient = view.webViewClient
        overlayLayout.addView(child, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        popup = child
        overlayLayout.visibility = View.VISIBLE
        browserLayout.visibility = View.GONE
        (resultMsg.obj as WebView.WebViewTransport).webView = child
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView) {
        hide()
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        titleText.text = title
    }

    /** Closes the popup window and shows the main browser again. */
    fun hide() {
        popup?.let {
            overlayLayout.removeView(it)
            it.destroy()
        }
        popup = null
        overlayLayout.visibility = View.GONE
        browserLayout.visibility = View.VISIBLE
    }
}
