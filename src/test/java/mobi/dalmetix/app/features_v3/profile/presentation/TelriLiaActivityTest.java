package mobi.dalmetix.app.features_v3.profile.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My cards" of a community (v3), opened the way the community screens open it, lists the user's cards there; a card is edited or deleted, another shown in and hidden from search. */
@RunWith(RobolectricTestRunner.class)
public class TelriLiaActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void listsTheUsersCardsInTheCommunity() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        server.call("POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        String other = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Sings\",\"avatar_type\":\"people\",\"category\":\"Music\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        server.call("POST", "/4.0/avatars/" + other + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.start(host, community, null, "My cards", null, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TelriLiaActivity> opened = Robolectric.buildActivity(TelriLiaActivity.class, intent).setup();
        TelriLiaActivity activity = opened.get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_my_avatars);
        app.backend.Wait.until("the cards' rows are laid out", () -> list.getChildCount() == 2
                && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Bakes") && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Sings"));

        // the row's menu: edit opens the edit screen of the card in this community, delete removes it
        int at = mobi.dalmetix.app.features_v3.HomeScreens.shows(list.getChildAt(0), "Ada Bakes") ? 0 : 1;
        app.telrilia.adapter.TelriLiaAdapter.CardViewHolder row = (app.telrilia.adapter.TelriLiaAdapter.CardViewHolder) list.getChildViewHolder(list.getChildAt(at));
        row.itemView.performClick(); // the row opens the card
        assertEquals(mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.adapter.new CardMenuClickListener(row).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(mobi.dalmetix.app.R.id.edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(community, edit.getStringExtra("community_id"));
        activity.adapter.new CardMenuClickListener(row).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(mobi.dalmetix.app.R.id.delete));
        app.backend.Wait.until("the card is deleted", () -> backend.api().stored("avatars").stream().noneMatch(a -> card.equals(a.path("_id").asText())));
        app.backend.Wait.until("its row goes", () -> list.getChildCount() == 1);
        // the switch of the card left, served without visibility settings (hidden), shows it in search, then hides it again
        list.getChildAt(0).findViewById(mobi.dalmetix.app.R.id.switch_visibility).performClick();
        app.backend.Wait.until("the card is shown in search", () -> mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Shown in search")
                && backend.api().stored("avatars").stream().anyMatch(a -> other.equals(a.path("_id").asText()) && a.path("visibility_settings").path("avatar").asBoolean()));
        list.getChildAt(0).findViewById(mobi.dalmetix.app.R.id.switch_visibility).performClick();
        app.backend.Wait.until("the card is hidden from search", () -> mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Hidden from search")
                && backend.api().stored("avatars").stream().anyMatch(a -> other.equals(a.path("_id").asText()) && !a.path("visibility_settings").path("avatar").asBoolean()));
        opened.destroy(); // its observer of the signed-in user (kept by the database other tests share) goes with it
    }
}
