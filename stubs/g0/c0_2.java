package g0;

/** Obfuscated name of rx.Subscription (RxJava 1.3.8): {@code g()} = isUnsubscribed, {@code h()} = unsubscribe. */
public interface c0_2 extends rx.Subscription {
    default boolean g() {
        return isUnsubscribed();
    }

    default void h() {
        unsubscribe();
    }

    static c0_2 of(rx.Subscription s) {
        if (s == null || s instanceof c0_2) return (c0_2) s;
        return new c0_2() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }
}
