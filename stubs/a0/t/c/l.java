package a0.t.c;

/** Obfuscated name of kotlin.jvm.functions.Function1. */
public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
