/*
 * Tests the posting-policy dialog under Robolectric. Each test shows it through the static show
 * call, idles the main looper so the fragment is added, then looks it up by its tag. One test
 * clicks OK and checks the listener count and that the tag is gone; the other recreates the host
 * while the dialog is up and checks the same tag is gone.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import mobi.dalmetix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every post entry point shows the posting policy first; OK accepts it once and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class PostPolicyDialogFragmentTest {

    @Test
    public void okAcceptsThePolicyAndCloses() {
        // Resets the shared click debounce so the OK click below is handled.
        butterknife.internal.Debounce.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-slot array lets the lambda count calls while its variable stays effectively final.
        final int[] accepted = {0};
        PostPolicyDialogFragment.show(activity.getSupportFragmentManager(), () -> accepted[0]++);
        // The fragment is not found by its tag until the looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        PostPolicyDialogFragment dialog = (PostPolicyDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment");
        dialog.requireView().findViewById(R.id.material_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly 1 shows that one OK click calls the listener once.
        assertEquals(1, accepted[0]);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment"));
    }

    @Test
    public void aDialogShowingWhenTheScreenTurnsCloses() {
        // The controller is kept so the same screen can be recreated below.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        PostPolicyDialogFragment.show(screen.get().getSupportFragmentManager(), () -> { });
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // the system makes the dialog anew, without the caller's listener
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment"));
    }
}
