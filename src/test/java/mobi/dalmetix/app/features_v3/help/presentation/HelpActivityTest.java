package mobi.dalmetix.app.features_v3.help.presentation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.backend.BackendRule;
import app.chat.ChatManager;
import com.applozic.mobicomkit.api.conversation.SyncCallService;
import app.injection.component.AppComponent;
import app.profile.ProfileManager;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import reactive.ResultCallback;

/** Help: "Delete account" asks for feedback; the dialog's OK posts the feedback, deletes the account on the server and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // a fresh user table: screens that earlier tests left open watch the one they saw, and
        // deleting the account empties it
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
    }

    /** Runs one call of the profile facade and waits for its answer. */
    @SuppressWarnings("unchecked")
    static <T> T answer(Consumer<ResultCallback<T>> call) throws InterruptedException {
        Object[] got = new Object[1];
        call.accept(new ResultCallback<T>() {
            @Override public void onSuccess(T value) { got[0] = value; }
            @Override public void onError(Throwable error) { got[0] = error; }
        });
        until("an answer", () -> got[0] != null);
        if (got[0] instanceof Throwable) throw new AssertionError((Throwable) got[0]);
        return (T) got[0];
    }

    /** The toolbar's back arrow, which the screen sets to go back, is shown and closes the screen. */
    @Test
    public void backArrowClosesHelp() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = help.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() != null);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton && toolbar.getChildAt(i).isShown()) toolbar.getChildAt(i).performClick();
        }
        assertTrue(help.isFinishing());
    }

    @Test
    public void feedbackThenDeleteAccountGoesBackToLogin() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ChatManager.instance = null; // the chat manager is a process singleton: it must read this test's user store
        ProfileManager profiles = ((AppComponent) app.appComponent).profileManagerProvider.get();
        Profile me = new Profile("");
        me.phone = new Phone("primary", "+1", 2025550188L);
        Profile loggedIn = answer(callback -> profiles.login(me, "phone", callback));
        loggedIn.name = "Kiran";
        HelpActivityTest.<Profile>answer(callback -> profiles.createMyProfile(loggedIn, null, callback));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.delete_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback_field)).setText("too many notifications");
        dialog.findViewById(R.id.ok_button).performClick();
        until("the feedback in the support chat", () -> SyncCallService.getInstance(app).getLatestMessagesGroupByPeople().stream()
                .anyMatch(m -> m.getMessage().endsWith("Feedback: too many notifications")));

        Intent[] next = new Intent[1];
        until("the login screen", () -> (next[0] = shadowOf(help).getNextStartedActivity()) != null);
        assertEquals(SocialLoginActivity.class.getName(), next[0].getComponent().getClassName());
        try {
            new URL(backend.api().url() + "v1/users?number=2025550188").openStream().close();
            throw new AssertionError("the account is still on the server");
        } catch (FileNotFoundException deleted) {
            // 404: no user with that number
        }
    }
}
