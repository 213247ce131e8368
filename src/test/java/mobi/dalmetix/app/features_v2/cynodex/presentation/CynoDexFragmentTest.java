/*
 * Robolectric test of the map marker popup on the v2 home. A business card posted to the backend
 * is read back through the avatar repository, mapped to the marker model, added as a marker and
 * clicked. The popup fragment must then show the card's name and category, and must open the
 * card's details page when tapped.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import app.backend.BackendRule;
import app.map.FakeMap;
import app.mapper.cynodex.AvatarToCynoDexMapper;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card popup of a map marker: a tapped marker of the v2 home shows the served card, and a tap on it opens the card. */
@RunWith(RobolectricTestRunner.class)
public class CynoDexFragmentTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void showsTheServedCardAndOpensIt() throws Exception {
        // The location is GeoJSON, so its coordinates list longitude 77.64 before latitude 12.97.
        backend.server().call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        // the user's cards as the avatar sync job fetches them
        mobi.dalmetix.app.domain.models.Avatar served = ((app.injection.component.AppComponent) ((mobi.dalmetix.app.IamHereApplication)
                RuntimeEnvironment.getApplication()).appComponent).getAvatarRepository().avatarRepository.getAvatarsByUserId("u-1").get(0);
        // The marker manager takes CynoDex items, so the served avatar is mapped first; its
        // CynoDex id later finds the marker.
        CynoDex card = new AvatarToCynoDexMapper().map(served);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // FakeMap supplies the map object the activity receives as if the map had loaded.
        home.onMapReady(new FakeMap().map);
        ((HomePresenterImpl) home.presenter).selectTab(Tab.BUSINESS);
        home.markerManager.addMarkers(Collections.singletonList(card));
        // Clicking the marker found by the card's CynoDex id opens the info window, whose fragment
        // is read next.
        home.markerManager.onMarkerClick(home.markerManager.get(card.getCynoDexId()));
        Fragment popup = home.markerManager.getInfoWindow().getWindowFragment();
        // The popup fills in after the click, so the test polls until its view exists and shows
        // the served name.
        waitFor(() -> popup.getView() != null && "Ada Bakes".contentEquals(((TextView) popup.requireView().findViewById(R.id.text_view_name)).getText()));
        assertEquals("Bakery", ((TextView) popup.requireView().findViewById(R.id.text_view_category)).getText().toString());

        tap(popup.requireView().findViewById(R.id.relative_visiting_card));
        // Robolectric records the tap's Intent on the home activity instead of launching it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AvatarDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
