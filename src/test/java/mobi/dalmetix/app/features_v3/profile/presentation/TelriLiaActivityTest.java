/*
 * Exercises the community "My cards" screen under Robolectric. In each test, cards are created and
 * joined to a community through server calls, and the screen is started through Companion.start
 * from a plain host activity. The Intent that start records is then built into the screen. The
 * first test taps a row and drives the row's menu for edit and delete. It then toggles the
 * visibility switch of the card that is left and checks both its label and the stored avatar. The
 * second test edits an event card through the event form and checks that the event is renamed
 * without a second event being stored. Checks on stored records read backend.api().stored.
 */
package mobi.dalmetix.app.features_v3.profile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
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
        // The card is a business with a category and a point location; the id from the reply is
        // used for the join and in the deletion check below.
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        // Joins name the community by its key; its server id is read back with a GET below,
        // because the screen is started with that id.
        server.call("POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        String other = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Sings\",\"avatar_type\":\"people\",\"category\":\"Music\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        server.call("POST", "/4.0/avatars/" + other + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started the way the community screens start it, and the arguments are
        // passed as they stand; the Intent it records on the host is then built into the activity.
        TelriLiaActivity.Companion.start(host, community, null, "My cards", null, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TelriLiaActivity> opened = Robolectric.buildActivity(TelriLiaActivity.class, intent).setup();
        TelriLiaActivity activity = opened.get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_my_avatars);
        // The rows load after setup, so the test waits for exactly two rows that show both card
        // names.
        app.backend.Wait.until("the cards' rows are laid out", () -> list.getChildCount() == 2
                && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Bakes") && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Sings"));

        // the row's menu: edit opens the edit screen of the card in this community, delete removes it
        int at = mobi.dalmetix.app.features_v3.HomeScreens.shows(list.getChildAt(0), "Ada Bakes") ? 0 : 1;
        // The holder is cast to CardViewHolder so that a CardMenuClickListener can be built for
        // that row.
        app.telrilia.adapter.TelriLiaAdapter.CardViewHolder row = (app.telrilia.adapter.TelriLiaAdapter.CardViewHolder) list.getChildViewHolder(list.getChildAt(at));
        row.itemView.performClick(); // the row opens the card
        assertEquals(mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The menu listener is called directly with a RoboMenuItem carrying the edit id, so no
        // popup has to be shown; the inner class is created on the activity's adapter.
        activity.adapter.new CardMenuClickListener(row).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(mobi.dalmetix.app.R.id.edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity.class.getName(), edit.getComponent().getClassName());
        // The edit Intent must carry the id of the community the screen was opened for, under
        // "community_id".
        assertEquals(community, edit.getStringExtra("community_id"));
        activity.adapter.new CardMenuClickListener(row).onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(mobi.dalmetix.app.R.id.delete));
        // The deletion is first checked on the stored avatars, so a row that only vanishes from
        // the list would not pass.
        app.backend.Wait.until("the card is deleted", () -> backend.api().stored("avatars").stream().noneMatch(a -> card.equals(a.path("_id").asText())));
        // Once its row goes, only the other card is left, at index 0, which the switch taps below
        // rely on.
        app.backend.Wait.until("its row goes", () -> list.getChildCount() == 1);
        // the switch of the card left, served without visibility settings (hidden), shows it in search, then hides it again
        list.getChildAt(0).findViewById(mobi.dalmetix.app.R.id.switch_visibility).performClick();
        // Shown in search is checked twice: by the row's label and by visibility_settings.avatar
        // being true on the stored avatar with that id.
        app.backend.Wait.until("the card is shown in search", () -> mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Shown in search")
                && backend.api().stored("avatars").stream().anyMatch(a -> other.equals(a.path("_id").asText()) && a.path("visibility_settings").path("avatar").asBoolean()));
        // The second tap on the same switch reverses the first; the wait below expects the label
        // to read hidden and the stored flag to be false.
        list.getChildAt(0).findViewById(mobi.dalmetix.app.R.id.switch_visibility).performClick();
        app.backend.Wait.until("the card is hidden from search", () -> mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Hidden from search")
                && backend.api().stored("avatars").stream().anyMatch(a -> other.equals(a.path("_id").asText()) && !a.path("visibility_settings").path("avatar").asBoolean()));
        opened.destroy(); // its observer of the signed-in user (kept by the database other tests share) goes with it
    }

    /** Edit on an event card opens the event form filled with that event; the name changed there updates the event. */
    @Test
    public void editOfAnEventCardUpdatesThatEvent() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // The community is stored straight into the backend rather than created through a route;
        // its "_id" comes from the stored record.
        String community = backend.api().store("communities", "{\"name\":\"Book Club\",\"type\":2}").path("_id").asText();
        String reader = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Reads\",\"avatar_type\":\"people\",\"category\":\"Books\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        // The event carries a category, tags, start and end dates, a location and an address, and
        // its id is joined to the community just like an avatar card.
        String fair = server.call("POST", "/v1/events", "{\"name\":\"Book Fair\",\"user_id\":\"u-1\",\"category\":\"Books\",\"tags\":[\"books\"],\"start_date\":\"2027-05-01T00:00:00.000Z\","
                + "\"end_date\":\"2027-05-02T00:00:00.000Z\",\"location\":{\"type\":\"Point\",\"coordinates\":[-0.1,51.5]},\"contact_info\":{\"address1\":\"1 River Walk\"}}").get("_id").asText();
        // The people card and the event both join the new community by id, which gives the screen
        // its two rows.
        for (String card : new String[]{reader, fair}) server.call("POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"" + community + "\"}");
        // This baseline of stored events is compared at the end, so an edit that created a new
        // event instead of updating this one fails.
        int events = backend.api().stored("events").size();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.start(host, community, null, "My cards", null, 7);
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_my_avatars);
        app.backend.Wait.until("the cards' rows are laid out", () -> list.getChildCount() == 2
                && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Reads") && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Book Fair"));
        // The event's row index is found by its text, since the order of the two rows is not
        // fixed.
        int at = mobi.dalmetix.app.features_v3.HomeScreens.shows(list.getChildAt(0), "Book Fair") ? 0 : 1;
        activity.adapter.new CardMenuClickListener((app.telrilia.adapter.TelriLiaAdapter.CardViewHolder) list.getChildViewHolder(list.getChildAt(at)))
                .onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(mobi.dalmetix.app.R.id.edit));
        // A one-element array carries the started Intent out of the lambda below.
        Intent[] edit = new Intent[1];
        // The form may be started after the menu call returns, so the test polls the shadow for
        // the next started Intent.
        app.backend.Wait.until("the event form is opened", () -> (edit[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Built from the edit Intent, the form gets whatever the edit put on it, and its window
        // must show the event's name.
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class, edit[0]).setup().get();
        assertTrue("the form shows the event's name", mobi.dalmetix.app.features_v3.HomeScreens.shows(form.getWindow().getDecorView(), "Book Fair"));

        form.eventNameTextInputLayout.getEditText().setText("Book Fair East");
        // The debounce state in butterknife.internal.Debounce is reset before the send tap, so
        // that the tap is not dropped as coming too soon after an earlier click.
        butterknife.internal.Debounce.reset();
        form.findViewById(mobi.dalmetix.app.R.id.text_view_send).performClick();
        // The rename is checked on the stored event with the same id, not on just any event.
        app.backend.Wait.until("the event is renamed", () -> backend.api().stored("events").stream()
                .anyMatch(e -> fair.equals(e.path("_id").asText()) && "Book Fair East".equals(e.path("name").asText())));
        assertEquals("no second event", events, backend.api().stored("events").size());
    }
}
