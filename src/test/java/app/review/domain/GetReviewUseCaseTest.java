/*
 * Runs GetReviewUseCase with a user repository that returns a given list, and a proxied
 * ReviewService whose one supported method echoes its three arguments into the review's userName.
 * Any other service method throws UnsupportedOperationException. The test waits for one result, so
 * the assertion can read back the exact arguments the use case passed.
 */
package app.review.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

/** The user's own review of an avatar is fetched by the user's reviewer id; without a user it fails. */
@RunWith(RobolectricTestRunner.class)
public class GetReviewUseCaseTest {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final List<Object> results = new ArrayList<>();

    private ReviewService reviews() {
        return (ReviewService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ReviewService.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("getReviewByReviewerAvatarId")) throw new UnsupportedOperationException(method.getName());
                    Review review = new Review();
                    // Joins the arguments with slashes, e.g. "avatars/a1/reviewer-7", so the order
                    // and value of each one can be checked.
                    review.userName = args[0] + "/" + args[1] + "/" + args[2];
                    return rx.Single.fromCallable(() -> review);
                });
    }

    private void run(List<User> users) throws InterruptedException {
        // A single-method interface written as a lambda that returns the given list as a Single.
        UserRepository userRepository = () -> rx.Single.fromCallable(() -> users);
        new GetReviewUseCase(executor, userRepository, reviews()).execute("avatars", "a1", new rx.SingleSubscriber<Review>() {
            @Override public void onSuccess(Review review) { results.add(review.userName); }
            @Override public void onError(Throwable error) { results.add(error); }
        });
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fetchesTheReviewOfTheCurrentUser() throws InterruptedException {
        User user = new User();
        // The third argument sent to the service is the user's language field, as the expected
        // "avatars/a1/reviewer-7" shows.
        user.language = "reviewer-7";
        run(Collections.singletonList(user));
        assertEquals(Collections.singletonList("avatars/a1/reviewer-7"), results);
    }

    @Test
    public void failsWithoutAUser() throws InterruptedException {
        run(Collections.emptyList());
        // An empty user list ends on the error path with IllegalStateException.
        assertTrue(results.get(0) instanceof IllegalStateException);
    }
}
