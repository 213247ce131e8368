package t.b.d.a;

/**
 * R8's GeneratedOutlineSupport for this app: the string-building sequence R8 pulled out of its one
 * remaining caller (the other outlines are written back in their callers).
 */
public final class a {
    private a() {
    }

    /** prefix + value */
    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
