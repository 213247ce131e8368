package app.backend;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** For tests: runs the main looper (letting background work and the backend stand-in answer) until a condition holds. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 1000 && !ok; i++) { // about 10 s of real time for the background work, on a busy machine too
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            ok = done.getAsBoolean();
        }
        assertTrue(what, ok);
    }

    /** Until the object's own field, declared by its class, is set (a presenter keeps its request's answer in a private one). */
    public static void untilSet(String what, Object owner, String field) throws Exception {
        java.lang.reflect.Field value = owner.getClass().getDeclaredField(field);
        value.setAccessible(true);
        until(what, () -> {
            try {
                return value.get(owner) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
