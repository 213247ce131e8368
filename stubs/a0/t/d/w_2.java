package a0.t.d;

/** Obfuscated name of kotlin.jvm.internal.Ref.ObjectRef: a mutable cell captured by a lambda; {@code c} = element. */
public final class w_2 implements java.io.Serializable {
    public Object c;

    @Override
    public String toString() {
        return String.valueOf(c);
    }
}
