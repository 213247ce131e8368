/*
 * Drives the own profile and the joined-events list under Robolectric, with the backend data from
 * BackendRule. The first test creates two events and one avatar and joins the avatar to both
 * through server calls. It then builds the profile, taps the profile's second row and builds the
 * joined-events screen from the Intent that tap started. Last, it checks the two rows and the
 * Intent a row starts. The second test builds the list screen, recreates it and counts its
 * fragments. The server data must exist before the activities are set up, because the screens load
 * it when they are built.
 */
package mobi.dalmetix.app.features_v3.profile.presentation;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.avatars.list.AvatarListAdapter;
import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The own profile's "Joined Events" header opens the list of the events the signed-in user joined; a row opens its event. */
@RunWith(RobolectricTestRunner.class)
public class MyJoinedEventsActivityTest {
    /**
     * The field is not static, and JUnit makes a new test-class instance for each test method, so
     * each test gets its own BackendRule instance.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void headerOpensTheJoinedEvents() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // Each call returns the server's JSON reply; the "_id" read from it is the event id that
        // the join calls below refer to.
        String fair = server.call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\"}").get("_id").asText();
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Sings\",\"avatar_type\":\"people\"}").get("_id").asText();
        // The card is joined to the event by id; with the second join below, the list must show
        // exactly two rows.
        server.call("POST", "/v1/avatars/" + card + "/joinevent", "{\"event_id\":\"" + fair + "\"}");
        String walk = server.call("POST", "/v1/events", "{\"name\":\"Heritage Walk\",\"user_id\":\"u-2\"}").get("_id").asText();
        server.call("POST", "/v1/avatars/" + card + "/joinevent", "{\"event_id\":\"" + walk + "\"}");

        // nothing in the app starts the v3 profile yet: it is opened by its Intent (own profile: no user_id)
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // A one-element array lets the lambda below store the RecyclerView it finds, since a
        // lambda can only capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        // The profile's rows load after setup, so the test waits until the RecyclerView exists and
        // has a laid-out child before it scrolls.
        until("the profile's rows", () -> (rows[0] = profile.findViewById(R.id.recycler_view_my_profile)) != null && rows[0].getChildCount() > 0);
        rows[0].scrollToPosition(1); // the "Joined Events" header, below the circles
        // scrollToPosition only asks for a layout, so the holder for position 1 is null until that
        // layout has run; hence the wait before the click.
        until("the Joined Events header", () -> rows[0].findViewHolderForAdapterPosition(1) != null);
        rows[0].findViewHolderForAdapterPosition(1).itemView.performClick();

        // The click only records a started Intent on the shadow; building the screen from that
        // Intent carries over any extras the profile put on it.
        MyJoinedEventsActivity joined = Robolectric.buildActivity(MyJoinedEventsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = joined.findViewById(ViewIds.recycler_view_my_avatars);
        // Both names are waited for because rows can arrive after the first layout; a child count
        // above 1 alone would not show which events are listed.
        until("both events' rows", () -> list.getChildCount() > 1 && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Street Fair")
                && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Heritage Walk"));
        // After both names are seen, the count must still be exactly 2: one row per joined event
        // and no repeats.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.layout_my_avatar).performClick(); // a row opens its event
        Intent opened = shadowOf(joined).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The EVENT_ID extra must equal the id held by the adapter's first card, which is the row
        // tapped at index 0.
        assertEquals(((AvatarListAdapter) list.getAdapter()).getCards().get(0).getCynoDexId(), opened.getStringExtra("EVENT_ID"));
    }

    /** A recreated screen (a rotation) keeps one list: the restored one. */
    @Test
    public void aRecreatedScreenKeepsOneList() throws Exception {
        // The returned server is not used; only the call itself is needed before the screen loads.
        backend.server();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The screen is started from a plain host with null as the second argument, and the Intent
        // it records is built into a controller so that it can be recreated.
        MyJoinedEventsActivity.Companion.launch(host, null);
        org.robolectric.android.controller.ActivityController<MyJoinedEventsActivity> joined =
                Robolectric.buildActivity(MyJoinedEventsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does; a fragment added again on top of the restored one would make the count below 2.
        joined.recreate();
        assertEquals(1, joined.get().getSupportFragmentManager().getFragments().size());
        joined.destroy(); // its list's observer of the signed-in user goes with it
    }
}
