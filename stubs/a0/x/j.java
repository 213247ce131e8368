package a0.x;

/** Obfuscated name of kotlin.text.StringsKt: {@code b(a, b, ignoreCase)} = equals, {@code b(s, prefix, ignoreCase, mask)} = startsWith$default. */
public final class j {
    private j() {
    }

    public static boolean b(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean b(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (defaultsMask & 2) == 0 && ignoreCase);
    }
}
