package t.b.b.a;

import android.content.Context;

/**
 * The app's chat helper around Applozic (its obfuscated name): one per process, holding the application
 * context ({@code a_5}) that the Applozic calls take.
 */
public final class a {
    private static a instance;

    public final Context a_5;

    private a(Context context) {
        Context application = context.getApplicationContext();
        this.a_5 = application != null ? application : context;
    }

    /** The helper for this process. */
    public static synchronized a a(Context context) {
        if (instance == null) instance = new a(context);
        return instance;
    }
}
