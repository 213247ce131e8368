/*
 * Drives the own-cards screen end to end under Robolectric against the backend rule's server. The
 * first test posts three cards for user u-1 and runs the card sync job. It then launches the
 * screen for the people tab and checks that only the two people cards are listed. Next it opens
 * one card, edits the other (album photos added then deleted, an empty name refused, a description
 * saved) and deletes the first, then checks the create button. The rows and card captured at the
 * start are reused after the edit, so the steps must run in this order. The second test only
 * checks the event tab's pages.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.avatars.list.AvatarListAdapter;
import app.backend.BackendRule;
import app.backend.Wait;
import app.profile.telrilia.ui.TelriLiaFragment;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity;
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivityTest;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My cards" (v2), opened as the own card popup opens it, lists the signed-in user's cards of the tab the backend serves; a row opens its card, edits it (and its album) in the edit form and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class TelriLiaActivityTest {
    /**
     * As a class rule it is built once for the whole class, so both tests run against the same
     * rule instance rather than a fresh one each.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void myPeopleCardsListTheServedCards() throws Exception {
        // The server handle lets the test post cards directly, the way the create form would,
        // without going through the app's UI.
        AvatarDetailsActivityTest.Server server = backend.server();
        // as the create form makes them, the cards carry a place and a primary phone (the edit form reads both)
        String placed = ",\"location\":{\"type\":\"Point\",\"coordinates\":[-1.54,53.8]},\"contact_info\":{\"address1\":\"1 Park Row, Leeds\","
                + "\"phone\":[{\"type\":\"primary\",\"country_code\":\"+44\",\"number\":7700900123}]}}";
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Sings\",\"avatar_type\":\"people\",\"category\":\"Music\"" + placed);
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Draws\",\"avatar_type\":\"people\",\"category\":\"Art\"" + placed);
        // This business card has no place or phone; it exists only to be left out of the people
        // tab, which is why the counts below are 2 and not 3.
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\"}");
        // Runs the card sync job in place, on this thread, before the screen opens, so the posted
        // cards are on the device when the list loads; the job is given null parameters.
        new app.jobs.sync.SyncAvatarsJob(org.robolectric.RuntimeEnvironment.getApplication()).onRunJob(null);

        // A plain host activity calls the launcher; the intent it records is what builds the
        // screen, so the screen gets exactly the extras the launcher puts in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.launch(host, Tab.PEOPLE);
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.my_avatars), activity.getSupportActionBar().getTitle());
        // The list page is attached after setup returns, so this polls until a TelriLiaFragment
        // exists and has its view.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TelriLiaFragment && f.getView() != null));
        TelriLiaFragment page = (TelriLiaFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TelriLiaFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(app.ViewIds.recycler_view_my_avatars);
        // Waits for more than one bound row and the first card's name on screen, since the cards
        // load after the view is created.
        waitFor(() -> list.getChildCount() > 1 && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Sings"));
        // Both the adapter and the laid-out rows hold two cards: the business card posted above is
        // filtered out for the people tab.
        assertEquals(2, ((AvatarListAdapter) list.getAdapter()).getCards().size());
        assertEquals(2, list.getChildCount());

        // a row opens its card; its menu's delete removes it on the backend and from the list
        View row = list.getChildAt(0);
        // The first card's id is kept now so its removal can be checked on the backend at the end,
        // after the row view may have been rebound.
        String first = ((AvatarListAdapter.MyAvatarViewHolder) list.getChildViewHolder(row)).getCard().getCynoDexId();
        // Only the started intent is checked; the details activity is never built, so the test
        // stays on the list.
        row.findViewById(R.id.layout_my_avatar).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity.class.getName(), opened.getComponent().getClassName());

        // the other row's menu's edit opens the edit form of its card, with no community: an emptied name is refused,
        // a new description is saved on the backend and shows on the row
        View other = list.getChildAt(1);
        // The card object is kept so the form's loaded name can be compared with it and restored
        // from it after the empty-name check.
        mobi.dalmetix.app.domain.models.CynoDex card = ((AvatarListAdapter.MyAvatarViewHolder) list.getChildViewHolder(other)).getCard();
        String second = card.getCynoDexId();
        // choose opens the row's overflow menu and fires its edit item.
        choose(other, R.id.edit);
        android.content.Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAvatarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(second, edit.getStringExtra("avatar_id"));
        // No community id is passed because the form is opened from the user's own cards.
        assertNull(edit.getStringExtra("community_id"));
        EditAvatarActivity form = Robolectric.buildActivity(EditAvatarActivity.class, edit).setup().get();
        // The form fills its fields after it is set up, so this polls until the name field matches
        // the card.
        Wait.until("the form shows the card", () -> card.getName().equals(form.avatarName.getText().toString()));
        // "Add photos" twice, then both deleted one after the other in the slider, which closes: the album shows none,
        // as the backend holds none
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView album = form.findViewById(R.id.recycler_view_photo_album);
        // A supplier, so every poll re-reads the backend's media store and counts only records
        // whose entity_id is this card's id.
        java.util.function.LongSupplier photos = () -> backend.api().stored("media").stream().filter(m -> second.equals(m.path("entity_id").asText())).count();
        // Two passes add photo1 then photo2; count copies the loop variable because the lambdas
        // below need an effectively final value.
        for (long added = 1; added <= 2; added++) {
            long count = added;
            EventDetailsActivityTest.tap(form.findViewById(R.id.layout_add_photos));
            // The tap starts a picker for a result; the test answers that same intent with
            // RESULT_OK and the file uri of a generated picture, as the picker would.
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new android.content.Intent()
                    .setData(android.net.Uri.fromFile(new java.io.File(mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.picture("photo" + count)))));
            // Waits until the backend, the album rows and the upload state all agree: after pass 1
            // one of each, after pass 2 two.
            Wait.until("the picture is added", () -> photos.getAsLong() == count && album.getChildCount() == count
                    && mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.uploaded(album));
        }
        EventDetailsActivityTest.tap(album.getChildAt(0).findViewById(R.id.image_view_photo));
        // Tapping the first photo starts the slider; it is built from that started intent so its
        // delete button can be used.
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        EventDetailsActivityTest.tap(slider.findViewById(R.id.image_view_delete));
        // After the first delete, one picture is left on the backend, in the album and in the
        // slider.
        Wait.until("one picture is left", () -> photos.getAsLong() == 1 && album.getChildCount() == 1 && ImageSliderActivityTest.showsOnePicture(slider));
        EventDetailsActivityTest.tap(slider.findViewById(R.id.image_view_delete));
        // After the second delete nothing is left and the slider finishes itself, leaving the
        // album empty.
        Wait.until("the album is empty", () -> photos.getAsLong() == 0 && slider.isFinishing() && album.getChildCount() == 0);
        form.avatarName.setText("");
        EventDetailsActivityTest.tap(form.findViewById(app.ViewIds.button_finish));
        // Finishing with an empty name sets the name field's error from err_validate_avatar_name
        // and keeps the form open.
        assertEquals(form.getString(R.string.err_validate_avatar_name), form.avatarName.getError().toString());
        assertFalse(form.isFinishing());
        form.avatarName.setText(card.getName());
        form.avatarDescription.setText("Portraits in ink");
        EventDetailsActivityTest.tap(form.findViewById(app.ViewIds.button_finish));
        // The save is checked on the backend: the stored card whose _id is the edited card's id
        // now carries the new description.
        Wait.until("the description is saved", () -> backend.api().stored("avatars").stream()
                .anyMatch(a -> second.equals(a.path("_id").asText()) && "Portraits in ink".equals(a.path("description").asText())));
        // The list, still open behind the form, refreshes its row to show the new description.
        Wait.until("the row shows it", () -> mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Portraits in ink"));

        // The first row's view, captured before the edit, takes the delete; afterwards one row is
        // left and the backend no longer holds the first card's id.
        choose(row, R.id.delete);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(backend.api().stored("avatars").stream().noneMatch(a -> first.equals(a.path("_id").asText())));

        // its create button opens the form of the tab, with no community
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(activity.findViewById(R.id.material_button_fab));
        // The create form is started with tab_type set to the tab the screen was launched with,
        // here PEOPLE.
        android.content.Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(Tab.PEOPLE, create.getSerializableExtra("tab_type"));
    }

    /** Picks an item of the row's menu. */
    private static void choose(View row, int item) {
        // Clicking the menu button builds a PopupMenu; Robolectric's latest popup menu is that
        // one, and its listener is called with the item found by id, as a tap on it would be.
        row.findViewById(R.id.button_menu).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void myEventsHaveTheirOwnAndTheJoinedPage() {
        // The server is started but no cards are posted, since only the page layout is checked.
        backend.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.launch(host, Tab.EVENT);
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The event tab uses a view pager with two pages, titled from my_events and joined.
        androidx.viewpager.widget.PagerAdapter pages = ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals(activity.getString(R.string.my_events), pages.getPageTitle(0));
        assertEquals(activity.getString(R.string.joined), pages.getPageTitle(1));
    }
}
