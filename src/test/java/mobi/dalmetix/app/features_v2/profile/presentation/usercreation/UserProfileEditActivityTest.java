package mobi.dalmetix.app.features_v2.profile.presentation.usercreation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.FileOutputStream;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.profile.ProfileManager;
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

/**
 * Editing the profile: the form opens with the profile's name and number; a new name with the same number and a new photo
 * are saved on the server (the photo becomes the profile card's and the user's picture) and the screen closes.
 */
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
        Profile[] loggedIn = new Profile[1];
        ProfileManager profiles = ((AppComponent) app.appComponent).profileManagerProvider.get();
        profiles.login(me, "phone", new ResultCallback<Profile>() {
            @Override public void onSuccess(Profile value) { loggedIn[0] = value; }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        until("logged in", () -> loggedIn[0] != null);
        // the user's profile card, as the name step makes it
        loggedIn[0].avatarId = backend.api().store("avatars", "{\"user_id\":\"" + loggedIn[0].userId + "\",\"name\":\"Ravi\"}").path("_id").asText();
        boolean[] linked = new boolean[1];
        profiles.updateMyProfile(loggedIn[0], null, new ResultCallback<Profile>() {
            @Override public void onSuccess(Profile value) { linked[0] = true; }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        until("the profile card linked", () -> linked[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        UserProfileEditActivity edit = Robolectric.buildActivity(UserProfileEditActivity.class).setup().get();
        UserProfileEditPresenterImpl presenter = (UserProfileEditPresenterImpl) edit.presenter;
        until("the profile loaded", () -> presenter.getCurrentProfile() != null);
        EditText name = edit.findViewById(R.id.edit_text_user_name);
        assertEquals("Ravi", name.getText().toString());
        assertEquals("+12025550199", ((IntlPhoneInput) edit.findViewById(R.id.edit_text_user_phone)).getNumber());
        name.setText("Ravi Kumar");
        File photo = new File(Environment.getExternalStorageDirectory(), "new.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.onActivityResult(203, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo))); // the cropper's answer
        edit.findViewById(R.id.text_view_next).performClick();

        until("saved and closed", edit::isFinishing);
        JsonNode user = SignedIn.get(backend.api(), "/v1/users/" + loggedIn[0].userId);
        assertEquals("Ravi Kumar", user.path("name").asText());
        until("the photo the profile picture", () -> backend.api().stored("users").stream().anyMatch(u -> u.path("profile_pic").hasNonNull("url")));
        String mediaId = backend.api().stored("media").get(0).path("_id").asText();
        assertEquals(mediaId, SignedIn.get(backend.api(), "/v1/users/" + loggedIn[0].userId).path("profile_pic").path("url").asText());
        assertEquals(mediaId, SignedIn.get(backend.api(), "/4.0/avatars/" + loggedIn[0].avatarId).path("default_pic").asText());
    }
}
