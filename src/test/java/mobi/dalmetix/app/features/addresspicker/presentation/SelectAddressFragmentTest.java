/*
 * Exercises the address picker opened from the story customisation and event creation screens
 * under Robolectric. It uses a fake map, a simulated GPS fix, and a shadowed platform Geocoder
 * that throws, or returns an empty list when a static flag is set. Each test clears stored users,
 * signs in one user and places the device at a fixed point. It then taps the screen's address
 * field, finds the picker inside the dialog by tag, hands it the fake map and waits until rows and
 * a marker appear. Rows are built, bound and clicked by hand through the adapter, and the picked
 * title must appear on the opening screen.
 */
package mobi.dalmetix.app.features.addresspicker.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import app.map.FakeMap;
import com.google.android.gms.maps.model.LatLng;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;

/** The address pickers: once the map is ready and location is allowed, the place the user is at is listed and marked; a picked row goes back to the screen that opened the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectAddressFragmentTest.NoGeocoder.class)
public class SelectAddressFragmentTest {
    /** A device without a geocoder service: the app falls back to the geocoding API (the backend stand-in); or, when empty is set, one that knows no address. */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        /**
         * Static because Robolectric creates shadow instances itself; one test sets it and
         * tearDown clears it.
         */
        static boolean empty;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // An empty list instead of an exception gives the caller a geocoder reply that names
            // nothing.
            if (empty) return new java.util.ArrayList<>();
            // Throwing IOException matches what the platform Geocoder does when it has no backing
            // service.
            throw new IOException("no geocoder service");
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
            // Name lookups go through the same method, so the flag governs both kinds of lookup.
            return getFromLocation(0, 0, maxResults);
        }
    }

    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh map and an empty markers
     * list.
     */
    FakeMap map = new FakeMap();
    /**
     * Set by openPicker, so a test can call onMapClick on the same picker whose rows it reads.
     */
    SelectAddressFragment picker;

    @After
    public void tearDown() {
        NoGeocoder.empty = false; // the shadow outlives the test class (LocationSearchActivityTest takes it too)
    }

    @Before
    public void setUp() throws Exception {
        // the one signed-in user, whose saved addresses the pickers list (the Room database outlives a test)
        ((app.injection.component.AppComponent) ((mobi.dalmetix.app.IamHereApplication) RuntimeEnvironment.getApplication()).appComponent)
                .getUserDiskDao().deleteAll();
        HomeScreens.signIn("u1", "Asha");
        // Every test starts with location allowed and a fix at 12.97, 77.64, the text the
        // empty-geocoder test expects for the current place.
        deviceAt(12.97, 77.64);
    }

    /** Location allowed, and the device's GPS fix at the place. */
    public static void deviceAt(double latitude, double longitude) {
        // Granting fine location on the application's shadow lets permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the fix is simulated, so the fix is reported by an
        // enabled provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    /** The picker the tap opened, once its map is ready: the rows it lists. */
    RecyclerView openPicker(FragmentActivity screen, String tag) throws Exception {
        // Idling the main looper lets the tap's dialog transaction commit, so the lookup by tag
        // below finds the fragment.
        idle();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // The picker is nested as a child fragment of the dialog, under its own tag.
        picker = (SelectAddressFragment) dialog.getChildFragmentManager().findFragmentByTag("select_address_fragment");
        // onMapReady is called by hand with the fake map's object; the rows and markers waited for
        // below follow from this call.
        picker.onMapReady(map.map);
        RecyclerView rows = picker.addressRecyclerView;
        // Both conditions are needed because the current place is listed as a row and also marked
        // on the map.
        until("the current location", () -> rows.getAdapter().getItemCount() > 0 && !map.markers.isEmpty());
        return rows;
    }

    /** The row at the position, bound. */
    static View row(RecyclerView rows, int position, FragmentActivity screen) {
        // A plain FrameLayout parent is enough to inflate the holder; the row is built outside the
        // list's layout, so the list need not be measured.
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(new FrameLayout(screen), rows.getAdapter().getItemViewType(position));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).onBindViewHolder(row, position);
        return row.itemView;
    }

    /** Taps the row at the position, as the user does; its title. */
    static String tap(RecyclerView rows, int position, FragmentActivity screen) {
        View row = row(rows, position, screen);
        String title = ((TextView) row.findViewById(R.id.tvMain)).getText().toString();
        // performClick runs the row's click listener just as a user's tap would.
        row.performClick();
        return title;
    }

    @Test
    public void theStorysPickerListsTheCurrentPlaceAndSetsThePickedOne() throws Exception {
        CustomiseStoryActivity story = Robolectric.buildActivity(CustomiseStoryActivity.class,
                new android.content.Intent().putExtra("tab_type", Tab.PEOPLE)).setup().get();
        // ButterKnife's debouncing listeners ignore a click until their guard is re-enabled;
        // resetting it lets this click through even if an earlier click left the guard off.
        butterknife.internal.Debounce.reset();
        story.findViewById(R.id.text_view_address).performClick();
        RecyclerView rows = openPicker(story, "bottom_sheet");
        // The story's picker offers a single row, the current location.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Current Location", tap(rows, 0, story));
        // The last marker belongs to the current place; its title is the address the story must
        // show after the pick.
        String marked = map.markers.get(map.markers.size() - 1).getTitle();
        idle();
        // The story keeps the picked address as the view's tag, so formattedAddress is read from
        // there.
        assertEquals(marked, ((mobi.dalmetix.app.domain.models.Address) story.findViewById(R.id.text_view_address).getTag()).formattedAddress);
    }

    @Test
    public void theEventsPickerAlsoOffersLiveLocationAndSetsThePickedPlace() throws Exception {
        CreateEventActivity event = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        butterknife.internal.Debounce.reset();
        event.findViewById(R.id.text_input_edit_text_event_location).performClick();
        RecyclerView rows = openPicker(event, "select_location_dialog");
        // The event's picker adds a live-location row, hence the wait for two rows.
        until("live and current location", () -> rows.getAdapter().getItemCount() == 2);
        String marked = map.markers.get(map.markers.size() - 1).getTitle();
        assertEquals("Current Location", tap(rows, 0, event));
        idle();
        assertEquals(marked, ((TextView) event.findViewById(R.id.text_input_edit_text_event_location)).getText().toString());
        // Picking closes the dialog, so its tag no longer resolves.
        assertTrue(event.getSupportFragmentManager().findFragmentByTag("select_location_dialog") == null);
    }

    /** The event's picker lists the saved addresses; a tapped point, named by the geocoding service, goes back to the event. */
    @Test
    public void theEventsPickerListsTheSavedAddressesAndReturnsATappedPoint() throws Exception {
        // Coordinates are longitude then latitude, in GeoJSON order, giving the same point as the
        // device's fix.
        HomeScreens.call(backend.api(), "u1", "POST", "/v1/users/u1/address",
                "{\"address1\":\"12 Lake Rd\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]},\"location_mode\":0}");
        CreateEventActivity event = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        butterknife.internal.Debounce.reset();
        event.findViewById(R.id.text_input_edit_text_event_location).performClick();
        RecyclerView rows = openPicker(event, "select_location_dialog");
        // The saved address comes third, after the current and live rows.
        until("current, live and saved location", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("12 Lake Rd", ((TextView) row(rows, 2, event).findViewById(R.id.tvMain)).getText().toString());

        // Tapping the map adds a row for that point, bringing the count to four.
        picker.onMapClick(new LatLng(18.52, 73.85));
        until("the tapped point", () -> rows.getAdapter().getItemCount() == 4);
        // Measuring and laying out at 720 by 1280 makes the list create its child views, so the
        // count checks that all four rows lay out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        assertEquals(4, rows.getChildCount());
        // The tapped point's row is first and is titled by its coordinates.
        assertEquals("18.52, 73.85", tap(rows, 0, event));
        idle();
        assertEquals("18.52, 73.85", ((TextView) event.findViewById(R.id.text_input_edit_text_event_location)).getText().toString());
    }

    /**
     * A platform geocoder that knows no address here (as the host's answers): the geocoding service names the current
     * place and a tapped point, and each fills the event's address.
     */
    @Test
    public void anEmptyGeocoderAnswerGivesThePlacesTheGeocodingServiceNames() throws Exception {
        // Cleared in tearDown, so later tests see the throwing geocoder again.
        NoGeocoder.empty = true;
        CreateEventActivity event = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        TextView address = event.findViewById(R.id.text_input_edit_text_event_location);
        butterknife.internal.Debounce.reset();
        address.performClick();
        RecyclerView rows = openPicker(event, "select_location_dialog");
        until("live and current location", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Current Location", tap(rows, 0, event));
        idle();
        // With the geocoder naming nothing, the current place's text is its coordinates, the fix
        // set in setUp.
        assertEquals("12.97, 77.64", address.getText().toString());

        butterknife.internal.Debounce.reset();
        address.performClick();
        // The second opening reuses the dialog tag; openPicker reassigns picker to the new child
        // fragment, so the map click below goes to it.
        RecyclerView again = openPicker(event, "select_location_dialog");
        picker.onMapClick(new LatLng(18.52, 73.85));
        // Three rows this time: the tapped point added to the live and current rows.
        until("the tapped point", () -> again.getAdapter().getItemCount() == 3);
        assertEquals("18.52, 73.85", tap(again, 0, event));
        idle();
        assertEquals("18.52, 73.85", address.getText().toString());
    }

    /** A location subscriber that leaves while the location client still connects leaves no location updates running. */
    @Test
    public void leavingBeforeTheLocationClientConnectsLeavesNoUpdates() throws Exception {
        // Built directly with a null second argument and the three mappers, so no screen or
        // injection takes part.
        app.location.mapper.LocationProvider locations = new app.location.mapper.LocationProvider(RuntimeEnvironment.getApplication(), null,
                new app.location.mapper.LocationToLocationMapper(), new app.location.mapper.AddressToAddressMapper(), new app.location.mapper.StatusToSettingsStatusMapper());
        // Subscribing and unsubscribing at once, before the looper runs, covers the case where the
        // client has not connected yet.
        locations.getLocationUpdates().subscribe().unsubscribe();
        idle();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // No listener left on the platform's location manager means no updates outlive the
        // unsubscribe.
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }
}
