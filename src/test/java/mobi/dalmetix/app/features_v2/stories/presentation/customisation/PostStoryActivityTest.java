package mobi.dalmetix.app.features_v2.stories.presentation.customisation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.store.DataStores;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragmentTest;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

/**
 * Publishing as the screens start it, once the home has stored the user's cards: a text post from her card's page as
 * that card, a text post from the home's neighbourhood to a chosen circle as the user, and an image story from the
 * wall of a circle her card is a member of, picked through the picker; the card's post and the story show there.
 */
@RunWith(RobolectricTestRunner.class)
public class PostStoryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    String card;
    String greenPark;

    @Before
    public void setUp() throws Exception {
        butterknife.internal.Debounce.reset();
        app.store.CommunityStore.instance = null; // the circles that earlier tests' screens loaded (a process singleton)
        card = backend.server().call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada's Bakery\",\"avatar_type\":\"business\",\"category\":\"Food\"}").get("_id").asText();
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (ObjectNode c : backend.api().stored("communities")) if ("greenpark".equals(c.path("community").asText())) greenPark = c.path("_id").asText();
        backend.api().store("memberships", "{\"avatar_id\":\"" + card + "\",\"community_id\":\"" + greenPark + "\",\"status\":\"member\"}"); // Ada may post there
        DataStores.getInstance().getCynoDexCache().loaded = false;
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52));
        NewHomePageActivity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get(); // it stores Ada's cards on the device, type by type
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        until("the home synced Ada's cards", () -> DataStores.getInstance().getCynoDexCache().isLoaded());
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the home opened (the location permission's request)
        app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putBoolean("pref_21", true).commit(); // the post policy was accepted
    }

    /** Ada's card page as her cards list opens it, in the circle the card is a member of. */
    AvatarDetailsActivity cardPage() throws Exception {
        AvatarDetailsActivity.launchCommunity(host, card, greenPark, AvatarType.AVATAR_TYPE_BUSINESS, -1, null);
        AvatarDetailsActivity page = Robolectric.buildActivity(AvatarDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        until("the card shown", () -> ((AvatarPresenterImpl) page.presenter).avatar != null);
        return page;
    }

    /** The post screen the given screen started, at a chosen place. */
    PostStoryActivity postScreen(Activity from) {
        PostStoryActivity screen = Robolectric.buildActivity(PostStoryActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Address corner = new Address();
        corner.formattedAddress = "Corner Street, Pune";
        screen.onAddressSelected(corner);
        return screen;
    }

    TextPostActivity written(String text) {
        TextPostActivity screen = Robolectric.buildActivity(TextPostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text_content)).setText(text);
        screen.findViewById(R.id.text_view_next).performClick();
        return screen;
    }

    ObjectNode published(PostStoryActivity screen) throws InterruptedException {
        RecyclerView postAs = screen.findViewById(R.id.recycler_view_avatar);
        until("Ada and her card to post as", () -> postAs.getChildCount() >= 2);
        screen.findViewById(R.id.text_view_post_story).performClick();
        until("the post is published and the screen closes", screen::isFinishing);
        return backend.api().stored("posts").get(0);
    }

    @Test
    public void aTextPostFromTheUsersCardPageGoesOutAsThatCardAndShowsThere() throws Exception {
        AvatarDetailsActivity page = cardPage();
        assertEquals(View.VISIBLE, page.fabCreatePost.getVisibility()); // her own card: the create-post menu
        butterknife.internal.Debounce.reset();
        page.findViewById(R.id.fab_text_post).performClick();
        ObjectNode post = published(postScreen(written("  Fresh bread at the corner  ")));
        assertEquals("Fresh bread at the corner", post.path("text").asText());
        assertEquals(greenPark, post.path("community_id").asText());
        assertEquals(card, post.path("entity_id").asText());
        assertEquals("Corner Street, Pune", post.path("contact_info").path("address1").asText());
        AvatarDetailsActivity again = cardPage();
        until("the post on the card's page", () -> shownRows(again, 2).contains("Fresh bread at the corner"));
    }

    @Test
    public void aTextPostFromTheNeighbourhoodGoesToTheChosenCircleAsTheUser() throws Exception {
        TextPostActivity.Launcher.startDefault(host, Tab.WALL); // the home's add menu on the neighbourhood
        PostStoryActivity screen = postScreen(written("Lost cat near the school"));
        until("the circles around", () -> !screen.getPostStoryPresenter().searchCommunities("").isEmpty());
        screen.findViewById(R.id.choose_circle_field_overlay).performClick();
        Community circle = null;
        for (CommunitySearchResponse found : screen.getPostStoryPresenter().searchCommunities("").values()) {
            for (Community c : found.communities) if (!c.id.equals("5cd29ef3f625a6f3912158d3")) circle = c; // the neighbourhood itself is refused
        }
        screen.selectCommunity(circle); // as the circle dialog hands the tapped circle on
        RecyclerView postAs = screen.findViewById(R.id.recycler_view_avatar);
        until("Ada and her card to post as", () -> postAs.getChildCount() >= 2);
        postAs.getChildAt(0).performClick(); // post as Ada herself
        ObjectNode post = published(screen);
        assertEquals(circle.id, post.path("community_id").asText());
        assertEquals("a-1", post.path("entity_id").asText()); // her profile avatar
        assertEquals("Neighbourhood", post.path("community").asText());
    }

    /** From the neighbourhood, Green Park is chosen, then a circle taking only events: its categories are the ones kept. */
    @Test
    public void theCircleChosenLastBringsItsOwnCategories() throws Exception {
        Community riverside = new Community(backend.api().store("communities", "{\"name\":\"Riverside Walkers\",\"community\":\"riverside\","
                + "\"type\":2,\"community_type\":\"Circles\",\"categories\":{\"event\":[\"Sports\"]}}").path("_id").asText());
        Community park = new Community(greenPark);
        riverside.name = park.name = "a circle"; // a name for the circle field
        TextPostActivity.Launcher.startDefault(host, Tab.WALL);
        PostStoryActivity screen = postScreen(written("Lost cat near the school"));
        PostStoryPresenterImpl presenter = (PostStoryPresenterImpl) screen.getPostStoryPresenter();
        screen.selectCommunity(park); // as the circle dialog hands a tapped circle on
        until("Green Park's categories", () -> presenter.getCategoryMap() != null);
        screen.selectCommunity(riverside); // the user changes her mind
        until("Riverside's categories", () -> presenter.getCategoryMap() != null && presenter.getCategoryMap().keySet().equals(Collections.singleton("event")));
    }

    /** The post screen answers OK once it has published the text post: the composer closes too, handing the OK on. */
    @Test
    public void aPublishedTextPostClosesItsComposer() throws Exception {
        TextPostActivity.Launcher.startDefault(host, Tab.WALL);
        TextPostActivity composer = written("Lost cat near the school");
        shadowOf(composer).receiveResult(new Intent(composer, PostStoryActivity.class), Activity.RESULT_OK, null);
        assertTrue(composer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
    }

    @Test
    public void anImageStoryFromTheGreenParkWallIsPickedAndPublishedAsAMember() throws Exception {
        View wall = ((WallFragment) WallFragmentTest.open("greenpark").fragmentAt(1)).requireView();
        assertEquals(View.VISIBLE, wall.findViewById(R.id.fab_create_story).getVisibility()); // Ada's card is a member
        butterknife.internal.Debounce.reset();
        wall.findViewById(R.id.fab_story_post).performClick();
        CustomiseStoryActivity story = Robolectric.buildActivity(CustomiseStoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bread.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(story).getNextStartedActivityForResult().intent;
        shadowOf(story).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ObjectNode post = published(postScreen(story));
        assertEquals("image", post.path("media_type").asText());
        assertEquals(greenPark, post.path("community_id").asText());
        assertEquals(card, post.path("entity_id").asText());
        RecyclerView posts = ((WallFragment) WallFragmentTest.open("greenpark").fragmentAt(1)).requireView().findViewById(R.id.recycler_view_story_wall);
        until("the story on the wall", () -> WallFragmentTest.row(posts, R.id.image_view_story, "") != null);
    }
}
