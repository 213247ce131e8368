/*
 * Checks how LocationManager.resolveAddress turns a Location into the app's Address. Each test
 * first loads Robolectric's shadow geocoder with the results it should return. resolve then
 * subscribes and waits for the first emitted Address.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** A picked location is shown by its area name, looked up through the geocoder. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * Each test gets its own manager, and that manager's geocoder is the one whose shadow the test
     * loads.
     */
    final LocationManager manager = new LocationManager(RuntimeEnvironment.getApplication());

    Address resolve(Location location) throws InterruptedException {
        TestSubscriber<Address> subscriber = new TestSubscriber<>();
        manager.resolveAddress(location, subscriber);
        // Polls at most 500 times, 20 ms apart (about 10 s), idling the main looper on each pass
        // so that results posted to it are delivered. It stops as soon as one onNext has arrived.
        for (int i = 0; i < 500 && subscriber.getOnNextEvents().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        subscriber.assertNoErrors();
        // If nothing arrived in time, get(0) throws IndexOutOfBoundsException and fails the test.
        return subscriber.getOnNextEvents().get(0);
    }

    @Test
    public void aLocationResolvesToItsAreaAndAddressLine() throws Exception {
        android.location.Address found = new android.location.Address(Locale.US);
        found.setLatitude(12.97);
        found.setLongitude(77.59);
        found.setSubLocality("Indiranagar");
        found.setAddressLine(0, "100 Feet Rd, Indiranagar");
        shadowOf(manager.getGeocoder()).setFromLocation(Collections.singletonList(found));

        // Location takes longitude first, so Location(77.59, 12.97) is 12.97 N, 77.59 E, which
        // matches the latitude and longitude asserted below.
        Address address = resolve(new Location(77.59, 12.97));

        assertEquals("Indiranagar", address.area);
        assertEquals("100 Feet Rd, Indiranagar", address.formattedAddress);
        assertEquals(Double.valueOf(12.97), address.latitude);
        assertEquals(Double.valueOf(77.59), address.longitude);
    }

    @Test
    public void anUnknownPlaceKeepsJustItsCoordinates() throws Exception {
        List<android.location.Address> none = new ArrayList<>();
        // The geocoder answers an empty list; the area must stay null while the coordinates are
        // still copied across.
        shadowOf(manager.getGeocoder()).setFromLocation(none);

        Address address = resolve(new Location(1.0, 2.0));

        assertNull(address.area);
        assertEquals(Double.valueOf(2.0), address.latitude);
        assertEquals(Double.valueOf(1.0), address.longitude);
    }
}
