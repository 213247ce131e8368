package t.b.d.a;

import app.log.AppLog;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

/**
 * R8's GeneratedOutlineSupport for this app: the string-building and logging sequences R8 pulled out of
 * their callers. The logging ones go to the app's logger {@link AppLog}.
 */
public final class a {
    private a() {
    }

    /** new StringBuilder(prefix) */
    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }

    /** prefix + value */
    public static String a(String prefix, Object value) {
        return prefix + value;
    }

    /** Logs prefix + value at the level. */
    public static void a(String prefix, String value, int level) {
        AppLog.log(prefix + value, level);
    }

    /** Logs the builder's text + value at the level. */
    public static void a(StringBuilder builder, Object value, int level) {
        builder.append(value);
        AppLog.log(builder.toString(), level);
    }

    /** Logs the builder's text + the list's size at the level. */
    public static void a(List<?> list, StringBuilder builder, int level) {
        builder.append(list.size());
        AppLog.log(builder.toString(), level);
    }

    /** Log.e(tag, builder's text + value) */
    public static void b(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    /** A map holding one entry. */
    public static <K, V> HashMap<K, V> d(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
