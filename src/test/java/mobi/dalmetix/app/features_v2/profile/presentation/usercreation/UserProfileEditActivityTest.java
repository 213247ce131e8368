package mobi.dalmetix.app.features_v2.profile.presentation.usercreation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import reactive.ResultCallback;

/** Editing the profile: a new name with the same number is saved on the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileEditActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        butterknife.internal.Debounce.reset();
    }

    @Test
    public void savingANewNameReachesTheBackend() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        Profile me = new Profile("Ravi");
        me.phone = new Phone("primary", "+1", 2025550199L);
        boolean[] loggedIn = new boolean[1];
        ((AppComponent) app.appComponent).profileManagerProvider.get().login(me, "phone", new ResultCallback<Profile>() {
            @Override public void onSuccess(Profile value) { loggedIn[0] = true; }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        until("logged in", () -> loggedIn[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        UserProfileEditActivity edit = Robolectric.buildActivity(UserProfileEditActivity.class).setup().get();
        UserProfileEditPresenterImpl presenter = (UserProfileEditPresenterImpl) edit.presenter;
        until("the profile loaded", () -> presenter.getCurrentProfile() != null);
        ((EditText) edit.findViewById(R.id.edit_text_user_name)).setText("Ravi Kumar");
        ((IntlPhoneInput) edit.findViewById(R.id.edit_text_user_phone)).setNumber("+12025550199");
        edit.findViewById(R.id.text_view_next).performClick();

        until("saved and closed", edit::isFinishing);
        try (InputStream in = new URL(backend.api().url() + "v1/users?number=2025550199").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Ravi Kumar"));
        }
    }
}
