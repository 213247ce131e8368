package mobi.dalmetix.app.features_v2.stories.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.User;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A story opened by id (as a notification names it): it shows the post, a like and the comments reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class StoriesViewActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private String postId;

    @Before
    public void setUp() throws Exception {
        butterknife.internal.Debounce.reset();
        // the signed-in user, as the server and the device hold it
        User user = new User();
        user.userId = backend.api().json.readTree(post("v1/users", "{\"first_name\":\"Ann\"}")).path("_id").asText();
        user.language = "avatar-1"; // the profile avatar
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).getUserDiskDao().insert(user);
        app.getSharedPreferences("mobi.dalmetix.app.prefs", android.content.Context.MODE_PRIVATE).edit()
                .putString("applozic_user_id", user.userId).commit();
        postId = backend.api().json.readTree(post("4.0/posts", "{\"user_id\":\"baker-1\",\"text\":\"Fresh bread\",\"category\":\"Food\",\"type\":\"story\",\"media_type\":\"text\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.6,12.9]},\"contact_info\":{\"city\":\"Pune\"}}")).path("_id").asText();
    }

    private String post(String path, String json) throws java.io.IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
    }

    private com.fasterxml.jackson.databind.JsonNode get(String path) throws java.io.IOException {
        return backend.api().json.readTree(new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + path).build())
                .execute().body().string());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private StoriesViewActivity open() throws InterruptedException {
        StoriesViewActivity activity = Robolectric.buildActivity(StoriesViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoriesViewActivity.class).putExtra(StoriesViewActivity.EXTRA_POST_ID, postId)).setup().get();
        TextView message = activity.findViewById(R.id.text_view_message);
        await(() -> "Fresh bread".contentEquals(message.getText()));
        return activity;
    }

    @Test
    public void theStoryShowsAndALikeReachesTheBackend() throws Exception {
        StoriesViewActivity activity = open();
        assertEquals("Food", ((TextView) activity.findViewById(R.id.text_view_topic)).getText().toString());
        activity.findViewById(R.id.image_view_likes).performClick();
        TextView likes = activity.findViewById(R.id.text_view_likes);
        await(() -> "1".contentEquals(likes.getText()));
        assertEquals(1, get("4.0/posts/" + postId).path("likes").asInt());
    }

    @Test
    public void aCommentIsAddedListedAndDeleted() throws Exception {
        StoriesViewActivity activity = open();
        activity.findViewById(R.id.text_view_comment).performClick();
        await(() -> activity.commentAdapter.getComments() != null);
        ((EditText) activity.findViewById(R.id.edit_text_comment)).setText("Smells great");
        activity.findViewById(R.id.image_send).performClick();
        await(() -> activity.commentAdapter.getComments().size() == 1);
        assertEquals("Smells great", activity.commentAdapter.getComments().get(0).message);
        assertEquals("1", ((TextView) activity.findViewById(R.id.text_view_comment)).getText().toString());
        activity.onCommentDelete(0, activity.commentAdapter.getComments().get(0));
        await(() -> activity.commentAdapter.getComments().isEmpty());
        assertEquals(0, get("4.0/posts/" + postId).path("no_of_comments").asInt());
    }
}
