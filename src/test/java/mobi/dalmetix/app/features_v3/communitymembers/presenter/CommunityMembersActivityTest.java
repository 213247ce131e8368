/*
 * Tests the admin's member list of Green Park against the fake backend. setUp creates Ravi, sends
 * his join request with a flat number straight to the backend over HTTP, then signs in Asha as u1.
 * The first test approves the request and then removes Ravi through his row's popup menu, checking
 * each step on screen and in the backend's member listing. The second stores a member whose record
 * names an uploaded picture and waits until her row shows that picture.
 */
package mobi.dalmetix.app.features_v3.communitymembers.presenter;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.HomeScreens;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The admin of a community approves a join request, then removes the member. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMembersActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    String ravi;

    @Before
    public void setUp() throws Exception {
        ravi = HomeScreens.call(backend.api(), null, "POST", "/v1/users", "{\"name\":\"Ravi\"}").get("_id").asText();
        // Ravi asks to join the community whose admin approves each request, giving his flat number
        String form = "{\"join_form\":[{\"id\":\"Flat number\",\"title\":\"flat\",\"type\":\"string\",\"value\":\"12B\"}]}";
        // The x-user-id header makes the request Ravi's; the response is closed at once, as only
        // the stored request matters.
        new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "4.0/greenpark/joinb2bcommunity")
                .header("x-user-id", ravi).post(RequestBody.create(MediaType.get("application/json"), form)).build()).execute().close();
        HomeScreens.signIn("u1", "Asha");
    }

    JsonNode members() throws Exception {
        // Read fresh on every call, with no user header.
        return new ObjectMapper().readTree(new URL(backend.api().url() + "4.0/community/greenpark/members"));
    }

    @Test
    public void adminApprovesARequestThenRemovesTheMember() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityMembersActivity.Companion.launch(caller, "greenpark", true);
        CommunityMembersActivity screen = Robolectric.buildActivity(CommunityMembersActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View window = screen.getWindow().getDecorView();
        // The pending request shows under its heading with the form's flat number and Ravi's name.
        until("the request with its flat number", () -> shows(window, "Pending") && shows(window, "12B")
                && shows(window, "Ravi")); // each member's row names the member

        // Ravi's is the only pending request, so the first approve button found is his.
        screen.findViewById(R.id.approve_button).performClick();
        until("Ravi among the members", () -> shows(window, "Members"));
        assertEquals(ravi, members().get("members").get(0).get("_id").asText());

        screen.findViewById(R.id.button_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The remove item is chosen by calling the popup's listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remove));
        until("Ravi's row gone", () -> !shows(window, "Ravi"));
        assertEquals(0, members().get("members").size());
    }

    /** A member whose record names a picture is listed with that picture. */
    @Test
    public void aMemberIsListedWithTheirPicture() throws Exception {
        // The image file PhoneLoginTest.photo gives for meera.png in green is read whole, then
        // posted base64-encoded to the media endpoint, whose media_id becomes the member's
        // default_pic.
        byte[] green = java.nio.file.Files.readAllBytes(mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.PhoneLoginTest.photo("meera.png", android.graphics.Color.GREEN).toPath());
        String picture = HomeScreens.call(backend.api(), null, "POST", "/v1/media", "{\"media\":{\"mime_type\":\"image/png\",\"data\":\""
                + java.util.Base64.getEncoder().encodeToString(green) + "\"}}").get("media_id").asText();
        // Memberships refer to the community by its _id, not by its slug.
        String park = backend.api().stored("communities").stream().filter(c -> "greenpark".equals(c.path("community").asText())).findFirst().get().get("_id").asText();
        // Meera's membership is stored directly with status member, so she is listed with no join
        // or approval.
        backend.api().store("memberships", "{\"user_id\":\"u7\",\"name\":\"Meera\",\"status\":\"member\",\"community_id\":\"" + park + "\",\"default_pic\":\"" + picture + "\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened without the admin flag: only the listing and its pictures matter here.
        CommunityMembersActivity.Companion.launch(caller, "greenpark", false);
        CommunityMembersActivity screen = Robolectric.buildActivity(CommunityMembersActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        java.util.ArrayList<View> names = new java.util.ArrayList<>();
        until("Meera's row with her picture", () -> {
            // The list is emptied on each poll, as findViewsWithText adds to it.
            names.clear();
            screen.getWindow().getDecorView().findViewsWithText(names, "Meera", View.FIND_VIEWS_WITH_TEXT);
            // The picture is the profile image in the same row as the name; until polls while no
            // row or no image has shown yet.
            Object pic = names.isEmpty() ? null : ((android.widget.ImageView) ((View) names.get(0).getParent()).findViewById(R.id.image_view_profile_pic)).getDrawable();
            // The picture counts only once it is a bitmap whose top-left pixel is the green it was
            // made from.
            return pic instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) pic).getBitmap().getPixel(0, 0) == android.graphics.Color.GREEN;
        });
    }
}
