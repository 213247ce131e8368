/*
 * Drives the v1 event screens (create form, event list, push screen and stall picker) in
 * Robolectric and checks what reaches the backend served by the shared BackendRule. Each test
 * signs in, fills fields or taps views, then polls with waitFor, because saves finish
 * asynchronously. The backend is read through the HTTP helper call and through
 * backend.api().stored. events() syncs a user's events into the local cache before a screen that
 * reads the cache opens. served turns a search into a yes/no answer that can be polled.
 */
package mobi.dalmetix.app.features.event.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import app.backend.BackendRule;
import app.event.EventRepository;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
import mobi.dalmetix.app.features.event.presentation.eventlist.EventListActivity;
import mobi.dalmetix.app.features.event.presentation.eventnotification.EventNotificationActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The event screens of the v1 package as the app opens them, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    /**
     * As a JUnit ClassRule it is applied once around the whole class, not around each test.
     */
    @ClassRule
    public static final BackendRule backend = EventDetailsActivityTest.backend;

    /**
     * Reaches the app's injected graph by casting the application and its appComponent, then takes
     * an EventRepository from the provider.
     */
    static EventRepository events() {
        return ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).eventRepositoryProvider.get();
    }

    /**
     * Answers whether a GET of path returns exactly count entries; for example, after a delete,
     * served(q, 0) turns true once the search comes back empty.
     */
    static boolean served(String path, int count) {
        try {
            return call("GET", path, null).size() == count;
        } catch (IOException notYet) {
            // An IOException counts as "not yet", so waitFor keeps polling instead of failing.
            return false;
        }
    }

    /** The form of the map screen's "create event" saves the event with its dates, tags and cover at the backend. */
    @Test
    public void createdEventReachesTheBackend() throws Exception {
        signIn();
        // A plain Activity launches the form, so the Intent built by CreateEventActivity.start can
        // be caught with getNextStartedActivity.
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        CreateEventActivity.start(map, null, null, null, 0, null);
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        form.eventNameTextInputLayout.getEditText().setText("Night Market");
        form.eventDescTextInputLayout.getEditText().setText("Food stalls by the river");
        form.hashTagTextInputLayout.getEditText().setText("food,market");
        Address river = new Address();
        river.formattedAddress = "1 River Walk";
        river.latitude = 51.5;
        river.longitude = -0.1;
        // The address is handed to the form directly rather than picked on a map.
        form.onAddressSelected(river);
        // Each date is set right after tapping its field, so it lands in that field; the month is
        // zero-based, so (2027, 4, 1) is 1 May, as start_date shows.
        tap(form.startDate);
        form.onDateSet(null, 2027, 4, 1);
        tap(form.endDate);
        form.onDateSet(null, 2027, 4, 2);
        // The cropped picture goes to the presenter as the cover, which is uploaded as a media
        // record tied to the event.
        form.presenter.onImageCropped(mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.picture("cover"));
        tap(form.findViewById(R.id.text_view_send));
        // %20 encodes the space; polling stops once the search finds exactly one "Night Market".
        waitFor(() -> served("/v1/events?q=Night%20Market", 1));
        JsonNode event = call("GET", "/v1/events?q=Night%20Market", null).get(0);
        assertEquals("Food stalls by the river", event.get("description").asText());
        assertEquals("2027-05-01T00:00:00.000Z", event.get("start_date").asText());
        assertEquals("2027-05-02T00:00:00.000Z", event.get("end_date").asText());
        // The comma-separated hashtag text is saved as a two-element tags array.
        assertEquals("[\"food\",\"market\"]", event.get("tags").toString());
        // Media record 0 must point at the event by entity_id, and its own _id must be the event's
        // default_pic.
        assertEquals(event.get("_id").asText(), backend.api().stored("media").get(0).get("entity_id").asText());
        assertEquals(event.get("default_pic").asText(), backend.api().stored("media").get(0).get("_id").asText());
    }

    /** Editing an event that the backend no longer has opens no empty form (which would create a new event): the user is told instead. */
    @Test
    public void anEventThatCannotBeLoadedOpensNoForm() throws Exception {
        signIn();
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        // "e-gone" was never posted, so loading the event for editing fails.
        CreateEventActivity.start(cards, "e-gone", null, null, 1, null);
        // Waits for either outcome, a toast or a started screen, so the test cannot hang whichever
        // way the app goes.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null || shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals(null, shadowOf(cards).getNextStartedActivity());
        assertEquals(cards.getString(R.string.err_unknown_network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The user's events, synced from the backend, are listed; a row opens the edit form (its dates as the pickers write them), a long press deletes it. */
    @Test
    public void userEventsAreListedEditedAndDeleted() throws Exception {
        signIn();
        // Book Fair carries moderators, tags, dates and a GeoJSON location; Street Fair is minimal
        // and only ensures the list has two rows.
        call("POST", "/v1/events", "{\"name\":\"Book Fair\",\"user_id\":\"u-1\",\"tags\":[\"books\",\"fairs\"],\"moderators\":[\"u-1\",\"u-2\"],\"start_date\":\"2027-05-01T00:00:00.000Z\",\"end_date\":\"2027-05-02T00:00:00.000Z\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[-0.1,51.5]},\"contact_info\":{\"address1\":\"1 River Walk\"}}");
        call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-1\"}");
        // Blocking on the first emission syncs u-1's events into the cache before the list screen
        // reads it.
        events().getEvents("u-1").toBlocking().first();
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        // Waits until the adapter holds at least two events and each has a laid-out row.
        app.backend.Wait.until("the rows laid out", () -> list.adapter.events.size() >= 2
                && list.eventsRecyclerView.getChildCount() == list.adapter.events.size());
        // If no row shows "Book Fair", row stays null and the tap below fails.
        android.view.View row = null;
        for (int i = 0; i < list.eventsRecyclerView.getChildCount(); i++) {
            android.view.View child = list.eventsRecyclerView.getChildAt(i);
            if ("Book Fair".equals(((android.widget.TextView) child.findViewById(R.id.text_view_event_name)).getText().toString())) row = child;
        }

        // Per the expected text, the cached model holds the moderators in hashtags and the tags in
        // categories.
        for (mobi.dalmetix.app.domain.models.Event cached : list.adapter.events)
            if ("Book Fair".equals(cached.name)) assertEquals("[u-1, u-2] [books, fairs]", cached.hashtags + " " + cached.categories);
        tap(row);
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The pickers write day/month/year without zero padding, so 2027-05-01 shows as
        // "1/5/2027".
        assertEquals("1/5/2027 - 2/5/2027", form.startDate.getText() + " - " + form.endDate.getText());
        form.eventNameTextInputLayout.getEditText().setText("Book Fair East");
        tap(form.findViewById(R.id.text_view_send));
        waitFor(() -> served("/v1/events?q=Book%20Fair%20East", 1));
        // Only the name changed, so the start date must come back unchanged after the round trip.
        assertEquals("2027-05-01T00:00:00.000Z", call("GET", "/v1/events?q=Book%20Fair%20East", null).get(0).get("start_date").asText());

        // The long press on the same row view opens an options dialog, and idling the looper shows
        // it.
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first option is clicked, and the renamed event should then disappear from the
        // search.
        dialog.getListView().performItemClick(dialog.getListView(), 0, 0);
        waitFor(() -> served("/v1/events?q=Book%20Fair%20East", 0));
    }

    /** A synced event's layout is cached with its origin's latitude and longitude each in its own column. */
    @Test
    public void aSyncedEventsLayoutIsCachedAtItsOrigin() throws Exception {
        signIn();
        // GeoJSON puts the longitude first: [-0.1, 51.5] is longitude -0.1, latitude 51.5.
        call("POST", "/v1/events", "{\"name\":\"Craft Fair\",\"user_id\":\"u-1\",\"event_layout\":{\"url\":\"\",\"kml_url\":\"\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[-0.1,51.5]}}}");
        events().getEvents("u-1").toBlocking().first();
        String origin = null;
        // Reads every cached row straight from the Room event DAO, not through the repository.
        for (app.event.cache.entity.EventEntity cached : mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getEventDao().getAll())
            if ("Craft Fair".equals(cached.name)) origin = cached.layout.layoutLatitude + ", " + cached.layout.layoutLongitude;
        // "51.5, -0.1" shows that the latitude and the longitude each landed in their own column
        // and were not swapped; origin stays null, and the check fails, if Craft Fair was not
        // cached.
        assertEquals("51.5, -0.1", origin);
    }

    /** A push written on the notification screen goes out for the event with its text, also for an event without tags. */
    @Test
    public void notificationIsPushed() throws Exception {
        signIn();
        // The extras give only the event id and name, with no tags.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventNotificationActivity.class)
                .putExtra("event_id", "e-9").putExtra("event_name", "Book Fair");
        EventNotificationActivity screen = Robolectric.buildActivity(EventNotificationActivity.class, intent).setup().get();
        screen.notificationMessage.getEditText().setText("Doors open at ten");
        tap(screen.findViewById(R.id.text_view_send));
        // The screen finishes after a successful send, which marks the push as stored.
        waitFor(() -> screen.isFinishing());
        // Notification 0 carries the event name as header and the typed text as body.
        JsonNode message = backend.api().stored("notifications").get(0).get("message");
        assertEquals("Book Fair", message.get("header").asText());
        assertEquals("Doors open at ten", message.get("body").asText());
    }

    /** The hashtag field of the notification screen suggests the tags the backend knows for the typed entry. */
    @Test
    public void hashTagsAreSuggested() throws Exception {
        signIn();
        // An avatar with the sub-category "#bookfair" is stored directly in the backend data as
        // the source of suggestions.
        backend.api().store("avatars", "{\"name\":\"Reading Room\",\"sub_categories\":[\"#bookfair\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventNotificationActivity.class)
                .putExtra("event_id", "e-9").putExtra("event_name", "Book Fair");
        EventNotificationActivity screen = Robolectric.buildActivity(EventNotificationActivity.class, intent).setup().get();
        // Appending leaves the cursor at the end, so "#bo" is the entry being completed.
        screen.notificationHashTags.append("#bo"); // typed: the cursor ends the entry
        waitFor(() -> screen.notificationHashTags.getAdapter().getCount() > 0);
        assertEquals("#bookfair", screen.notificationHashTags.getAdapter().getItem(0));
    }

    /** Joining a stall event: the stall dialog lists the stalls, and the one tapped there is booked at the backend. */
    @Test
    public void stallPickedInTheDialogIsBooked() throws Exception {
        signIn();
        // The event has two available stalls, s-1 "Corner" and s-2 "Gate"; the _id of the created
        // event is kept for the stalls query.
        String fair = call("POST", "/v1/events", "{\"name\":\"Craft Fair\",\"event_layout\":{\"url\":\"\",\"kml_url\":\"\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[-0.1,51.5]}},"
                + "\"stalls\":[{\"_id\":\"s-1\",\"name\":\"Corner\",\"area\":12,\"price\":50,\"status\":\"available\"},"
                + "{\"_id\":\"s-2\",\"name\":\"Gate\",\"area\":9,\"price\":30,\"status\":\"available\"}]" + EventDetailsActivityTest.TIMES + "}").get("_id").asText();
        EventDetailsActivity details = EventDetailsActivityTest.open(fair);
        Avatar stall = new Avatar();
        stall.avatarId = "a-1";
        stall.firstName = "u-1";
        stall.nickname = "Ada's Bakery";
        // showAvatar is called directly with the event the presenter loaded, and it starts the
        // location screen caught next.
        details.showAvatar(stall, ((EventPresenterImpl) details.presenter).event);
        SelectEventLocationActivity screen = Robolectric.buildActivity(SelectEventLocationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The stall spinner gets an adapter only once the stalls have loaded.
        waitFor(() -> screen.stallSpinner.getAdapter() != null);

        // An ACTION_UP touch on the spinner opens the stall dialog fragment found by tag below.
        screen.stallSpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        SelectEventStallDialogFragment dialog = (SelectEventStallDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("select_event_stall_dialog");
        // A second idle lets the dialog's RecyclerView lay out its rows.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = dialog.eventStallsRecyclerView;
        assertEquals(2, rows.getChildCount()); // both stalls laid out, each a row with its name
        assertEquals("Gate", ((TextView) rows.getChildAt(1).findViewById(R.id.text_view_name)).getText().toString());
        // Row 1 is "Gate", so s-2 is the stall picked.
        tap(rows.getChildAt(1));
        ShadowLooper.idleMainLooper();
        tap(screen.findViewById(R.id.text_view_finish));
        // Polls the blocked stalls until exactly one remains: s-2, requested by avatar a-1.
        waitFor(() -> {
            try {
                JsonNode stalls = call("GET", "/v1/events/" + fair + "/stalls?status=blocked", null);
                return stalls.size() == 1 && "s-2".equals(stalls.get(0).get("_id").asText()) && "a-1".equals(stalls.get(0).get("requester_id").asText());
            } catch (IOException notYet) {
                // An IOException counts as "not yet", so polling continues.
                return false;
            }
        });
    }
}
