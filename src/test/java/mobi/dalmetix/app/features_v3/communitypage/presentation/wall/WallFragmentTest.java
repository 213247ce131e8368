/*
 * Exercises a community page's wall tab against the backend. Tests create posts with post(), open
 * the page on tab 1 with open(), and find laid-out rows with row(); they then act on the like,
 * menu, search and create buttons. The card field supplies the entity_id that post() stamps, so
 * tests that check names or likes reassign it to a real card id before posting. menuItem picks a
 * popup item and then runs idle(). Each test signs in u1 first, and two reset the static click
 * debounce so their taps are not dropped.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.wall;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wall tab of a community page: the posts recommended for the community at the page's place, their likes and menus, its search and its create-post menu. */
@RunWith(RobolectricTestRunner.class)
public class WallFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // u1 is the user whose posts post() makes and whose menu shows Delete.
        HomeScreens.signIn("u1", "Asha");
    }

    /**
     * Default entity_id. Tests that check the poster's name or the liking card replace it with a
     * real card id first.
     */
    String card = "a1"; // the card the posts are made as

    /**
     * Text posts get a fixed background colour; the overload below builds the full body.
     */
    void post(String text, String community) throws Exception {
        post("\"media_type\":\"text\",\"background\":\"#3366CC\"", text, community);
    }

    /**
     * kind is raw JSON pairs spliced in before text. text and community are spliced in as they
     * are, so they must not contain a double quote. Each post from here is placed at the same
     * point that open() uses for the page.
     */
    void post(String kind, String text, String community) throws Exception {
        call(backend.api(), "u1", "POST", "/4.0/posts", "{" + kind + ",\"text\":\"" + text + "\",\"start_date\":\"2026-12-01T10:00:00.000Z\",\"community_id\":\"" + community + "\","
                + "\"entity\":\"avatar\",\"entity_id\":\"" + card + "\",\"user_id\":\"u1\",\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}");
    }

    /** The laid-out row of the wall whose story is the given view, shown with the given text (the post's text, or an image story's caption). */
    public static View row(RecyclerView wall, int story, String text) {
        // Scans only the children currently laid out, so a row scrolled off screen is not found
        // and null is returned. Callers scroll or wait instead.
        for (int i = 0; i < wall.getChildCount(); i++) {
            View row = wall.getChildAt(i);
            View shown = row.findViewById(story);
            // For a text story the words are the story view itself. For any other story view, such
            // as the image, the caption view is read.
            TextView words = row.findViewById(story == R.id.text_view_story ? R.id.text_view_story : R.id.text_view_post_caption);
            // A row counts only when its story view is shown with height, and its trimmed words
            // equal text. Example: row(posts, R.id.image_view_story, "Yoga in the park") skips the
            // bread row, because that row's image view is not shown.
            if (shown != null && shown.isShown() && shown.getHeight() > 0 && words.getText().toString().trim().equals(text)) return row;
        }
        return null;
    }

    @Test
    public void theWallShowsItsCommunitysPostsAndSearchesThem() throws Exception {
        // Fetches the server id of neighbourhood, which posts carry as community_id.
        String community = call(backend.api(), "u1", "GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        // A business card, so its name, Asha's Studio, can be checked on both stories.
        card = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"Asha's Studio\",\"avatar_type\":\"business\",\"category\":\"Fitness\"}").get("_id").asText();
        post("Fresh bread at the corner", community);
        post("\"media_type\":\"image\",\"media_id\":\"m1\"", "Yoga in the park", community); // an image story with its caption
        // A post in greenpark, which the neighbourhood wall must leave out.
        post("Water cut on Monday", call(backend.api(), "u1", "GET", "/4.0/communities/greenpark", null).get("_id").asText());
        CommunityPageActivity page = open("neighbourhood");
        WallFragment wall = (WallFragment) page.fragmentAt(1);
        RecyclerView posts = wall.requireView().findViewById(R.id.recycler_view_story_wall);
        // Posts arrive after setup, so the test waits for the row before reading it.
        until("the text post laid out", () -> row(posts, R.id.text_view_story, "Fresh bread at the corner") != null);
        View text = row(posts, R.id.text_view_story, "Fresh bread at the corner");
        // The row is expected to show the card name, a like count of 0 and a Share label.
        assertTrue(shows(text, "Asha's Studio") && shows(text, "0") && shows(text, "Share"));
        assertFalse(text.findViewById(R.id.image_view_story).isShown());
        text.findViewById(R.id.image_view_like).performClick(); // liked as the card it was posted as
        // The wait finds the row again and checks both the stored like and a redrawn count of 1.
        until("the like counted", () -> backend.api().stored("likes").size() == 1
                && shows(row(posts, R.id.text_view_story, "Fresh bread at the corner").findViewById(R.id.text_view_like), "1"));
        // The stored like carries the card the post was made as, not the user id.
        assertEquals(card, backend.api().stored("likes").get(0).path("avatar_id").asText());
        // Scrolling by the text row's height brings the image story below it into the laid-out
        // children that row() scans.
        posts.scrollBy(0, text.getHeight());
        until("the image story laid out below it", () -> row(posts, R.id.image_view_story, "Yoga in the park") != null);
        assertTrue(shows(row(posts, R.id.image_view_story, "Yoga in the park"), "Asha's Studio"));
        assertFalse(shows(wall.requireView(), "Water cut on Monday")); // another community's post

        // The search box lives on the activity, not in the wall fragment.
        TextView search = page.findViewById(R.id.auto_complete_search_view);
        search.setText("Yoga");
        // The search is submitted through the IME search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Passes once the yoga post is shown and the bread post is gone from the wall.
        until("only the post found", () -> row(posts, R.id.image_view_story, "Yoga in the park") != null && !shows(wall.requireView(), "Fresh bread at the corner"));
    }

    /** A story tapped in a feed showing its City stories opens the Neighbourhood wall in that mode: the header over the other stories names City. */
    @Test
    public void aWallOpenedFromAFeedKeepsTheFeedsStoriesMode() throws Exception {
        // Both posts are built locally and passed in rather than fetched: seen is the tapped
        // story, other the rest.
        Post seen = new Post("text", Post.Section.STORY, Post.Entity.AVATAR), other = new Post("text", Post.Section.STORY, Post.Entity.AVATAR);
        for (Post post : new Post[]{seen, other}) { // as a served text story carries them
            post.setBackgroundColor("#3366CC");
            post.setStartDate("2026-12-01T10:00:00.000Z");
        }
        seen.setId("p1");
        seen.setMessage("Fresh bread at the corner");
        other.setId("p2");
        other.setMessage("Jumble sale");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The 1 matches the fragmentAt(1) read below. City is the label the header is expected to
        // name.
        CommunityPageActivity.Companion.startWall(caller, new Location(0.0, 0.0), List.of(seen), List.of(other), 0, "City", 1, "5cd29ef3f625a6f3912158d3");
        CommunityPageActivity page = HomeScreens.tabs(Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());
        RecyclerView posts = ((WallFragment) page.fragmentAt(1)).requireView().findViewById(R.id.recycler_view_story_wall);
        until("the header over the other stories", () -> shows(posts, "You have seen all the City stories"));
    }

    /** A post's menu: Delete on the user's own post deletes it; Report on another user's post reports it with the text written. */
    @Test
    public void thePostMenuDeletesTheUsersPostAndReportsAnothers() throws Exception {
        butterknife.internal.Debounce.reset(); // the click debounce is one static flag, which a test before may have left off: the report's submit tap would be dropped
        String community = call(backend.api(), "u1", "GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        post("Fresh bread at the corner", community);
        // Posted by u2 as card b2, so u1's menu on it offers Report. Its id is kept for the report
        // and delete checks.
        String bea = call(backend.api(), "u2", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#338833\",\"text\":\"Jumble sale\",\"community_id\":\""
                + community + "\",\"entity\":\"avatar\",\"entity_id\":\"b2\",\"user_id\":\"u2\"}").get("_id").asText();
        WallFragment wall = (WallFragment) open("neighbourhood").fragmentAt(1);
        RecyclerView posts = wall.requireView().findViewById(R.id.recycler_view_story_wall);
        // Both rows must be laid out before their menu buttons can be found.
        until("both posts laid out", () -> row(posts, R.id.text_view_story, "Jumble sale") != null && row(posts, R.id.text_view_story, "Fresh bread at the corner") != null);

        // Another user's post: its menu must hold exactly one item, Report post.
        row(posts, R.id.text_view_story, "Jumble sale").findViewById(R.id.button_menu).performClick();
        menuItem("Report post");
        // The report dialog is found in the wall's child fragment manager under the tag
        // report_dialog.
        TextInputDialogFragment report = (TextInputDialogFragment) wall.getChildFragmentManager().findFragmentByTag("report_dialog");
        ((TextView) report.requireView().findViewById(R.id.edit_text_message_dialog_fragment)).setText("Not a local sale");
        // Submitting sends the written text, and the stored report's entity_id must be the u2
        // post.
        report.requireView().findViewById(R.id.text_view_submit_dialog_fragment).performClick();
        until("the report sent", () -> backend.api().stored("reports").size() == 1);
        assertEquals(bea, backend.api().stored("reports").get(0).path("entity_id").asText());

        // u1's own post: its menu's single item is Delete.
        row(posts, R.id.text_view_story, "Fresh bread at the corner").findViewById(R.id.button_menu).performClick();
        menuItem("Delete");
        // Deleting leaves only the u2 post in the store and removes the row from the wall.
        until("the post deleted and gone from the wall", () -> backend.api().stored("posts").size() == 1 && row(posts, R.id.text_view_story, "Fresh bread at the corner") == null);
        assertEquals(bea, backend.api().stored("posts").get(0).path("_id").asText());
    }

    /** Picks the only item of the post menu just shown, which has the given title. */
    public static void menuItem(String title) {
        // Reads the popup Robolectric recorded last, so it must be called right after the menu
        // button tap.
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Exactly one item is required, so a menu offering both Delete and Report fails here.
        assertEquals(1, menu.getMenu().size());
        assertEquals(title, menu.getMenu().getItem(0).getTitle().toString());
        // Calls the item's listener directly rather than clicking a view, then idle() lets the
        // queued work run and re-arms the debounce.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        idle();
    }

    /** Green Park lets only its members post: the menu shows once Asha's card is a member, and opens the creators for Green Park. */
    @Test
    public void theWallsMenuShowsToAMemberAndOpensTheTextPostAndStoryCreatorsForItsCommunity() throws Exception {
        butterknife.internal.Debounce.reset();
        String community = call(backend.api(), "u1", "GET", "/4.0/communities/greenpark", null).get("_id").asText();
        // Before any membership, the create button is GONE on the greenpark wall.
        assertEquals(View.GONE, ((WallFragment) open("greenpark").fragmentAt(1)).requireView().findViewById(R.id.fab_create_story).getVisibility());
        // A people card for u1 with no category and no place.
        card = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"Asha\",\"avatar_type\":\"people\"}").get("_id").asText();
        // Stores the membership straight in the backend, making the card a member of greenpark.
        backend.api().store("memberships", "{\"avatar_id\":\"" + card + "\",\"community_id\":\"" + community + "\",\"status\":\"member\"}");
        // The page is opened again so it reads the new membership.
        CommunityPageActivity page = open("greenpark");
        page.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putBoolean("pref_21", true).commit(); // the post policy was accepted
        View wall = ((WallFragment) page.fragmentAt(1)).requireView();
        // With the membership stored, the create button is VISIBLE.
        assertEquals(View.VISIBLE, wall.findViewById(R.id.fab_create_story).getVisibility());
        wall.findViewById(R.id.fab_text_post).performClick();
        Intent text = shadowOf(page).getNextStartedActivity();
        assertEquals(TextPostActivity.class.getName(), text.getComponent().getClassName());
        // The text post creator receives the greenpark id in its community_id extra.
        assertEquals(community, text.getStringExtra("community_id"));
        // Re-arms the click debounce so the second tap is not dropped.
        idle();
        wall.findViewById(R.id.fab_story_post).performClick();
        assertEquals(CustomiseStoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        idle(); // re-arms the click debounce for the tests after
    }

    /** The community's page as the home opens it, once its tabs have loaded. */
    public static CommunityPageActivity open(String community) throws InterruptedException {
        // Opens tab 1, the wall, at the same point post() uses for its posts, then waits through
        // HomeScreens.tabs.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPageActivity.Companion.startCommunity(caller, community, new Location(0.0, 0.0), 1, null);
        return HomeScreens.tabs(Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());
    }
}
