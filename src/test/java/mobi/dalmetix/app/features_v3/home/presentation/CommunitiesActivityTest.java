/*
 * Drives CommunitiesActivity straight from an intent. Before it is built, setUp signs in Asha and
 * saves a place, then answers its location request with a denial. Most tests work on the screen
 * setUp built. The list test waits for the served section and checks section order and circle
 * names. The menu test taps the profile picture and finds the bottom sheet among the fragments.
 * The popup test calls showCommunityPopup and checks that tapping the image opens the circle. The
 * last test builds its own screen and checks that a popup does not survive recreation.
 */
package mobi.dalmetix.app.features_v3.home.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.backend.Wait;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;
import mobi.dalmetix.app.features_v3.home.presentation.adapter.CommunitiesParentAdapter;

/**
 * The v3 communities screen, opened as its callers would (no screen of the code starts it): signed in,
 * at the place saved last, it lists the circles the backend serves; its profile picture opens the
 * menu sheet showing the user, and the community popup opens the promoted circle.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Built in setUp and then given a location permission denial.
     */
    CommunitiesActivity screen;

    @Before
    public void setUp() throws Exception {
        // Clears the static click debounce so the profile picture and popup taps are not dropped.
        butterknife.internal.Debounce.reset();
        SignedIn.user(backend.api(), "Asha"); // no username: the menu sheet shows the name
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // the place chosen last (longitude, latitude): the screen starts there without location access
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52));
        // Started with a plain intent and taken through Robolectric's setup() lifecycle.
        screen = Robolectric.buildActivity(CommunitiesActivity.class,
                new Intent(app, CommunitiesActivity.class)).setup().get();
        // the user does not give location access
        screen.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void listsTheServedCommunities() throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view_parent_communities);
        // Waits for the section title, then for one of its circles.
        Wait.until("the served section is listed", () -> HomeScreens.shows(list, "Communities"));
        Wait.until("its circles are drawn", () -> HomeScreens.shows(list, "Green Park Residents"));
        // the user's circles first, then the served section, each with the circles the backend serves
        CommunitiesParentAdapter rows = (CommunitiesParentAdapter) list.getAdapter();
        // Section 0 is the user's own circles, titled My Circles.
        assertEquals("My Circles", rows.getSections().get(0).title);
        List<String> names = new ArrayList<>();
        // Index 1 of the search responses is the served section, and its circle names are
        // collected in order.
        for (Community circle : rows.getSearchResponses().get(1).communities) names.add(circle.name);
        // The backend is expected to serve exactly these two circles, in this order.
        assertEquals(Arrays.asList("Neighbourhood", "Green Park Residents"), names);
    }

    @Test
    public void theProfilePictureOpensTheMenuSheetWithTheUser() throws InterruptedException {
        screen.findViewById(R.id.image_view_toolbar_profile_pic).performClick();
        // Lets the sheet's fragment transaction run before the sheet is looked up.
        HomeScreens.idle();
        // Finds the sheet by type among the added fragments; get() fails if none was added.
        BottomSheetMenuFragment menu = (BottomSheetMenuFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomSheetMenuFragment).findFirst().get();
        // The name shows after setup, so the test polls until the sheet reads Asha.
        Wait.until("the menu shows the user", () ->
                "Asha".contentEquals(((TextView) menu.requireView().findViewById(R.id.text_view_profile_name)).getText()));
    }

    @Test
    public void thePopupOpensThePromotedCircle() throws InterruptedException {
        // Only the community id and image are set, and the id is what the opened screen must
        // receive.
        CommunityPopup popup = new CommunityPopup();
        popup.communityId = "circle-7";
        popup.imageUrl = "http://localhost/promo.png";
        // idle() lets the dialog fragment attach under the tag alert_dialog_fragment.
        screen.showCommunityPopup(popup);
        HomeScreens.idle();
        CommunityPopupDialogFragment shown = (CommunityPopupDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("alert_dialog_fragment");
        // Tapping the popup's image opens the promoted circle.
        shown.requireView().findViewById(R.id.image_view_content).performClick();
        HomeScreens.idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AggregatedCommunityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("circle-7", next.getStringExtra("community_id"));
        // Being removed, having no dialog, or having a dialog that is not showing all count as
        // dismissed.
        assertTrue(shown.isRemoving() || shown.getDialog() == null || !shown.getDialog().isShowing());
    }

    @Test
    public void aPopupShowingWhenTheScreenTurnsCloses() {
        // Built apart from setUp's screen, so recreating it leaves that screen untouched.
        ActivityController<CommunitiesActivity> turned = Robolectric.buildActivity(CommunitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunitiesActivity.class)).setup();
        // An empty popup is enough, because the test only checks whether it is still there after
        // recreation.
        turned.get().showCommunityPopup(new CommunityPopup());
        HomeScreens.idle();
        turned.recreate(); // the system makes the screen and its popup anew
        HomeScreens.idle();
        // After recreation, no fragment is found under the popup's tag.
        assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment"));
    }
}
