package mobi.dalmetix.app.features_v2.stories.presentation;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v3.HomeScreens;

/** A story opened by id (as a notification names it): it shows the post, takes a like and two comments, each naming its commenter, and one comment is deleted. */
@RunWith(RobolectricTestRunner.class)
public class StoriesViewActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theStoryTakesALikeAndTwoCommentsOfWhichOneIsDeleted() throws Exception {
        butterknife.internal.Debounce.reset();
        AvatarDetailsActivityTest.Server server = backend.server(); // Ada signed in
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada's Bakery\",\"avatar_type\":\"business\"}").get("_id").asText();
        String postId = server.call("POST", "/4.0/posts", "{\"user_id\":\"u-1\",\"text\":\"Fresh bread\",\"category\":\"Food\",\"media_type\":\"text\","
                + "\"background\":\"#3366CC\",\"entity\":\"avatar\",\"entity_id\":\"" + card + "\"}").path("_id").asText(); // her card's post
        StoriesViewActivity viewer = Robolectric.buildActivity(StoriesViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoriesViewActivity.class).putExtra(StoriesViewActivity.EXTRA_POST_ID, postId)).setup().get();
        until("the story", () -> HomeScreens.shows(viewer.getWindow().getDecorView(), "Fresh bread"));
        assertEquals("Food", ((TextView) viewer.findViewById(R.id.text_view_topic)).getText().toString());

        viewer.findViewById(R.id.image_view_likes).performClick();
        until("the like counted", () -> "1".contentEquals(((TextView) viewer.findViewById(R.id.text_view_likes)).getText()));
        viewer.findViewById(R.id.text_view_comment).performClick();
        RecyclerView comments = viewer.findViewById(R.id.stories_comments);
        for (String comment : new String[]{"Smells great", "Open on Sunday?"}) {
            butterknife.internal.Debounce.reset();
            ((EditText) viewer.findViewById(R.id.edit_text_comment)).setText(comment);
            viewer.findViewById(R.id.image_send).performClick();
            until("the comment listed with its commenter, her card", () -> HomeScreens.shows(comments, "Ada's Bakery  " + comment));
        }
        assertEquals(2, comments.getChildCount());
        viewer.onCommentDelete(0, viewer.commentAdapter.getComments().get(0)); // its row menu's delete
        until("one comment left", () -> comments.getChildCount() == 1 && !HomeScreens.shows(comments, "Ada's Bakery  Smells great"));
        assertEquals(1, server.call("GET", "/4.0/posts/" + postId, null).path("likes").asInt());
        assertEquals(1, server.call("GET", "/4.0/posts/" + postId + "/comment", null).size());
    }
}
