/*
 * Loads a web registration page into a WebView, using a query URL built from the intent extras,
 * and lets that page report back through a JavaScript bridge named "Android". The bridge callbacks
 * show alert dialogs whose confirmation finishes the activity. Back navigation is layered: an open
 * chrome-client overlay is hidden first, then the web history is walked back, and finally a cancel
 * confirmation is shown whose answer arrives in onResult. The lateinit views and clients are
 * assigned in onCreate, so back and key handling depend on onCreate having run.
 */
package mobi.dalmetix.app.features_v2.payment.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.ui.dialog.CustomConfirmationDialog
import app.ui.dialog.SimpleAlertDialog
import app.common.ui.views.components.browser.CustomWebChromeClient
import app.common.ui.views.payment.web.NavigationClickListener
import app.common.ui.views.payment.web.PaymentWebViewClient
import java.io.File
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity

class PaymentActivity : DaggerBaseActivity(), CustomConfirmationDialog.ConfirmationListener {
    lateinit var myWebView: WebView
    lateinit var myWebChromeClient: CustomWebChromeClient
    lateinit var childLayout: RelativeLayout
    lateinit var browserLayout: RelativeLayout
    lateinit var titleText: TextView

    /**
     * The order matters: an open overlay is closed before web history is walked back, and only
     * with neither left is the user asked to cancel. This activity is the dialog listener, so the
     * answer comes back through onResult.
     */
    override fun onBackPressed() {
        if (myWebChromeClient.overlayLayout.visibility == View.VISIBLE) {
            myWebChromeClient.hide()
        } else if (myWebView.canGoBack()) {
            myWebView.goBack()
        } else {
            CustomConfirmationDialog.show(
                supportFragmentManager,
                getString(R.string.title_cancel_payment),
                getString(R.string.message_cancel_payment), this
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<DaggerBaseActivity>.onCreate(savedInstanceState)

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_payment_screen)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener(
            NavigationClickListener(this)
        )

        this.browserLayout = findViewById<View>(R.id.mainBrowserLayout) as RelativeLayout
        this.childLayout = findViewById<View>(R.id.mainAdChildLayout) as RelativeLayout
        this.titleText = findViewById<View>(R.id.mainTitleText) as TextView

        // Only the string extras are percent-encoded, so a value such as "A&B" cannot add query
        // parameters. Uri.encode returns null for a missing extra, and StringBuilder then appends
        // the text "null". Phone and amount are appended as plain numbers, with defaults of 0 and
        // -1.0; an amount of 250.5 gives "&amount=250.5".
        val url: String = StringBuilder("https://web.payments.example:8085/register?user_id=")
            .append(Uri.encode(getIntent().getStringExtra("user_id")))
            .append("&avatar_id=")
            .append(
                Uri.encode(getIntent().getStringExtra("avatar_id"))
            )
            .append("&event_id=")
            .append(Uri.encode(getIntent().getStringExtra("event_id")))
            .append("&join_as=")
            .append(Uri.encode(getIntent().getStringExtra("join_as")))
            .append("&name=")
            .append(Uri.encode(getIntent().getStringExtra("avatar_name")))
            .append("&phone=")
            .append(getIntent().getLongExtra("phone", 0))
            .append("&amount=")
            .append(getIntent().getDoubleExtra("amount", -1.0))
            .toString()

        this.myWebView = findViewById<View>(R.id.webview) as WebView
        val webSettings: WebSettings = this.myWebView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setGeolocationEnabled(false)
        // An HTTPS page is blocked from loading any HTTP subresource.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        // Together with automatic window opening, script window requests go to the WebChromeClient
        // set below.
        webSettings.setSupportMultipleWindows(true)
        webSettings.setAppCacheEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true)

        // The cache path and the database path are both resolved inside the app's database
        // directory.
        val appCacheDir: File =
            getApplicationContext().getDatabasePath("myAppCache")
        webSettings.setAppCachePath(appCacheDir.getAbsolutePath())

        val dbDir: File = getApplicationContext().getDatabasePath("myDatabase")
        webSettings.setDatabasePath(dbDir.getAbsolutePath())

        // The overlay of this client is what the back handling checks before it uses web history.
        this.myWebChromeClient =
            CustomWebChromeClient(this, this.childLayout, this.browserLayout, this.titleText)
        this.myWebView.setWebChromeClient(this.myWebChromeClient)
        this.myWebView.setWebViewClient(PaymentWebViewClient())
        // Page script reaches WebAppInterface as window.Android, and only its @JavascriptInterface
        // methods are callable from the page.
        this.myWebView.addJavascriptInterface(WebAppInterface(this), "Android")
        this.myWebView.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A Back key press closes the overlay or goes back in the web history
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (this.myWebChromeClient.overlayLayout.visibility == View.VISIBLE) {
                        this.myWebChromeClient.hide()
                    } else if (this.myWebView.canGoBack()) {
                        this.myWebView.goBack()
                    } else {
                        // The overlay and history checks above have already failed, so this lands
                        // in the confirmation branch of onBackPressed.
                        onBackPressed()
                    }
                    return true
                }
            }
        }

        // If it wasn't a Back key press, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A refusal leaves the page open, while a confirmation runs the base back handling, bypassing
     * the override above.
     */
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            super.onBackPressed()
        }
    }

    /**
     * Being inner gives the bridge access to getString, supportFragmentManager and finish of the
     * enclosing activity.
     */
    inner class WebAppInterface(private val mContext: Context) {
        @JavascriptInterface
        fun onJoinError(message: String?) {
            var defaultMessage = getString(R.string.message_registration_error)
            // A null or empty message from the page falls back to the localized default text.
            if (message != null && !message.isEmpty()) {
                defaultMessage = message
            }

            SimpleAlertDialog.show(
                supportFragmentManager,
                getString(R.string.title_registration_error),
                defaultMessage,
                object : SimpleAlertDialog.OnConfirmListener {
                    // Confirming the error alert closes the page and the activity.
                    override fun onConfirm() {
                        finish()
                    }
                })
        }

        @JavascriptInterface
        fun onJoinSuccess() {
            SimpleAlertDialog.show(
                supportFragmentManager,
                getString(R.string.title_registration_success),
                getString(R.string.message_registration_success),
                object : SimpleAlertDialog.OnConfirmListener {
                    // Success ends the flow the same way, by finishing the activity once the alert
                    // is confirmed.
                    override fun onConfirm() {
                        finish()
                    }
                })
        }

        @JavascriptInterface
        fun showToast(toast: String) {
            // The toast uses the context passed at construction, which is this activity.
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }
    }
}
