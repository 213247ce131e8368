/*
 * Walks the neighbourhood screen's join flow against the test backend. The neighbourhood community
 * is fetched from the API and mapped, the screen is started the way its Launcher starts it, and
 * onButtonClicked begins the flow. Each step idles so posted work runs, finds the next dialog by
 * its tag in the activity's fragment manager, and clears the debounce state before clicking. The
 * second test recreates the activity between steps, so each dialog is looked up again in the new
 * activity.
 */
package mobi.dalmetix.app.features_v3.join.presentation;

import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;

import app.backend.BackendRule;
import app.community.mapper.dto.CommunityMapper;
import butterknife.internal.Debounce;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Joining a circle of the neighbourhood list: the join info, then the avatar type, then the card form. */
@RunWith(RobolectricTestRunner.class)
public class JoinCommunityInfoDialogFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Every test runs as user u1, named Asha.
        HomeScreens.signIn("u1", "Asha");
    }

    @Test
    public void joinLeadsThroughInfoAndTypeToTheCardForm() throws Exception {
        // Jackson reads the JSON straight from the backend URL into CommunityRetrofit, and
        // CommunityMapper turns it into the Community a row would hold.
        Community community = (Community) new CommunityMapper().map(new ObjectMapper().readValue(
                new URL(backend.api().url() + "4.0/communities/neighbourhood"), CommunityRetrofit.class));
        // A plain activity calls the Launcher so the intent it starts can be taken from its shadow
        // and used to build the screen with the same extras.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NeighbourhoodActivity.Launcher.launch(caller, null);
        NeighbourhoodActivity circles = Robolectric.buildActivity(NeighbourhoodActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();

        // what a circle row's join button calls
        circles.onButtonClicked(community);
        idle();
        DialogFragment info = (DialogFragment) circles.getSupportFragmentManager().findFragmentByTag("join_community_info_dialog_fragment");
        assertTrue(HomeScreens.shows(info.requireView(), info.getString(R.string.join_info_message)));

        // An earlier click may have left debounced clicks blocked; resetting lets this one
        // through.
        Debounce.reset();
        // Continue moves from the info step to the type dialog.
        info.requireView().findViewById(R.id.text_view_continue).performClick();
        idle();
        DialogFragment type = (DialogFragment) circles.getSupportFragmentManager().findFragmentByTag("join_community_type_dialog_fragment");
        assertNotNull(type);

        Debounce.reset();
        // Picking the people type starts CreateAvatarActivity, the card form.
        type.requireView().findViewById(R.id.layout_avatar_type_people).performClick();
        assertEquals(CreateAvatarActivity.class.getName(), shadowOf(circles).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen turned while the join info shows: its continue leads to the type, which still offers the circle's types after a second turn. */
    @Test
    public void continueAfterTheScreenTurnedLeadsToTheType() throws Exception {
        Community community = (Community) new CommunityMapper().map(new ObjectMapper().readValue(
                new URL(backend.api().url() + "4.0/communities/neighbourhood"), CommunityRetrofit.class));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NeighbourhoodActivity.Launcher.launch(caller, null);
        // The controller is kept so the activity can be recreated, as on a screen turn.
        ActivityController<NeighbourhoodActivity> controller = Robolectric.buildActivity(NeighbourhoodActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        idle();
        controller.get().onButtonClicked(community);
        idle();
        // After recreation the info dialog is restored into the new activity, so it is looked up
        // there rather than in the destroyed one.
        DialogFragment info = (DialogFragment) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("join_community_info_dialog_fragment");
        idle();
        Debounce.reset();
        // The restored dialog's continue must still reach the type step.
        info.requireView().findViewById(R.id.text_view_continue).performClick();
        idle();
        // The type dialog goes through a second recreation before its rows are checked.
        DialogFragment type = (DialogFragment) controller.recreate().get().getSupportFragmentManager().findFragmentByTag("join_community_type_dialog_fragment");
        idle();
        // The people row must still be visible after that second recreation.
        assertEquals(View.VISIBLE, type.requireView().findViewById(R.id.layout_avatar_type_people).getVisibility());
    }
}
