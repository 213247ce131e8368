package a0.t.d;

/** Obfuscated name of kotlin.jvm.internal.Lambda: base of the compiled lambdas, {@code new j(arity)}. */
public abstract class j<R> extends kotlin.jvm.internal.Lambda<R> {
    public j(int arity) {
        super(arity);
    }
}
