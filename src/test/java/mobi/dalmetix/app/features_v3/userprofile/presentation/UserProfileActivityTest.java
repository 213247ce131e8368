/*
 * Drives UserProfileActivity under Robolectric, with users made by SignedIn.user and data posted
 * through AvatarDetailsActivityTest.Server. The first test opens the profile by a user's id and
 * waits for the name field. The second gives one user two cards in two circles and three posts,
 * then walks the activity's page fragments. It waits for the section page's circles row and finds
 * the circle's page by its title. It checks that page's post count, its text row and its picture
 * row. It then taps like, the viewer, comments, the likers and the circle card, and deletes a
 * post. assertOpensTheViewerOn checks each Intent that opens the viewer.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.backend.BackendRule;
import app.backend.SignedIn;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The v3 profile of another user: opened with the user's id, it shows the name the server has. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    /**
     * The field is not static, so JUnit builds a new rule instance for each test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheUserOfTheGivenId() throws Exception {
        // The user asked for is created first and a second user after it, so a screen that showed
        // the later user's name instead of the one in the extra would fail the check.
        User other = SignedIn.user(backend.api(), "Ravi");
        SignedIn.user(backend.api(), "Asha");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_id", other.userId);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.text_view_profile_name);
        // The name arrives after setup, so the test waits for non-empty text before comparing.
        app.backend.Wait.until("the user's name", () -> name.getText().length() > 0);
        assertEquals("Ravi", name.getText().toString());
    }

    /**
     * The own profile's first page lays out the circles row with the circles of the user's cards, and the Green Park
     * tab's page names the circle, counts the user's two posts there (not the one outside it) and lists them as rows:
     * the text post's text, the picture post's picture and caption. A like tapped on a row is stored and the row shows it;
     * the rows' other taps open what the HOME page's open, and a delete shows its message.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOwnProfileListsTheUsersCircles() throws Exception {
        User asha = SignedIn.user(backend.api(), "Asha");
        // One card in each of two circles gives the two circle names that the circles row must
        // show.
        String card = mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivityTest.card(backend, asha.userId, "Asha Shop", "greenpark");
        mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivityTest.card(backend, asha.userId, "Asha Walks", "neighbourhood");
        AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(backend.api());
        // The circle's server id is read back by its key; the posts carry it, and the viewer
        // extras and the circle card's Intent are compared with it.
        String circle = server.call("GET", "/4.0/communities/greenpark", null).get("_id").asText();
        // A red PNG is written, read back as bytes and uploaded base64-encoded in JSON; the
        // returned media_id goes into the picture post, and the laid-out picture is checked for
        // red.
        byte[] red = java.nio.file.Files.readAllBytes(mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.PhoneLoginTest.photo("picnic.png", android.graphics.Color.RED).toPath());
        String picture = server.call("POST", "/v1/media", "{\"media\":{\"mime_type\":\"image/png\",\"data\":\"" + java.util.Base64.getEncoder().encodeToString(red) + "\"}}").get("media_id").asText();
        // Three posts by the first card: two carry the circle's id and one carries none, so the
        // circle's page must count 2, not 3.
        for (String post : new String[]{"\"media_type\":\"text\",\"background\":\"#3366CC\",\"text\":\"Hello\",\"community_id\":\"" + circle + "\"",
                "\"media_type\":\"image\",\"media_id\":\"" + picture + "\",\"text\":\"Picnic on Sunday\",\"community_id\":\"" + circle + "\"",
                "\"media_type\":\"text\",\"background\":\"#3366CC\",\"text\":\"Elsewhere\""}) {
            // Each fragment is wrapped with the entity, card and user fields to make the JSON body
            // of one post.
            server.call("POST", "/4.0/posts", "{" + post + ",\"entity\":\"avatar\",\"entity_id\":\"" + card + "\",\"user_id\":\"" + asha.userId + "\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_id", asha.userId);
        org.robolectric.android.controller.ActivityController<UserProfileActivity> opened = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        UserProfileActivity activity = opened.get();
        // The first page is a ProfileSectionFragment whose child-communities list must show both
        // circle names.
        app.backend.Wait.until("the HOME page's circles row shows the user's circles", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof mobi.dalmetix.app.features_v3.userprofile.presentation.section.ProfileSectionFragment && page.getView() != null
                        && page.getView().findViewById(R.id.recycler_view_child_communities) != null
                        && HomeScreens.shows(page.getView().findViewById(R.id.recycler_view_child_communities), "Green Park Residents")
                        && HomeScreens.shows(page.getView().findViewById(R.id.recycler_view_child_communities), "Neighbourhood")));
        // A Supplier rather than a saved view: each get() looks the page up again by the title in
        // text_view_communities, so a page that is not built yet or is built again is still found.
        java.util.function.Supplier<android.view.View> greenPark = () -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof app.currentusercommunity.ui.CurrentUserCommunityFragment && page.getView() != null
                        && "Green Park Residents".contentEquals(((TextView) page.getView().findViewById(R.id.text_view_communities)).getText()))
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null);
        // A width above 0 shows that the count view has been laid out, not only bound, before the
        // rows are used.
        app.backend.Wait.until("the circle's page counts its 2 posts and lays out the text post", () -> greenPark.get() != null
                && "2 posts".contentEquals(((TextView) greenPark.get().findViewById(R.id.text_view_posts_count)).getText())
                && greenPark.get().findViewById(R.id.text_view_posts_count).getWidth() > 0
                && WallFragmentTest.row(greenPark.get().findViewById(R.id.recycler_view_my_profile), R.id.text_view_story, "Hello") != null);
        androidx.recyclerview.widget.RecyclerView posts = greenPark.get().findViewById(R.id.recycler_view_my_profile);
        // The like tap goes to the "Hello" row's like icon.
        WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.image_view_like).performClick();
        // The row is looked up again on each check, because binding may replace its views. A
        // stored like count of 1, the label "1" and an activated icon must all hold together.
        app.backend.Wait.until("the like stored and the row shows it liked", () -> backend.api().stored("likes").size() == 1
                && WallFragmentTest.row(posts, R.id.text_view_story, "Hello") != null
                && HomeScreens.shows(WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.text_view_like), "1")
                && WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.image_view_like).isActivated());
        // Scrolling by one full height of the list brings the picture post below the text post
        // into layout.
        posts.scrollBy(0, posts.getHeight());
        // The image view inside the row with the picture post's caption must show the red of the
        // uploaded picture.
        app.backend.Wait.until("the picture post laid out below it with its picture", () -> WallFragmentTest.row(posts, R.id.image_view_story, "Picnic on Sunday") != null
                && mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest.shows(
                        WallFragmentTest.row(posts, R.id.image_view_story, "Picnic on Sunday").findViewById(R.id.image_view_story), android.graphics.Color.RED));

        // The rows' taps open what HOME's open, with the circle's id: the viewer on each tapped post, a comment icon with
        // its comments, the like count the likers' cards, the circle's card its page once a place is stored.
        org.robolectric.shadows.ShadowActivity started = org.robolectric.Shadows.shadowOf(activity);
        while (started.getNextStartedActivity() != null) ;
        // The loop just above drained the Intents started so far, so each getNextStartedActivity
        // below returns the one caused by the tap before it.
        WallFragmentTest.row(posts, R.id.image_view_story, "Picnic on Sunday").findViewById(R.id.image_view_story).performClick();
        // A tap on the picture opens the viewer on that post, without comments.
        assertOpensTheViewerOn(started.getNextStartedActivity(), circle, "Picnic on Sunday", false);
        // The text post scrolled out of view, so the list goes back to the top and the test waits
        // for that row again.
        posts.scrollToPosition(0);
        app.backend.Wait.until("the text post laid out again", () -> WallFragmentTest.row(posts, R.id.text_view_story, "Hello") != null);
        WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.text_view_story).performClick();
        assertOpensTheViewerOn(started.getNextStartedActivity(), circle, "Hello", false);
        WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.image_view_comment).performClick();
        // The comment icon opens the same viewer, with the comments flag set to true.
        assertOpensTheViewerOn(started.getNextStartedActivity(), circle, "Hello", true);
        WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.text_view_like).performClick();
        // The like count opens a dialog fragment tagged select_avatar_dialog that lists the
        // likers' cards; it is dismissed afterwards so that the next taps reach the page.
        app.backend.Wait.until("the likers shown", () -> activity.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog").getView() != null
                && HomeScreens.shows(activity.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog").getView(), "Liked By")
                && HomeScreens.shows(activity.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog").getView(), "Asha Shop"));
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("select_avatar_dialog")).dismiss();
        // The circles row is found inside the posts list, since it is laid out as a row of that
        // list.
        android.view.ViewGroup circles = posts.findViewById(R.id.recycler_view_child_communities);
        // Each get() finds the child row that shows the circle's name again; findFirst().get()
        // throws if no such row is laid out.
        java.util.function.Supplier<android.view.View> circleCard = () -> java.util.stream.IntStream.range(0, circles.getChildCount()).mapToObj(circles::getChildAt)
                .filter(row -> HomeScreens.shows(row, "Green Park Residents")).findFirst().get();
        circleCard.get().performClick();
        // With no place saved yet, tapping the circle's card starts no activity.
        org.junit.Assert.assertNull("no place is stored", started.getNextStartedActivity());
        ((app.injection.component.AppComponent) ((mobi.dalmetix.app.IamHereApplication) RuntimeEnvironment.getApplication()).appComponent)
                .chatGroupListProvider.get().saveCoordinates("pref_16", java.util.Arrays.asList(12.97, 77.59));
        // After coordinates are saved under "pref_16" through the app component's
        // chatGroupListProvider, the same tap must start an Intent that carries the circle's id.
        circleCard.get().performClick();
        assertEquals(circle, started.getNextStartedActivity().getStringExtra("community_id"));

        // Deleting an own story removes it and says so in words.
        WallFragmentTest.row(posts, R.id.text_view_story, "Hello").findViewById(R.id.button_menu).performClick();
        // menuItem picks "Delete" from the menu that the row's menu button opened.
        WallFragmentTest.menuItem("Delete");
        // Three posts were stored, so two are left after the delete, and the latest toast must be
        // the deletion message.
        app.backend.Wait.until("the story deleted", () -> backend.api().stored("posts").size() == 2
                && "Story deleted.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        opened.destroy(); // the page's observer of the signed-in user goes with it
    }

    /**
     * EXTRA_POSITION picks the group in StoriesViewActivity.Companion.getPendingGroups(),
     * defaulting to 0 when absent; the message of that group's first post must be the tapped
     * post's text. The community id and the comments flag, default false, are compared too.
     */
    private static void assertOpensTheViewerOn(Intent viewer, String community, String post, boolean comments) {
        assertEquals(community, viewer.getStringExtra(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.EXTRA_COMMUNITY_ID));
        assertEquals(comments, viewer.getBooleanExtra(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.EXTRA_COMMENTS, false));
        assertEquals(post, mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.Companion.getPendingGroups()
                .get(viewer.getIntExtra(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.EXTRA_POSITION, 0)).posts.get(0).getMessage());
    }
}
