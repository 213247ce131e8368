/*
 * Starts the v3 home, opens More from its bottom bar, and follows each More entry by reading the
 * intent it starts from the activity's shadow. Add in More starts the home again; the home's
 * controller delivers that intent to the same home instance, so the test can watch the add popup
 * open. Debounce state is cleared before debounced clicks.
 */
package mobi.dalmetix.app.features_v3.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.about.presentation.AboutActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.help.presentation.HelpActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The v3 home's More screen: Help and About open their screens; the bottom bar's Add goes back to the home with its add popup open. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void helpAndAboutOpenAndAddReturnsToTheHomeWithItsAddPopup() throws Exception {
        // Clears debounce state an earlier test may have left.
        butterknife.internal.Debounce.reset();
        // The controller is kept so the later intent can reach this same home instance.
        ActivityController<NewHomePageActivity> controller = Robolectric.buildActivity(NewHomePageActivity.class).setup();
        NewHomePageActivity home = controller.get();
        HomeScreens.idle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the location permission's request
        // With the queue drained, the next started intent is the one More's button starts.
        home.findViewById(R.id.more_button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();

        // Help and About are checked only through the intents they start.
        more.findViewById(R.id.text_view_more_help).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.text_view_more_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // Clears debounce state before Add, since the earlier clicks may have blocked it.
        butterknife.internal.Debounce.reset();
        more.findViewById(R.id.add_button).performClick();
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(NewHomePageActivity.class.getName(), back.getComponent().getClassName());
        // Before the intent is delivered the popup is still hidden, so its opening must come from
        // that intent.
        assertEquals(View.GONE, home.findViewById(R.id.post_types_popup_container).getVisibility());
        controller.newIntent(back); // the home is brought to the front
        // Once the intent is delivered, the popup shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.post_types_popup_container).getVisibility());
    }
}
