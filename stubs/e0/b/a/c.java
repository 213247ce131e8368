package e0.b.a;

import org.greenrobot.eventbus.EventBus;

/**
 * Obfuscated name of org.greenrobot.eventbus.EventBus (3.2.0). {@code c()} = getDefault; the members hand on
 * to the real default bus. Subscribers annotate their methods with the real {@code @Subscribe}.
 */
public final class c {
    private static final c DEFAULT = new c(EventBus.getDefault());

    public final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault */
    public static c c() {
        return DEFAULT;
    }

    /** postSticky: every caller posts a launch event that a screen started next takes on registering */
    public void c(Object event) {
        bus.postSticky(event);
    }

    /** post */
    public void b(Object event) {
        bus.post(event);
    }

    /** removeAllStickyEvents */
    public void b() {
        bus.removeAllStickyEvents();
    }

    /** register */
    public void d(Object subscriber) {
        bus.register(subscriber);
    }

    /** unregister */
    public void e(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** isRegistered */
    public boolean a(Object subscriber) {
        return bus.isRegistered(subscriber);
    }
}
