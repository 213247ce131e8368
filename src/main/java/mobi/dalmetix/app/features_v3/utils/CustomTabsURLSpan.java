/*
 * A link span that opens its URL in a Chrome Custom Tab showing the page title, restricted to the
 * browser package chosen by CustomTabsHelper. If building or launching the tab throws, it prints
 * the stack trace and falls back to URLSpan's own click handling for the same view.
 */
package mobi.dalmetix.app.features_v3.utils;

import android.content.Context;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsURLSpan extends URLSpan {
    /**
     * The tab is launched from this stored context, not from the clicked view's context.
     */
    public final Context context;

    public CustomTabsURLSpan(String url, Context context) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String url = getURL();
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            // The tab is pinned to the package that CustomTabsHelper.getPackageNameToUse picks for this context.
            customTabsIntent.intent.setPackage(CustomTabsHelper.getPackageNameToUse(this.context));
            customTabsIntent.launchUrl(this.context, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
            super.onClick(view);
        }
    }
}
