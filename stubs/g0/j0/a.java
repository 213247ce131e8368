package g0.j0;

import java.util.concurrent.Executor;

/** Obfuscated name of rx.schedulers.Schedulers (RxJava 1.3.8): {@code a(Executor)} = from. */
public final class a {
    private a() {
    }

    public static rx.Scheduler a(Executor executor) {
        return rx.schedulers.Schedulers.from(executor);
    }
}
