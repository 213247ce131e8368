/*
 * Checks the threading and error routing of RxSingleUseCase when it is given a one-thread pool as
 * its executor. Each test subclasses the use case so that buildUseCase returns a Single. It
 * executes that Single with a Recorder, waits for the pool to drain, and idles the Robolectric
 * main looper so that callbacks posted there run before the asserts. Recorder keeps the last value
 * or error and the thread each callback ran on.
 */
package app.core.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.SingleSubscriber;
import rx.Single;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxSingleUseCaseTest {

    /**
     * Fields stay null for a callback that never ran, which the failure test uses to show
     * onSuccess was not called.
     */
    static final class Recorder extends SingleSubscriber<String> {
        String value;
        Throwable error;
        Thread thread;

        @Override
        public void onSuccess(String value) {
            this.value = value;
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
            thread = Thread.currentThread();
        }
    }

    /**
     * One core thread, one maximum thread, a one-second keep-alive and an unbounded queue, so the
     * work runs on a single pool thread.
     */
    private static ThreadPoolExecutor executor() {
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * Order matters: shutdown stops new tasks but lets queued work finish, awaitTermination waits
     * up to 5 seconds for it, and only then is the main looper idled, so a result posted to the
     * main thread is already queued when idle runs.
     */
    private static void runToEnd(ThreadPoolExecutor executor) throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request runs off the main thread and its answer reaches the subscriber on the main thread. */
    @Test
    public void answerComesBackOnTheMainThread() throws Exception {
        ThreadPoolExecutor executor = executor();
        // One-element array so the lambda can record which thread ran the callable.
        Thread[] worker = new Thread[1];
        RxSingleUseCase<String> useCase = new RxSingleUseCase<String>(executor) {
            @Override
            public Single<String> buildUseCase() {
                return Single.fromCallable(() -> {
                    worker[0] = Thread.currentThread();
                    return "done";
                });
            }
        };
        Recorder recorder = new Recorder();
        useCase.execute(recorder);
        runToEnd(executor);

        assertEquals("done", recorder.value);
        // The answer arrives on the main looper's thread, while the next check shows the callable
        // itself ran on another thread.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertEquals(false, worker[0] == Looper.getMainLooper().getThread());
    }

    /** A failing request reaches the subscriber's error callback, not its success callback. */
    @Test
    public void failureGoesToTheErrorCallback() throws Exception {
        ThreadPoolExecutor executor = executor();
        IllegalStateException failure = new IllegalStateException("User is not created!");
        RxSingleUseCase<String> useCase = new RxSingleUseCase<String>(executor) {
            @Override
            public Single<String> buildUseCase() {
                return Single.error(failure);
            }
        };
        Recorder recorder = new Recorder();
        useCase.execute(recorder);
        runToEnd(executor);

        assertNull(recorder.value);
        // assertSame demands the very exception instance in onError, not a wrapped one.
        assertSame(failure, recorder.error);
    }
}
