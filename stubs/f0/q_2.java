package f0;

/** Obfuscated name of retrofit2.Utils (package-private in the library): {@code a(o, msg)} = checkNotNull. */
public final class q_2 {
    private q_2() {
    }

    public static <T> T a(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }
}
