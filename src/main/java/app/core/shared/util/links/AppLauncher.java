package app.core.shared.util.links;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app at its launcher screen, as a tap on its icon does.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void launch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
