/*
 * Tests the location search screen with the geocoder replaced by
 * `SelectAddressFragmentTest.NoGeocoder`. A picked place or the current-location row finishes the
 * screen, and its result extras are then read. A second instance shows the picked place in its
 * history. Typed text is matched against an address saved on the backend before the screen opens.
 */
package mobi.dalmetix.app.features_v2.searchlocation.presentation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.backend.BackendRule;
import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressFragmentTest;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Choosing a location: the current location is named, typed text is suggested places, a picked place goes back to the
 * caller and into the history; the current-location row returns the live location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectAddressFragmentTest.NoGeocoder.class)
public class LocationSearchActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aPickedPlaceIsReturnedAndShownInTheHistory() throws Exception {
        // `onItemClick` is called directly with an address, which skips the suggestion list.
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        Address place = new Address("12 Lake Rd, Indiranagar");
        place.latitude = 12.97;
        place.longitude = 77.64;
        search.onItemClick(place);
        until("the place returned", search::isFinishing);
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("12 Lake Rd, Indiranagar", result.getStringExtra("SearchText"));
        // Defaults of 0 and `true` make a missing extra fail the assertion instead of passing by
        // chance.
        assertEquals(12.97, result.getDoubleExtra("SearchLatitude", 0), 0.0);
        assertFalse(result.getBooleanExtra("LiveLocation", true));

        // A new instance of the screen must load the place the first one stored into its history.
        LocationSearchActivity again = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.recycler_view_search_history);
        // Waits for one item in the adapter and one laid-out row, so the history has both loaded
        // and drawn.
        until("the history laid out", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1 && history.getChildCount() == 1);
        // A fresh holder is created and bound to position 0 so its text can be read without
        // relying on the laid-out child.
        RecyclerView.ViewHolder row = history.getAdapter().onCreateViewHolder(new FrameLayout(again), 0);
        history.getAdapter().onBindViewHolder(row, 0);
        assertEquals("12 Lake Rd, Indiranagar",
                ((TextView) row.itemView.findViewById(R.id.text_view_search_content)).getText().toString());
    }

    @Test
    public void theCurrentLocationRowReturnsTheLiveLocation() throws Exception {
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        // Reset after `setup`, so the first click on the row is not eaten by the debounce.
        butterknife.internal.Debounce.reset();
        search.findViewById(R.id.layout_current_location).performClick();
        assertTrue(search.isFinishing());
        // The default of `false` means only an extra that was really set to true passes.
        assertTrue(shadowOf(search).getResultIntent().getBooleanExtra("LiveLocation", false));
    }

    /** At 18.52 N, 73.85 E the screen names the current location as the geocoding service does; typed text lists the places it matches, and a picked one goes back with its coordinates. */
    @Test
    public void theCurrentLocationIsNamedAndATypedPlaceIsSuggestedAndReturned() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        // GeoJSON order is longitude then latitude, so [77.64, 12.97] is the latitude of 12.97 and
        // longitude of 77.64 that is checked at the end.
        HomeScreens.call(backend.api(), "u1", "POST", "/v1/users/u1/address",
                "{\"address1\":\"12 Lake Rd, Indiranagar\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        SelectAddressFragmentTest.deviceAt(18.52, 73.85);

        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class).setup().get();
        TextView name = search.findViewById(R.id.current_location_name);
        // The name must be "18.52, 73.85" for the device position set just above, and it must be
        // visible.
        until("the current location's name", () -> "18.52, 73.85".equals(name.getText().toString()) && name.getVisibility() == View.VISIBLE);

        AutoCompleteTextView field = search.findViewById(R.id.edit_text_search_location);
        // "Lake" is a substring of the saved address, so exactly one suggestion is expected.
        field.setText("Lake");
        ListAdapter suggestions = field.getAdapter();
        until("the suggestion", () -> suggestions.getCount() == 1);
        // The suggestion row is built from the adapter with a throwaway parent, then clicked like
        // a user tap.
        View row = suggestions.getView(0, null, new FrameLayout(search));
        assertEquals("12 Lake Rd, Indiranagar", ((TextView) row.findViewById(R.id.location_name)).getText().toString());
        row.performClick();
        until("the place returned", search::isFinishing);
        assertEquals(77.64, shadowOf(search).getResultIntent().getDoubleExtra("SearchLongitude", 0), 1e-9);
    }
}
