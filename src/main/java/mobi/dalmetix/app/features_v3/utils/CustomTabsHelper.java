/*
 * Picks a browser package that can host a Custom Tabs session: it finds the default web handler,
 * keeps each handler that also exposes the Custom Tabs service, and prefers the default among
 * those.
 */
package mobi.dalmetix.app.features_v3.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The Custom Tabs package lookup. */
public final class CustomTabsHelper {
    /**
     * The private constructor stops this holder of static lookups from being instantiated.
     */
    private CustomTabsHelper() {
    }

    /** A browser that serves Custom Tabs, the default one first, or null. */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(view, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null ? defaultInfo.activityInfo.packageName : null;
        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            // setPackage limits service resolution to this handler's own package, so only browsers
            // that provide the service are kept.
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
            service.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) supporting.add(info.activityInfo.packageName);
        }
        if (supporting.isEmpty()) return null;
        // Example: if A and B both support the service and B is the default, B is returned; if the
        // default lacks it, A, the first in query order, is returned.
        if (defaultPackage != null && supporting.contains(defaultPackage)) return defaultPackage;
        return supporting.get(0);
    }
}
