/*
 * Runs LeaveEventUseCase on a one-thread pool with a proxy EventRepository. The proxy records each
 * call's name and arguments and answers with a Single of a map whose "status" is that method's
 * name. The subscriber appends the status, or the error, to results. await polls until something
 * arrives, idling the main looper each time so that callbacks posted there run. Tests check which
 * repository method the use case picks from the ids given, that the same use case still leaves
 * after a removal, and that executing without ids fails without calling the repository.
 */
package app.event.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An avatar leaves an event by itself; the event's moderator removes one; ids missing is an error. */
@RunWith(RobolectricTestRunner.class)
public class LeaveEventUseCaseTest {
    /**
     * JUnit creates a new test instance per test method, so the pool and both lists start fresh
     * for each test.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final List<Object> calls = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private final EventRepository repository = (EventRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{EventRepository.class}, (proxy, method, args) -> {
                // Recorded as name plus argument list, for example leaveEvent[avatar-1, event-1].
                calls.add(method.getName() + Arrays.asList(args));
                // fromCallable is lazy, so the map is built only when the use case subscribes.
                return rx.Single.fromCallable(() -> Collections.singletonMap("status", method.getName()));
            });

    private final rx.SingleSubscriber<Map<String, String>> subscriber = new rx.SingleSubscriber<Map<String, String>>() {
        @Override public void onSuccess(Map<String, String> value) { results.add(value.get("status")); }
        @Override public void onError(Throwable error) { results.add(error); }
    };

    /**
     * Up to 1000 rounds of 10 ms, about ten seconds, ending as soon as results has an entry; it
     * never fails itself, leaving that to the asserts after it.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void avatarLeavesTheEvent() throws InterruptedException {
        new LeaveEventUseCase(executor, repository).executeLeave("avatar-1", "event-1", subscriber);
        await();
        assertEquals(Collections.singletonList("leaveEvent[avatar-1, event-1]"), calls);
        assertEquals(Collections.singletonList("leaveEvent"), results);
    }

    @Test
    public void moderatorRemovesTheAvatar() throws InterruptedException {
        new LeaveEventUseCase(executor, repository).executeRemoval("avatar-1", "event-1", "owner-9", subscriber);
        await();
        // Only the repository call is checked here; the removal's result is not asserted.
        assertEquals(Collections.singletonList("removeAvatarFromEvent[avatar-1, event-1, owner-9]"), calls);
    }

    /** The app holds one use case for both (EventRepositoryImpl): a leave after a removal is still a leave. */
    @Test
    public void aLeaveAfterARemovalLeavesTheEvent() throws InterruptedException {
        LeaveEventUseCase useCase = new LeaveEventUseCase(executor, repository);
        useCase.executeRemoval("avatar-2", "event-1", "owner-9", subscriber);
        await();
        // Both lists are cleared so the second await waits for the new leave's result instead of
        // returning at once on the removal's.
        calls.clear();
        results.clear();
        useCase.executeLeave("avatar-1", "event-1", subscriber);
        await();
        assertEquals(Collections.singletonList("leaveEvent[avatar-1, event-1]"), calls);
    }

    @Test
    public void missingIdsAreAnError() throws InterruptedException {
        // Plain execute, with neither executeLeave nor executeRemoval first, supplies no ids: the
        // subscriber must get an IllegalStateException and the repository no call.
        new LeaveEventUseCase(executor, repository).execute(subscriber);
        await();
        assertTrue(calls.isEmpty());
        assertTrue(results.get(0) instanceof IllegalStateException);
    }
}
