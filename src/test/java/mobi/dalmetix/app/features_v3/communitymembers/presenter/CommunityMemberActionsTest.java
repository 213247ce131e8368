/*
 * Starts each test with Ravi as an accepted member of Green Park: setUp makes his user, sends his
 * join request with an empty form and has u1 accept it, all through direct backend calls. A test
 * then signs in as the admin or as Ravi, opens the member list with the matching admin flag, and
 * uses pick to choose an item from the row's popup menu. Each outcome is checked both on screen
 * and in the backend's member listing, which members() reads again on every call.
 */
package mobi.dalmetix.app.features_v3.communitymembers.presenter;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.JsonNode;

import app.backend.BackendRule;
import butterknife.internal.Debounce;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** A member's row in a community's member list: the admin makes the member a moderator; the member leaves. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMemberActionsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    String ravi;

    @Before
    public void setUp() throws Exception {
        // Ravi asks to join Green Park and its admin accepts him
        ravi = call(backend.api(), null, "POST", "/v1/users", "{\"name\":\"Ravi\"}").get("_id").asText();
        // Ravi asks to join with no form answers, so his request is pending until accepted.
        call(backend.api(), ravi, "POST", "/4.0/greenpark/joinb2bcommunity", "{\"join_form\":[]}");
        // u1 accepts him, so he is listed among the members rather than the pending requests.
        call(backend.api(), "u1", "POST", "/4.0/greenpark/changeb2bmemberstatus", "{\"user_id\":\"" + ravi + "\",\"status\":\"accept\"}");
    }

    /**
     * The flag given to launch is the admin flag; the screen is returned only once Ravi's row
     * shows.
     */
    CommunityMembersActivity open(boolean isAdmin) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityMembersActivity.Companion.launch(caller, "greenpark", isAdmin);
        CommunityMembersActivity screen = Robolectric.buildActivity(CommunityMembersActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        until("Ravi's row", () -> shows(screen.getWindow().getDecorView(), "Ravi"));
        return screen;
    }

    void pick(CommunityMembersActivity screen, int item) {
        // The menu button is a debounced click whose flag is static and shared, so it is reset
        // before every pick or a recent click could swallow this one.
        Debounce.reset();
        screen.findViewById(R.id.button_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is chosen by calling the popup's own listener with it, and idle() follows so
        // its work settles.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    JsonNode members() throws Exception {
        // Asked with no user id, so the listing is read as the backend stores it.
        return call(backend.api(), null, "GET", "/4.0/community/greenpark/members", null);
    }

    @Test
    public void adminMakesAMemberAModerator() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        CommunityMembersActivity screen = open(true);
        View window = screen.getWindow().getDecorView();
        assertTrue(shows(window, "Members") && shows(window, "Ravi"));

        pick(screen, R.id.make_admin);

        // The Members heading goes once its only member has moved to the moderators.
        until("Ravi among the moderators, no members left", () -> shows(window, "Moderators") && !shows(window, "Members"));
        assertEquals(ravi, members().get("moderators").get(0).get("_id").asText());
        assertEquals(0, members().get("members").size());
    }

    @Test
    public void memberLeavesTheCommunityAndReturnsHome() throws Exception {
        HomeScreens.signIn(ravi, "Ravi");
        CommunityMembersActivity screen = open(false);

        pick(screen, R.id.leave);
        // Leave first asks for confirmation in the dialog fragment tagged alert_dialog_fragment.
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment");
        confirm.requireView().findViewById(R.id.text_view_submit_dialog_fragment).performClick();
        // Confirming makes the screen finish, and the test waits for that before reading the
        // backend.
        until("the screen closes for the home", screen::isFinishing);

        assertEquals(0, members().get("members").size());
        // On leaving, the screen starts the new home page.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewHomePageActivity.class.getName(), home.getComponent().getClassName());
    }
}
