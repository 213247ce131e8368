package t.l.a.a.o.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands for com.evernote.android.job.util.support.PersistableBundleCompat (android-job 1.4.2):
 * a_5 is its backing map, a(key, default)=getString.
 */
public class b {
    public final Map<String, Object> a_5 = new HashMap<>();

    public b() {
    }

    public b(com.evernote.android.job.util.support.PersistableBundleCompat real) {
        if (real != null) {
            for (String key : real.keySet()) {
                a_5.put(key, real.get(key));
            }
        }
    }

    /** getString */
    public String a(String key, String defaultValue) {
        Object value = a_5.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public com.evernote.android.job.util.support.PersistableBundleCompat toReal() {
        com.evernote.android.job.util.support.PersistableBundleCompat real =
                new com.evernote.android.job.util.support.PersistableBundleCompat();
        for (Map.Entry<String, Object> e : a_5.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Integer) real.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) real.putLong(e.getKey(), (Long) v);
            else if (v instanceof Boolean) real.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Double) real.putDouble(e.getKey(), (Double) v);
            else if (v != null) real.putString(e.getKey(), v.toString());
        }
        return real;
    }
}
