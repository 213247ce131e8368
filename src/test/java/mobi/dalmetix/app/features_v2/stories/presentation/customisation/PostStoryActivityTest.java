package mobi.dalmetix.app.features_v2.stories.presentation.customisation;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.FileOutputStream;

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
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;

/**
 * Publishing as the screens start it: a text post from a card page as that card, a text post from the home's
 * neighbourhood to a chosen circle as the user, and an image story from a community's wall, picked through the picker.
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
        ((AppComponent) app.appComponent).getAvatarRepository().avatarRepository.getAvatarsByUserId("u-1"); // Ada's cards on the device
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (ObjectNode c : backend.api().stored("communities")) if ("greenpark".equals(c.path("community").asText())) greenPark = c.path("_id").asText();
        backend.api().store("memberships", "{\"avatar_id\":\"" + card + "\",\"community_id\":\"" + greenPark + "\",\"status\":\"member\"}"); // Ada may post there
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
    public void aTextPostFromACardPageGoesOutAsThatCard() throws Exception {
        TextPostActivity.Launcher.startWithRestrictions(host, greenPark, card, Tab.BUSINESS, null);
        ObjectNode post = published(postScreen(written("  Fresh bread at the corner  ")));
        assertEquals("Fresh bread at the corner", post.path("text").asText());
        assertEquals(greenPark, post.path("community_id").asText());
        assertEquals(card, post.path("entity_id").asText());
        assertEquals("Corner Street, Pune", post.path("contact_info").path("address1").asText());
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

    @Test
    public void anImageStoryFromAWallIsPickedAndPublished() throws Exception {
        CustomiseStoryActivity.Launcher.startWithCommunityForResult(host, greenPark, "Green Park Residents", null, Tab.WALL, null, null);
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
    }
}
