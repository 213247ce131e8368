package a0.t.d;

/** kotlin.jvm.internal.Intrinsics under the obfuscated package; same as {@link i}. */
public class Intrinsics extends i {
}
