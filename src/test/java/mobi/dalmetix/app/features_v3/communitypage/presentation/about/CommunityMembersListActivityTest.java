/*
 * Checks that tapping the people count on a community's about tab starts
 * CommunityMembersListActivity, and that tapping a row there starts the avatar details screen.
 * setUp signs in u1, creates one card named Ada and joins it to neighbourhood through backend
 * calls. The test then opens the community page through its companion starter. At each step it
 * takes the intent recorded by Robolectric's shadow and builds the next activity from it, so
 * control passes from page to list to details.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import butterknife.internal.Debounce;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The people count on a community's about tab opens the community's people; a row opens the card. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMembersListActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        // Creates Ada's card at the same two coordinates the page is later opened at. The _id in
        // the returned JSON is the card id that the join call needs.
        String card = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"Ada\",\"avatar_type\":\"people\",\"category\":\"Baker\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        // Joining makes Ada a member of neighbourhood, and members are what the people list is
        // expected to show.
        call(backend.api(), "u1", "POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
    }

    @Test
    public void peopleCountListsTheCommunitysPeople() throws Exception {
        // A plain Activity serves as the caller: startCommunity starts the page from it, and its
        // shadow yields the intent that was built.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The int 0 matches the fragmentAt(0) read below, where the about tab is cast.
        CommunityPageActivity.Companion.startCommunity(caller, "neighbourhood", new Location(0.0, 0.0), 0, null);
        CommunityPageActivity page = HomeScreens.tabs(Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());

        // Clears the static click debounce so the tap on the people count is not dropped after an
        // earlier click.
        Debounce.reset();
        ((AboutFragment) page.fragmentAt(0)).requireView().findViewById(R.id.text_view_people_count).performClick();
        // getNextStartedActivity only records the intent, so the list screen is built from it by
        // hand.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityMembersListActivity.class.getName(), next.getComponent().getClassName());
        CommunityMembersListActivity list = Robolectric.buildActivity(CommunityMembersListActivity.class, next).setup().get();
        // The members load after setup, so the test polls until Ada's name is drawn before it
        // touches any row.
        until("the community's people", () -> shows(list.getWindow().getDecorView(), "Ada"));

        RecyclerView rows = list.findViewById(R.id.recycler_view_avatars_list);
        // Clicks the first laid-out row, which is expected to open a card.
        rows.getChildAt(0).performClick();
        // The details screen is matched by its full class name given as a string.
        assertEquals("mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity",
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
