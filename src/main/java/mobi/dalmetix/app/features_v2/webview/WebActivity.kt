/*
 * Shows a web page inside this activity under a toolbar titled by the caller. The companion
 * start() writes the "title" and "url" extras, and onCreate reads them back. onCreate inflates the
 * layout, looks up the views, and configures the WebView's scripting, popup and storage settings.
 * It then attaches the chrome and view clients and finally loads the url. findCachedView is a
 * separate lookup helper that remembers views by resource id in a map it creates on first use.
 */
package mobi.dalmetix.app.features_v2.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.browser.BrowserWebViewClient
import app.common.ui.views.payment.web.NavigationClickListener
import app.common.ui.views.components.browser.CustomWebChromeClient
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import util.view.text.font.ToolbarFontUtils

class WebActivity : DaggerBaseActivity() {

    lateinit var webView: WebView
    lateinit var chromeClient: CustomWebChromeClient
    lateinit var childLayout: RelativeLayout
    lateinit var browserLayout: RelativeLayout
    lateinit var titleText: TextView
    /**
     * Stays null until the first findCachedView call, which creates it.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        run {
            // Clearing this flag means the window is not laid out full screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setContentView(R.layout.activity_webview)
            browserLayout = findViewById<View>(R.id.mainBrowserLayout) as RelativeLayout
            childLayout = findViewById<View>(R.id.mainAdChildLayout) as RelativeLayout
            titleText = findViewById<View>(R.id.mainTitleText) as TextView
            // Both extras are the ones written by start(), so launching this activity any other
            // way must supply "title" and "url" as strings.
            val title: String = intent.getStringExtra("title")
            val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
            toolbar.title = title
            ToolbarFontUtils.applyFont(toolbar, "fonts/Muli-Bold.ttf")
            setSupportActionBar(toolbar)

            toolbar.setNavigationOnClickListener(NavigationClickListener(this))

            val url: String = intent.getStringExtra("url")
            webView = findViewById<View>(R.id.webview) as WebView

            // Enable Javascript
            webView.settings.javaScriptEnabled = true

            // With multiple windows supported below, a page's request for a new window is reported
            // to the chrome client through onCreateWindow.
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.setGeolocationEnabled(false)
            // In compatibility mode the WebView lets the platform decide which insecure
            // subresources may load on a secure page.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.setSupportMultipleWindows(true)

            webView.settings.setAppCacheEnabled(true)
            webView.settings.databaseEnabled = true
            webView.settings.domStorageEnabled = true

            // getDatabasePath resolves both names inside the app's private database directory, so
            // the cache and database files live there.
            webView.settings.setAppCachePath(applicationContext.getDatabasePath("myAppCache").absolutePath)
            webView.settings.databasePath = applicationContext.getDatabasePath("myDatabase").absolutePath

            // The chrome client receives the child layout, browser layout and title view, so those
            // lookups must happen before this line.
            chromeClient = CustomWebChromeClient(this, childLayout, browserLayout, titleText)
            webView.webChromeClient = chromeClient
            webView.webViewClient = BrowserWebViewClient(this)
            // Loading comes last so that the first page's events reach the clients set above.
            webView.loadUrl(url)

        }
    }

    /**
     * On a miss the view is found with findViewById and stored. A stored null still counts as a
     * miss, so an id missing from the layout is searched again on every call.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    companion object {

        /**
         * Adds the two extras that onCreate reads and starts the activity from the given context.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
