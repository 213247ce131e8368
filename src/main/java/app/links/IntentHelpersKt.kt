/*
 * Opens web addresses, dials phone numbers and shares plain text, each by starting an activity
 * from the given context. openUrl adds a scheme when one is missing and tries a Custom Tab,
 * falling back to a plain view intent if that throws; dialPhone logs an analytics event before
 * opening the dialer.
 */
@file:JvmName("IntentHelpersKt")

package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import mobi.dalmetix.app.IamHereApplication

fun openUrl(context: Context, url: String?) {
    url?.let {
        if (it.isNotEmpty()) {
            val url: String = if (!it.startsWith("http://") && !it.startsWith("https://")) {
                "http://$it"
            } else it

            try {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.setPackage(mobi.dalmetix.app.features_v3.utils.CustomTabsHelper.getPackageNameToUse(context))
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } catch (e: Exception) {
                // Any exception from building or launching the Custom Tab lands here, and the same
                // URI goes to a generic view intent.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }
        }
    }
}

fun dialPhone(context: Context, phoneNumber: String) {
    // The application context must be an IamHereApplication, or this cast throws before anything
    // is dialed.
    val activity: IamHereApplication = context.applicationContext as IamHereApplication
    activity.analyticsTracker.logSimpleEvent("Call")
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    context.startActivity(intent)
}

fun shareText(context: Context, message: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    shareIntent.type = "text/plain"
    context.startActivity(Intent.createChooser(shareIntent, null))
}
