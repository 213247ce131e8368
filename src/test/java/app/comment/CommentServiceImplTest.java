package app.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.cloud.comment.CommentDao;
import app.cloud.comment.mapper.CommentFromRetrofitMapper;
import app.cloud.comment.mapper.CommentToRetrofitMapper;
import app.comment.data.CommentRepositoryImpl;
import app.comment.impl.CommentServiceImpl;
import app.comment.usecase.AddCommentTask;
import app.comment.usecase.DeleteCommentTask;
import app.comment.usecase.GetCommentsTask;
import app.data.dao.AvatarStore;
import app.links.DateParser;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Comment;
import mobi.dalmetix.app.domain.models.Media;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Comments on a post through CommentServiceImpl against the backend stand-in: add, list, delete. */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceImplTest {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final List<Object> results = new ArrayList<>();
    @Rule
    public final BackendRule backend = new BackendRule();
    private CommentService service;

    /** The device's avatar store, holding the commenter's avatar. */
    private final AvatarStore avatars = new AvatarStore() {
        @Override public int findIdByName(String name) { return 0; }
        @Override public void insert(Avatar item) { }
        @Override public void insertAll(List<Avatar> items) { }
        @Override public List<Avatar> loadAll() {
            Avatar avatar = new Avatar();
            avatar.avatarId = "avatar-1";
            avatar.nickname = "Ann";
            avatar.tagline = "Baker";
            return Collections.singletonList(avatar);
        }
        @Override public rx.Observable<List<Avatar>> getAll() { return null; }
        @Override public rx.Single<List<Avatar>> queryAll() { return null; }
        @Override public void update(Avatar item) { }
        @Override public void delete(Avatar item) { }
        @Override public void deleteAll() { }
        @Override public LiveData<List<Avatar>> observeAll() { return null; }
    };

    @Before
    public void setUp() throws Exception {
        Mapper<String, Media> pictureMapper = new Mapper<String, Media>() {
            @Override public Media map(String url) { return null; }
        };
        CommentDao cloud = new CommentDao(BackendClient.apiClient(RuntimeEnvironment.getApplication()),
                new CommentFromRetrofitMapper(pictureMapper), new CommentToRetrofitMapper());
        CommentRepositoryImpl repository = new CommentRepositoryImpl(cloud, avatars);
        service = new CommentServiceImpl(new AddCommentTask(executor, repository), new GetCommentsTask(executor, repository),
                new DeleteCommentTask(executor, repository));
    }

    private String newPost() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "4.0/posts")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"message\":\"Fresh bread\"}")).build())
                .execute().body().string();
        return backend.api().json.readTree(body).path("_id").asText();
    }

    private <T> rx.SingleSubscriber<T> collect() {
        return new rx.SingleSubscriber<T>() {
            @Override public void onSuccess(T value) { results.add(value); }
            @Override public void onError(Throwable error) { results.add(error); }
        };
    }

    private Object await() throws InterruptedException {
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.remove(0);
    }

    @Test
    public void commentIsAddedListedAndDeleted() throws Exception {
        String postId = newPost();
        service.addComment(postId, "user-1", "avatar-1", null, "Smells great", collect());
        Comment added = (Comment) await();
        assertNotNull(added.id);
        assertEquals("Smells great", added.message);
        assertEquals("Ann", added.avatarName);
        assertEquals("Baker", added.avatarDescription);
        assertNotNull(DateParser.parse(added.getCreateTime()));

        service.getComments(postId, collect());
        List<?> listed = (List<?>) await();
        assertEquals(1, listed.size());
        assertEquals(added.id, ((Comment) listed.get(0)).id);

        service.deleteComment(postId, added.id, new rx.CompletableSubscriber() {
            @Override public void onCompleted() { results.add("deleted"); }
            @Override public void onError(Throwable error) { results.add(error); }
            @Override public void onSubscribe(rx.Subscription subscription) { }
        });
        assertEquals("deleted", await());
        service.getComments(postId, collect());
        assertTrue(((List<?>) await()).isEmpty());
    }

    @Test
    public void commentOnAMissingPostIsAnError() throws Exception {
        service.addComment("no-such-post", "user-1", "avatar-1", null, "Hello", collect());
        assertTrue(await() instanceof RuntimeException);
    }
}
