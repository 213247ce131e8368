package a0;

/** Obfuscated name of kotlin.Unit: {@code n.a} = Unit.INSTANCE. */
public final class n {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n() {
    }
}
