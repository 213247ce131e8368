package mobi.dalmetix.app.features_v2.myprofile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.backend.Wait;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My profile: the signed-in user's header, deleting the account signs out to the login screen, and only the own profile in a circle offers leaving it. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheUserAndLogsOutWhenTheAccountIsDeleted() throws Exception {
        User user = SignedIn.user(backend.api(), "Asha");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        Wait.until("the user's name", () -> texts(activity.getWindow().getDecorView()).contains("Asha"));

        activity.onSubmit(true, "");
        Intent[] next = new Intent[1];
        Wait.until("a screen after the account is deleted", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(SocialLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(SignedIn.get(backend.api(), "/v1/users/" + user.userId).toString(), !SignedIn.get(backend.api(), "/v1/users/" + user.userId).has("_id"));
    }

    /**
     * My profile as the home drawer opens it (no extras) offers no "Leave community"; the user's own profile in a circle,
     * as the circle's wall opens it, does, and LEAVE takes the user out of the circle to the home page.
     */
    @Test
    public void onlyTheOwnProfileInACircleOffersLeaveCommunity() throws Exception {
        User user = SignedIn.user(backend.api(), "Asha");
        HomeScreens.call(backend.api(), user.userId, "POST", "/4.0/greenpark/joinb2bcommunity", "{\"join_form\":[]}");
        HomeScreens.call(backend.api(), "u1", "POST", "/4.0/greenpark/changeb2bmemberstatus", "{\"user_id\":\"" + user.userId + "\",\"status\":\"accept\"}");
        MyProfileActivity drawer = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        Menu menu = ((ActionMenuView) drawer.findViewById(R.id.actions_menu)).getMenu();
        Wait.until("the drawer's profile menu", () -> menu.findItem(R.id.delete_account) != null); // set up once the user is shown
        assertTrue(menu.findItem(R.id.leave_community) == null);

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MyProfileActivity.startWithCommunity(host, user.userId, "greenpark", "people");
        MyProfileActivity own = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Menu circle = ((ActionMenuView) own.findViewById(R.id.actions_menu)).getMenu();
        Wait.until("the circle profile's menu", () -> circle.findItem(R.id.leave_community) != null);
        assertEquals("Leave community", circle.findItem(R.id.leave_community).getTitle().toString());
        circle.performIdentifierAction(R.id.leave_community, 0);
        HomeScreens.idle();
        ((DialogFragment) own.getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment")).requireView()
                .findViewById(R.id.text_view_submit_dialog_fragment).performClick();
        Wait.until("the home page", () -> shadowOf(own).peekNextStartedActivity() != null);
        assertEquals(NewHomePageActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, HomeScreens.call(backend.api(), null, "GET", "/4.0/community/greenpark/members", null).get("members").size());
    }

    /** A card of the user in a circle (Green Park's admin accepts it); its id. */
    public static String card(BackendRule backend, String user, String name, String circle) throws Exception {
        AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(backend.api());
        String card = server.call("POST", "/v1/users/" + user + "/avatar", "{\"name\":\"" + name + "\",\"avatar_type\":\"business\",\"category\":\"Food\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        server.call("POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"" + circle + "\"}");
        server.call("POST", "/4.0/" + circle + "/changeb2bmemberstatus", "{\"avatar_id\":\"" + card + "\",\"status\":\"accept\"}");
        return card;
    }

    /**
     * Another user's profile, as a card's owner link opens it (AvatarHelper), shows that user and the circles of
     * that user's cards, whose button lists the cards there; the own profile shows the own circles, the count of the
     * events the user's card joined and the user's stories; each profile shows its own user's stories.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the stories row is laid out below the joined events
    public void anotherUsersProfileShowsThatUserWithTheirCirclesAndCards() throws Exception {
        User bo = SignedIn.user(backend.api(), "Bo");
        String bakes = card(backend, bo.userId, "Bo Bakes", "neighbourhood");
        card(backend, bo.userId, "Bo Runs", "greenpark");
        User asha = SignedIn.user(backend.api(), "Asha");
        String sings = card(backend, asha.userId, "Asha Sings", "greenpark");
        AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(backend.api());
        server.call("POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"Sourdough today\",\"background\":\"#3366CC\",\"start_date\":\"2026-12-01T10:00:00.000Z\","
                + "\"entity\":\"avatar\",\"entity_id\":\"" + bakes + "\",\"user_id\":\"" + bo.userId + "\"}");
        for (String story : new String[]{"Fresh bread at the corner", "Street party tonight"}) {
            server.call("POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + story + "\",\"background\":\"#3366CC\",\"start_date\":\"2026-12-01T10:00:00.000Z\","
                    + "\"entity\":\"avatar\",\"entity_id\":\"" + sings + "\",\"user_id\":\"" + asha.userId + "\"}");
            String event = server.call("POST", "/v1/events", "{\"name\":\"" + story + "\",\"user_id\":\"" + bo.userId + "\"}").get("_id").asText();
            server.call("POST", "/v1/avatars/" + sings + "/joinevent", "{\"event_id\":\"" + event + "\",\"type\":\"participant\"}");
        }
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AvatarHelper.launchUserOrAvatarDetails(host, bo.userId, null, null, null);
        org.robolectric.android.controller.ActivityController<MyProfileActivity> other =
                Robolectric.buildActivity(MyProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        MyProfileActivity activity = other.get();
        RecyclerView circles = circles(activity, 2);
        assertTrue(activity.isOwnProfile()); // true for a profile that is not the signed-in user's
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bo\nSay hello\n") && shown.contains("Neighbourhood\nVIEW\nGreen Park Residents\nVIEW"));
        // Bo's stories alone, not Asha's
        Wait.until("Bo's one story", () -> texts(activity.getWindow().getDecorView()).contains("Stories (1)\nSourdough today\n"));

        butterknife.internal.Debounce.reset();
        circles.getChildAt(1).findViewById(R.id.text_view_view_avatars).performClick();
        org.robolectric.android.controller.ActivityController<TelriLiaActivity> opened =
                Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TelriLiaActivity cards = opened.get();
        RecyclerView list = cards.findViewById(R.id.recycler_view_my_avatars);
        Wait.until("Bo's card in the circle", () -> list.getChildCount() == 1 && texts(list).contains("Bo Bakes"));
        assertEquals("Neighbourhood", cards.getTitle().toString());
        opened.destroy(); // its user observer goes with it

        org.robolectric.android.controller.ActivityController<MyProfileActivity> mine = Robolectric.buildActivity(MyProfileActivity.class).setup();
        MyProfileActivity own = mine.get();
        circles(own, 1);
        assertTrue(texts(own.getWindow().getDecorView()).contains("Asha\nEdit profile\nMy circles and avatars\nGreen Park Residents\nEdit"));
        // the own profile counts the two events the user's card joined and shows the user's two stories
        Wait.until("the joined events' count and the two stories", () -> texts(own.getWindow().getDecorView()).contains("Joined Events (2)")
                && texts(own.getWindow().getDecorView()).contains("My stories (2)\nFresh bread at the corner\nStreet party tonight"));
        other.destroy();
        mine.destroy(); // its observer of the signed-in user goes with it
    }

    /** The circles row's list once it laid out the given number of circles (between its end spacers). */
    static RecyclerView circles(MyProfileActivity activity, int count) throws InterruptedException {
        RecyclerView profile = activity.findViewById(R.id.recycler_view_my_profile);
        Wait.until("the circles row", () -> profile.getChildCount() > 2 && profile.getChildAt(1).findViewById(R.id.recycler_view_child_communities) != null
                && ((RecyclerView) profile.getChildAt(1).findViewById(R.id.recycler_view_child_communities)).getChildCount() >= count + 1
                && texts(profile.getChildAt(1)).contains("Residents"));
        return profile.getChildAt(1).findViewById(R.id.recycler_view_child_communities);
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown()) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
