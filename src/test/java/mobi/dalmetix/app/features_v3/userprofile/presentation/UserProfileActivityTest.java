package mobi.dalmetix.app.features_v3.userprofile.presentation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.backend.BackendRule;
import app.backend.SignedIn;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The v3 profile of another user: opened with the user's id, it shows the name the server has. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheUserOfTheGivenId() throws Exception {
        User other = SignedIn.user(backend.api(), "Ravi");
        SignedIn.user(backend.api(), "Asha");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_id", other.userId);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.text_view_profile_name);
        app.backend.Wait.until("the user's name", () -> name.getText().length() > 0);
        assertEquals("Ravi", name.getText().toString());
    }

    /**
     * The own profile's first page lays out the circles row with the circle of the user's card, and that circle's tab
     * page names the circle and counts the user's two posts there (not the one outside it).
     */
    @Test
    public void theOwnProfileListsTheUsersCircles() throws Exception {
        User asha = SignedIn.user(backend.api(), "Asha");
        String card = mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivityTest.card(backend, asha.userId, "Asha Shop", "greenpark");
        AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(backend.api());
        String circle = server.call("GET", "/4.0/communities/greenpark", null).get("_id").asText();
        for (String where : new String[]{",\"community_id\":\"" + circle + "\"", ",\"community_id\":\"" + circle + "\"", ""}) {
            server.call("POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"Hello\",\"entity\":\"avatar\",\"entity_id\":\"" + card
                    + "\",\"user_id\":\"" + asha.userId + "\"" + where + "}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_id", asha.userId);
        org.robolectric.android.controller.ActivityController<UserProfileActivity> opened = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        UserProfileActivity activity = opened.get();
        app.backend.Wait.until("the circles row shows the user's circle", () -> {
            androidx.recyclerview.widget.RecyclerView circles = activity.findViewById(R.id.recycler_view_child_communities);
            return circles != null && circles.getChildCount() >= 3 && mobi.dalmetix.app.features_v3.HomeScreens.shows(circles, "Green Park Residents");
        });
        app.backend.Wait.until("the circle's page names its circle and counts its 2 posts", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof app.currentusercommunity.ui.CurrentUserCommunityFragment && page.getView() != null
                        && "Green Park Residents".contentEquals(((TextView) page.getView().findViewById(R.id.text_view_communities)).getText())
                        && "2 posts".contentEquals(((TextView) page.getView().findViewById(R.id.text_view_posts_count)).getText())
                        && page.getView().findViewById(R.id.text_view_posts_count).getWidth() > 0));
        opened.destroy(); // the page's observer of the signed-in user goes with it
    }
}
