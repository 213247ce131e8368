/*
 * Drives the story viewer against the fake backend. The tests create cards, events and posts over
 * HTTP-like calls, then reach the viewer in three ways: by post id, from a card page's story grid
 * through `tapTheCardPagesFirstStory`, or from the home's story row through `openTheStoryGroup`.
 * Each then taps, likes, comments or acts on the viewer and checks both the screen and what the
 * backend stored. Because ButterKnife debounces clicks, `Debounce.reset` is called before each
 * click that must count.
 */
package mobi.dalmetix.app.features_v2.stories.presentation;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomeMarkersTest;
import app.map.FakeMap;
import app.chat.ChatManager;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl;

/** A story opened by id (as a notification names it): it shows the post, takes a like and two comments, each naming its commenter, and one comment is deleted. */
@RunWith(RobolectricTestRunner.class)
public class StoriesViewActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theStoryTakesALikeAndTwoCommentsOfWhichOneIsDeleted() throws Exception {
        butterknife.internal.Debounce.reset();
        AvatarDetailsActivityTest.Server server = backend.server(); // Ada signed in
        // Ada's business card; its id ties the post that follows to the card, so comments appear
        // under the card's name.
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada's Bakery\",\"avatar_type\":\"business\"}").get("_id").asText();
        String postId = server.call("POST", "/4.0/posts", "{\"user_id\":\"u-1\",\"text\":\"Fresh bread\",\"category\":\"Food\",\"media_type\":\"text\","
                + "\"background\":\"#3366CC\",\"entity\":\"avatar\",\"entity_id\":\"" + card + "\"}").path("_id").asText(); // her card's post
        // Opened only by the post id extra, the way a notification opens it.
        StoriesViewActivity viewer = Robolectric.buildActivity(StoriesViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoriesViewActivity.class).putExtra(StoriesViewActivity.EXTRA_POST_ID, postId)).setup().get();
        until("the story", () -> HomeScreens.shows(viewer.getWindow().getDecorView(), "Fresh bread"));
        assertEquals("Food", ((TextView) viewer.findViewById(R.id.text_view_topic)).getText().toString());

        viewer.findViewById(R.id.image_view_likes).performClick();
        // The like count text must read "1" once the like is recorded.
        until("the like counted", () -> "1".contentEquals(((TextView) viewer.findViewById(R.id.text_view_likes)).getText()));
        viewer.findViewById(R.id.text_view_comment).performClick();
        until("the comments loaded", () -> viewer.commentAdapter.getComments() != null); // as a user waits: a later load would drop a sent comment
        RecyclerView comments = viewer.findViewById(R.id.stories_comments);
        for (String comment : new String[]{"Smells great", "Open on Sunday?"}) {
            butterknife.internal.Debounce.reset();
            ((EditText) viewer.findViewById(R.id.edit_text_comment)).setText(comment);
            viewer.findViewById(R.id.image_send).performClick();
            // A row reads the commenter's card name, two spaces, then the comment.
            until("the comment listed with its commenter, her card", () -> HomeScreens.shows(comments, "Ada's Bakery  " + comment));
        }
        assertEquals(2, comments.getChildCount());
        // Deletes the first comment, as its row menu would.
        viewer.onCommentDelete(0, viewer.commentAdapter.getComments().get(0)); // its row menu's delete
        until("one comment left", () -> comments.getChildCount() == 1 && !HomeScreens.shows(comments, "Ada's Bakery  Smells great"));
        // The backend must hold the one like and only the comment that was not deleted.
        assertEquals(1, server.call("GET", "/4.0/posts/" + postId, null).path("likes").asInt());
        assertEquals(1, server.call("GET", "/4.0/posts/" + postId + "/comment", null).size());
    }

    /** The stories of a card's page, opened from its story grid's first cell: a tap shows the next story, and after the last the viewer closes. */
    @Test
    public void theCardPagesStoriesShowOneAfterTheOther() throws Exception {
        // Two text stories, so one tap moves to the second and the next tap closes the viewer.
        AvatarDetailsActivity page = tapTheCardPagesFirstStory("Fresh bread", "Open on Sunday");
        StoriesViewActivity viewer = Robolectric.buildActivity(StoriesViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView story = viewer.findViewById(R.id.text_view_message);
        // Compared with the order of the page adapter's stories, not the order in which they were
        // posted.
        until("the first story", () -> page.detailsAdapter.stories.get(0).getMessage().contentEquals(story.getText()));
        butterknife.internal.Debounce.reset();
        // A tap on the overlay advances to the next story.
        viewer.findViewById(R.id.frame_container_overlay).performClick();
        until("the second story", () -> page.detailsAdapter.stories.get(1).getMessage().contentEquals(story.getText()));
        butterknife.internal.Debounce.reset();
        viewer.findViewById(R.id.frame_container_overlay).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** The card page's story opened from its story grid, the viewer then recreated (as on a rotation): it shows the same story again and stays open. */
    @Test
    public void theCardPagesStoryStaysShownWhenTheViewerIsRecreated() throws Exception {
        AvatarDetailsActivity page = tapTheCardPagesFirstStory("Fresh bread");
        ActivityController<StoriesViewActivity> viewer = Robolectric.buildActivity(StoriesViewActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        until("the story", () -> "Fresh bread".contentEquals(((TextView) viewer.get().findViewById(R.id.text_view_message)).getText()));
        // `recreate` destroys the activity and builds a new one with its saved state; the story
        // must show again and the viewer must not finish.
        viewer.recreate();
        until("the story again", () -> "Fresh bread".contentEquals(((TextView) viewer.get().findViewById(R.id.text_view_message)).getText()));
        assertFalse(viewer.get().isFinishing());
    }

    /** Ada's Bakery with these text stories: its page, opened as a card tap opens it, once the first cell of its story grid is tapped. */
    private AvatarDetailsActivity tapTheCardPagesFirstStory(String... texts) throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // A new business card for u-1; each text becomes one text post of that card.
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada's Bakery\",\"avatar_type\":\"business\"}").get("_id").asText();
        for (String text : texts) {
            server.call("POST", "/4.0/posts", "{\"user_id\":\"u-1\",\"text\":\"" + text + "\",\"media_type\":\"text\",\"background\":\"#3366CC\","
                    + "\"entity\":\"avatar\",\"entity_id\":\"" + card + "\"}");
        }
        // A plain activity starts the card page, so the intent comes from `launchCommunity`
        // itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AvatarDetailsActivity.launchCommunity(host, card, null, AvatarType.AVATAR_TYPE_BUSINESS, -1, null);
        AvatarDetailsActivity page = Robolectric.buildActivity(AvatarDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the page holds as many stories as were posted.
        until("the card's stories", () -> page.detailsAdapter.stories.size() == texts.length);
        RecyclerView grid = page.findViewById(R.id.recycler_view_avatar_details);
        grid.scrollToPosition(2); // the first row of the story grid
        // The holder at position 2 exists only once that row is laid out, so it can be clicked.
        until("the story grid laid out", () -> grid.findViewHolderForAdapterPosition(2) != null);
        butterknife.internal.Debounce.reset();
        // The first cell of the row starts the viewer; callers build it from the page's next
        // started activity.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_grid_1).performClick();
        return page;
    }

    /** The v2 home's story group, two posts around the user: a comment on the second post counts on that post, whose count was 0 while the first's was 1. */
    @Test
    public void aCommentOnTheSecondStoryOfAGroupCountsOnThatStory() throws Exception {
        butterknife.internal.Debounce.reset();
        HomeScreens.signIn("u1", "Asha");
        String first = null;
        for (String text : new String[]{"Fresh bread at the corner", "Street party tonight"}) {
            String id = HomeScreens.call(backend.api(), "u1", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + text + "\",\"background\":\"#3366CC\","
                    + "\"entity\":\"avatar\",\"entity_id\":\"a1\",\"user_id\":\"u1\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}").get("_id").asText();
            // Keeps the id of the first post so the comment can be put on it.
            if (first == null) first = id;
        }
        HomeScreens.call(backend.api(), "u1", "POST", "/4.0/posts/" + first + "/comment", "{\"user_id\":\"u1\",\"avatar_id\":\"a1\",\"comment\":\"Lovely\"}");
        StoriesViewActivity viewer = openTheStoryGroup();
        TextView comments = viewer.findViewById(R.id.text_view_comment);
        // The first story must show its one comment before the tap.
        until("the first story, with its comment", () -> HomeScreens.shows(viewer.findViewById(R.id.text_view_message), "Fresh bread at the corner") && "1".contentEquals(comments.getText()));
        butterknife.internal.Debounce.reset();
        viewer.findViewById(R.id.frame_container_overlay).performClick();
        // The second story shows 0, which proves the count is per story and not carried over from
        // the first.
        until("the second story, with none", () -> HomeScreens.shows(viewer.findViewById(R.id.text_view_message), "Street party tonight") && "0".contentEquals(comments.getText()));
        ((EditText) viewer.findViewById(R.id.edit_text_comment)).setText("See you there");
        butterknife.internal.Debounce.reset();
        viewer.findViewById(R.id.image_send).performClick();
        until("the comment listed", () -> HomeScreens.shows(viewer.findViewById(R.id.stories_comments), "See you there"));
        // After sending, the same counter shows 1, now counting the second story's comment.
        assertEquals("1", comments.getText().toString());
    }

    /** The v2 home's story group of u2's posts, his card Crumbs' then his event's: CHAT starts a chat with u2, KNOW MORE opens the event's page. */
    @Test
    public void chatAndKnowMoreOpenTheChatWithTheCreatorAndTheEventsPage() throws Exception {
        ChatManager.instance = null; // a process singleton: it must start this test's chat
        butterknife.internal.Debounce.reset();
        HomeMarkersTest.seed(backend.api()); // u1 signed in; u2's cards around
        HomeScreens.call(backend.api(), "u2", "POST", "/v1/events", "{\"name\":\"Street party\",\"category\":\"Music\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}"
                + EventDetailsActivityTest.TIMES + "}");
        for (String[] post : new String[][]{{"Fresh bread at the corner", "avatar", "Crumbs"}, {"Street party tonight", "event", "Street party"}}) {
            // The entity is looked up by name in the stored "avatars" or "events" collection, and
            // its id becomes the post's entity.
            String entity = backend.api().stored(post[1] + "s").stream().filter(e -> post[2].equals(e.path("name").asText())).findFirst().get().path("_id").asText();
            HomeScreens.call(backend.api(), "u2", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + post[0] + "\",\"background\":\"#3366CC\",\"entity\":\""
                    + post[1] + "\",\"entity_id\":\"" + entity + "\",\"user_id\":\"u2\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        }
        StoriesViewActivity viewer = openTheStoryGroup();
        TextView action = viewer.findViewById(R.id.material_button_chat);
        // A card's story offers CHAT; the event's story later offers KNOW MORE.
        until("the card's story", () -> HomeScreens.shows(viewer.findViewById(R.id.text_view_message), "Fresh bread at the corner") && "CHAT".contentEquals(action.getText()));
        action.performClick();
        // The chat is started through the application rather than the viewer, so the application's
        // starts are polled.
        until("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's group, found by its client group id, must name u2 as the receiver.
        assertEquals("u2", ChannelService.findByClientGroupId(chat.getStringExtra("clientGroupId")).metadata.get("receiver"));

        butterknife.internal.Debounce.reset();
        viewer.findViewById(R.id.frame_container_overlay).performClick();
        until("the event's story", () -> HomeScreens.shows(viewer.findViewById(R.id.text_view_message), "Street party tonight") && "KNOW MORE".contentEquals(action.getText()));
        butterknife.internal.Debounce.reset();
        action.performClick();
        // KNOW MORE starts the event page from the viewer itself.
        Intent opened = shadowOf(viewer).getNextStartedActivity();
        assertNotNull("a screen opened", opened);
        EventDetailsActivity page = Robolectric.buildActivity(EventDetailsActivity.class, opened).setup().get();
        // Waits until the event page's presenter has loaded the event.
        until("the event's page", () -> ((EventPresenterImpl) page.presenter).event != null);
        assertEquals("Street party", ((EventPresenterImpl) page.presenter).event.name);
    }

    /** The v2 home's story row, its one group tapped: the viewer it opens. */
    private static StoriesViewActivity openTheStoryGroup() throws Exception {
        HomeActivity home = HomeMarkersTest.open(new FakeMap());
        // Refreshing makes the home fetch content, which includes the posts created by the test.
        home.presenter.refreshContent();
        RecyclerView row = home.findViewById(R.id.recyclerView_story);
        // The group sits at index 1, so the row must have two children and that child's story
        // image before it is tapped.
        until("the story row's group", () -> row.getChildCount() == 2 && row.getChildAt(1).findViewById(R.id.image_story) != null);
        row.getChildAt(1).findViewById(R.id.image_story).performClick();
        return Robolectric.buildActivity(StoriesViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
