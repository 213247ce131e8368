/*
 * Tests the like operations of PostRepositoryImpl with only its two query collaborators real;
 * every other constructor argument is null. Both queries run on a one-thread executor against a
 * dynamic proxy of PostRepository. The proxy logs each call with its arguments, answers
 * getPostLikes with one avatar and any other method with a success map. Results come back through
 * a callback into a list, which await polls while draining the main looper, so each operation is
 * followed by await before its assertion.
 */
package app.post.impl;

import static org.junit.Assert.assertEquals;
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

import app.post.tasks.PostAvatarLookupQuery;
import app.post.tasks.PostLikesQuery;
import app.post.tasks.PostRepository;
import mobi.dalmetix.app.domain.models.Avatar;
import reactive.ResultCallback;

/** Likes of a post through PostRepositoryImpl: like (with the community), unlike, who liked. */
@RunWith(RobolectricTestRunner.class)
public class PostRepositoryImplLikesTest {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final List<Object> calls = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    /**
     * The log entry is the method name plus its argument list, so the test sees which backend
     * method an operation chose and with what values.
     */
    private final PostRepository store = (PostRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{PostRepository.class}, (proxy, method, args) -> {
                calls.add(method.getName() + Arrays.asList(args));
                if (method.getName().equals("getPostLikes")) {
                    Avatar liker = new Avatar();
                    liker.avatarId = "avatar-7";
                    return rx.Single.fromCallable(() -> Collections.singletonList(liker));
                }
                return rx.Single.fromCallable(() -> Collections.singletonMap("status", "success"));
            });

    private final PostRepositoryImpl posts = new PostRepositoryImpl(null, null, null, null, null, null,
            new PostAvatarLookupQuery(executor, store), null, new PostLikesQuery(executor, store), null, null, null);

    private <T> ResultCallback<T> collect() {
        return new ResultCallback<T>() {
            @Override public void onSuccess(T value) { results.add(value); }
            @Override public void onError(Throwable error) { results.add(error); }
        };
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper on each pass in
     * case the callback is posted there. It then removes the oldest result, and throws
     * IndexOutOfBoundsException if none arrived.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    @Test
    public void likeSendsTheCommunityAndUnlikeDoesNot() throws InterruptedException {
        posts.likePost("post-1", "user-1", "community-1", "avatar-1", collect());
        assertEquals("success", ((Map<?, ?>) await()).get("status"));
        posts.unlikePost("post-1", "user-1", "community-1", "avatar-1", collect());
        assertEquals("success", ((Map<?, ?>) await()).get("status"));
        // Liking passes the community id through to getPostAvatars; unliking calls getAvatarLookup
        // without it.
        assertEquals(Arrays.asList("getPostAvatars[post-1, user-1, community-1, avatar-1]",
                "getAvatarLookup[post-1, user-1, avatar-1]"), calls);
    }

    @Test
    public void likesListTheAvatarsThatLiked() throws InterruptedException {
        posts.getPostLikes("post-1", collect());
        List<?> likers = (List<?>) await();
        assertEquals("avatar-7", ((Avatar) likers.get(0)).avatarId);
    }

    /**
     * The null avatar fails synchronously inside likePost, on the calling thread, since the test
     * neither awaits nor catches.
     */
    @Test(expected = NullPointerException.class)
    public void likeWithoutAnAvatarIsRefused() {
        posts.likePost("post-1", "user-1", "community-1", null, collect());
    }
}
