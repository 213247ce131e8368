/*
 * Robolectric test of the v2 home's own-location marker. It signs in, grants fine location, puts
 * the presenter's current and selected location at one point, and readies the map so the own
 * marker sits there. A lifecycle callback stubs the geocoder of the MyPinFragment as soon as it is
 * created. The test then clicks the marker, waits for the geocoded sublocality in the window and
 * checks that the text lies inside the tappable bubble. Finally it clicks the bubble and reads the
 * address handed to location search from the sticky EventBus event.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Locale;

import app.backend.BackendRule;
import app.map.FakeMap;
import butterknife.internal.Debounce;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl;
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The v2 home's own marker: tapped, it opens the my-pin window with the address of the user's location in its bubble;
 * tapping the bubble hands that address on to the location search.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPinFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void myTappedMarkerShowsTheAddressOfMyLocation() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePresenterImpl presenter = (HomePresenterImpl) home.presenter;
        // Location takes longitude first: (77.64, 12.97) yields the marker position LatLng(12.97,
        // 77.64) asserted below.
        presenter.getSearchLocation().setLocation(new Location(77.64, 12.97));
        presenter.getSearchLocation().setSelectedLocation(new Location(77.64, 12.97));
        // The map is readied after the locations are set, so the own marker is placed at them.
        home.onMapReady(new FakeMap().map);
        Marker mine = home.markerManager.getMyLocationMarker();
        assertEquals(new LatLng(12.97, 77.64), mine.getPosition());
        // The geocoder's single answer sets only the sublocality, which both the window and the
        // handed-on address show.
        android.location.Address found = new android.location.Address(Locale.ENGLISH);
        found.setSubLocality("Indiranagar");
        // Registered before the click so the stub is in place when the fragment is created; false
        // keeps the callback to this manager's own fragments, not their children.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                // Only a MyPinFragment gets the stubbed geocoder result; other fragments the home
                // creates are left as they are.
                if (f instanceof MyPinFragment) shadowOf(((MyPinFragment) f).locationManager.getGeocoder()).setFromLocation(Collections.singletonList(found));
            }
        }, false);

        home.markerManager.onMarkerClick(mine);
        Fragment pin = home.markerManager.getInfoWindow().getWindowFragment();
        // The window fills in asynchronously, so the test waits until its view shows the geocoded
        // sublocality.
        until("the address in my pin's window", () -> pin.getView() != null
                && "Indiranagar".equals(((TextView) pin.requireView().findViewById(R.id.text_view_location)).getText().toString()));
        // the bubble the user taps is laid out around the address it hands on
        android.view.ViewGroup bubble = pin.requireView().findViewById(R.id.layout_my_pin_location_bubble);
        TextView shown = pin.requireView().findViewById(R.id.text_view_location);
        // The text view's own bounds, with their origin at the view's corner.
        android.graphics.Rect address = new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight());
        bubble.offsetDescendantRectToMyCoords(shown, address); // throws unless the address is inside the bubble
        // The mapped rectangle must be non-empty and lie fully within the bubble's bounds, in the
        // bubble's coordinates.
        assertTrue(!address.isEmpty() && new android.graphics.Rect(0, 0, bubble.getWidth(), bubble.getHeight()).contains(address));
        // ButterKnife's debounce flag is static, so it is cleared before this click, as the tap
        // helper does.
        Debounce.reset();
        bubble.performClick();
        assertEquals(LocationSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The search screen receives the address as a sticky EventBus event, so it can still be
        // read after the post; getLocation is cast to the domain Address.
        Address picked = (Address) EventBus.getDefault().getStickyEvent(LocationSearchActivity.LocationSearchActivityLaunchEvent.class).getLocation();
        assertEquals("Indiranagar", picked.formattedAddress);
        // Latitude and longitude come from the same point that was set on the presenter, compared
        // within 1e-9.
        assertEquals(12.97, picked.latitude, 1e-9);
        assertEquals(77.64, picked.longitude, 1e-9);
    }
}
