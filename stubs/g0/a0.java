package g0;

/** Second obfuscated name of rx.SingleSubscriber (RxJava 1.3.8); same as {@link a0_2}. */
public abstract class a0<T> extends a0_2<T> {
}
