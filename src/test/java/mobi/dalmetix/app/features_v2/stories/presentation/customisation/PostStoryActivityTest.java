package mobi.dalmetix.app.features_v2.stories.presentation.customisation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendRule;
import app.backend.Wait;
import org.greenrobot.eventbus.EventBus;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;

/** A text post: written on TextPostActivity, finished on PostStoryActivity (location, topic, as the user) and published. */
@RunWith(RobolectricTestRunner.class)
public class PostStoryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        butterknife.internal.Debounce.reset();
    }

    @Test
    public void aTextPostIsWrittenFinishedAndPublished() throws InterruptedException {
        TextPostActivity text = Robolectric.buildActivity(TextPostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TextPostActivity.class).putExtra("tab_type", Tab.PEOPLE)).setup().get();
        ((EditText) text.findViewById(R.id.edit_text_content)).setText("  Fresh bread at the corner  ");
        text.findViewById(R.id.text_view_next).performClick();
        Intent next = shadowOf(text).getNextStartedActivity();
        assertEquals(PostStoryActivity.class.getName(), next.getComponent().getClassName());

        PostStoryActivity screen = Robolectric.buildActivity(PostStoryActivity.class, next).setup().get();
        Address corner = new Address();
        corner.formattedAddress = "Corner Street, Pune";
        corner.latitude = 18.52;
        corner.longitude = 73.85;
        screen.onAddressSelected(corner);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User user = new User();
        user.userId = "user-1";
        user.language = "avatar-1"; // the profile avatar
        // the user and the circle's one topic "Food" as the presenter hands them to the screen; then the post button
        screen.setUser(user);
        screen.setTopics(java.util.Collections.singletonList("Food"));
        screen.postAvatarAdapter.setSelectedPosition(0);
        screen.findViewById(R.id.text_view_post_story).performClick();
        Wait.until("the post is published and the screen closes", screen::isFinishing);
        List<ObjectNode> posts = backend.api().stored("posts");
        assertEquals(1, posts.size());
        assertEquals("Fresh bread at the corner", posts.get(0).path("text").asText());
        assertEquals("Food", posts.get(0).path("category").asText());
        assertEquals("user-1", posts.get(0).path("user_id").asText());
    }

    /** An image story: the cropper opens first; the chosen place and caption go with the post to PostStoryActivity. */
    @Test
    public void anImageStoryOpensTheCropperAndHandsItsPostOn() {
        CustomiseStoryActivity story = Robolectric.buildActivity(CustomiseStoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomiseStoryActivity.class).putExtra("tab_type", Tab.STORY)).setup().get();
        assertEquals(203, shadowOf(story).getNextStartedActivityForResult().requestCode);
        Address corner = new Address();
        corner.formattedAddress = "Corner Street, Pune";
        corner.area = "Corner Street";
        story.onAddressSelected(corner);
        ((EditText) story.findViewById(R.id.edit_text_caption)).setText(" Morning bake ");
        story.submitPost();
        Intent next = shadowOf(story).getNextStartedActivity();
        assertEquals(PostStoryActivity.class.getName(), next.getComponent().getClassName());
        PostStoryActivity.LaunchPostStoryEvent event = EventBus.getDefault().getStickyEvent(PostStoryActivity.LaunchPostStoryEvent.class);
        assertEquals("Morning bake", event.getPost().getMessage());
        assertEquals("image", event.getPost().getPostType());
    }
}
