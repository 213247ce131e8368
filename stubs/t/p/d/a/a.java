package t.p.d.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that R8 merged into one obfuscated class, told apart by their argument types:
 * dagger-android's (only MyPinFragment still calls it)
 * {@code AndroidSupportInjection.inject}, the Custom Tabs package lookup,
 * and the app's toolbar-font and share helpers.
 */
public final class a {
    private a() {
    }

    /** AndroidSupportInjection.inject */
    public static void a(androidx.fragment.app.Fragment fragment) {
        dagger.android.support.AndroidSupportInjection.inject(fragment);
    }

    /** The app's toolbar-font helper: sets the font at the asset path on the toolbar's text views. */
    public static void a(ViewGroup toolbar, String fontAssetPath) {
        Typeface typeface = Typeface.createFromAsset(toolbar.getContext().getAssets(), fontAssetPath);
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View child = toolbar.getChildAt(index);
            if (child instanceof TextView) ((TextView) child).setTypeface(typeface);
        }
    }

    /** The app's share helper: offers the name, description and link as text to the apps that can send it. */
    public static void a(String link, String name, String description, String imageUrl, Activity activity) {
        StringBuilder text = new StringBuilder();
        if (name != null) text.append(name).append('\n');
        if (description != null) text.append(description).append('\n');
        if (link != null) text.append(link);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, name);
        share.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        activity.startActivity(Intent.createChooser(share, null));
    }

    /** CustomTabsHelper.getPackageNameToUse: a browser that serves Custom Tabs, the default one first, or null. */
    public static String b(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(view, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null ? defaultInfo.activityInfo.packageName : null;
        List<String> supporting = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            Intent service = new Intent("android.support.customtabs.action.CustomTabsService");
            service.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) != null) supporting.add(info.activityInfo.packageName);
        }
        if (supporting.isEmpty()) return null;
        if (defaultPackage != null && supporting.contains(defaultPackage)) return defaultPackage;
        return supporting.get(0);
    }
}
