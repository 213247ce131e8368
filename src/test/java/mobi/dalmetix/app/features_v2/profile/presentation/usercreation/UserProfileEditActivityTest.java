/*
 * Walks a user through phone login and the name step with a red picture, then edits the profile
 * twice from My profile's edit entry. The first edit changes only the name and checks that the
 * picture stays the same on the backend, in the device's current user and in My profile's header.
 * The second picks a blue photo and checks that it becomes the user's picture and the profile
 * avatar's default picture. Pictures are compared by drawing a view into a bitmap and reading its
 * centre pixel within a tolerance, which relies on native graphics mode and the fixed screen
 * qualifiers.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.usercreation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import app.jobs.sync.SyncEntityJob;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.PhoneLoginTest;
import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Editing the profile of a user whose picture was taken at the name step: My profile's "Edit profile" opens the form with
 * the name, the number and that picture; a new name alone is saved and the picture stays the user's (on the backend, on
 * the device and on My profile); a new photo then becomes the picture of the user and of the profile card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserProfileEditActivityTest {
    /**
     * A plain rule, so each test gets its own backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Resets the debounce state before the test; openEdit resets it again before its click,
        // since clicks follow one another here with no time passing between them.
        butterknife.internal.Debounce.reset();
    }

    @Test
    public void theFormShowsAndKeepsThePictureUntilANewPhotoReplacesIt() throws Exception {
        // Runs the login flow on this backend: the OTP the backend recorded as sent to PHONE is
        // entered, and the name step is given a red PNG as its photo.
        Activity parent = PhoneLoginTest.otpStep(backend);
        PhoneLoginTest.enterOtp(parent, backend.api().sentOtp.get(PhoneLoginTest.PHONE));
        PhoneLoginTest.nameStepReachesHome(parent, PhoneLoginTest.photo("me.png", Color.RED));
        // The signed-in user's path is built from the first stored user's _id and used later to
        // read that user back.
        String me = "/v1/users/" + backend.api().stored("users").get(0).path("_id").asText();
        // The upload finishes after the name step, so this waits for a media record; its _id is
        // what the user's profile_pic url must hold.
        until("the photo the user's picture", () -> !backend.api().stored("media").isEmpty());
        String picture = backend.api().stored("media").get(0).path("_id").asText();
        // Syncs the user directly so the device's copy matches the backend before My profile
        // opens.
        new SyncEntityJob(RuntimeEnvironment.getApplication()).syncUser(); // as the profile set-up schedules it

        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        UserProfileEditActivity edit = openEdit(profile);
        // The picture loads after setup, so this polls until the form's picture view draws red.
        until("the picture on the form", () -> shows(edit.findViewById(R.id.image_view_user_profile_pic), Color.RED));
        EditText name = edit.findViewById(R.id.edit_text_user_name);
        // The form is prefilled with the name-step name and the number used to log in.
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals(PhoneLoginTest.PHONE, ((IntlPhoneInput) edit.findViewById(R.id.edit_text_user_phone)).getNumber());
        name.setText("Asha R");
        // text_view_next saves the form; the assertions below wait for it to finish.
        edit.findViewById(R.id.text_view_next).performClick();

        until("saved and closed", edit::isFinishing);
        JsonNode user = SignedIn.get(backend.api(), me);
        assertEquals("Asha R", user.path("name").asText());
        // A name-only save leaves profile_pic pointing at the first uploaded media.
        assertEquals(picture, user.path("profile_pic").path("url").asText());
        AppComponent app = (AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent;
        mobi.dalmetix.app.domain.models.Media kept = app.getLocationServices().getCurrentUser().profilePicture;
        // The null check lets a missing device picture fail with this message instead of throwing
        // a NullPointerException.
        assertEquals("the device's picture", picture, kept == null ? null : kept.uploadedUrl);
        RecyclerView rows = profile.findViewById(R.id.recycler_view_my_profile);
        // Row 0 is My profile's header; it must show the new name and still draw the red picture.
        until("My profile's header with the new name and the picture", () -> rows.getChildCount() > 0
                && "Asha R".equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.text_view_profile_name)).getText().toString())
                && shows(rows.getChildAt(0).findViewById(R.id.card_view_profile_pic), Color.RED));

        UserProfileEditActivity again = openEdit(profile);
        until("the picture on the form", () -> shows(again.findViewById(R.id.image_view_user_profile_pic), Color.RED));
        // The picker result is delivered straight to onActivityResult with request code 203 and
        // the file uri of a blue PNG.
        again.onActivityResult(203, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PhoneLoginTest.photo("new.png", Color.BLUE))));
        again.findViewById(R.id.text_view_next).performClick();

        until("saved and closed", again::isFinishing);
        // Polls the stored user until its picture url moves off the first media id.
        until("the new photo the user's picture", () -> !picture.equals(backend.api().stored("users").get(0).path("profile_pic").path("url").asText()));
        String newPicture = SignedIn.get(backend.api(), me).path("profile_pic").path("url").asText();
        assertEquals(newPicture, backend.api().stored("media").get(0).path("_id").asText()); // it replaced the first
        // The profile avatar, read through the 4.0 avatars path, takes the new media id as its
        // default_pic too.
        assertEquals(newPicture, SignedIn.get(backend.api(), "/4.0/avatars/" + user.path("profile_avatar").asText()).path("default_pic").asText());
        UserProfileEditActivity third = openEdit(profile);
        // A third opening shows blue, so the form reads the replaced picture and not the earlier
        // one.
        until("the new picture on the form", () -> shows(third.findViewById(R.id.image_view_user_profile_pic), Color.BLUE));
    }

    /** My profile's "Edit profile": the form it opens. */
    static UserProfileEditActivity openEdit(MyProfileActivity profile) throws InterruptedException {
        RecyclerView rows = profile.findViewById(R.id.recycler_view_my_profile);
        // Waits until the header row is bound and has its edit entry before clicking it.
        until("My profile's header", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.layout_edit_profile) != null);
        butterknife.internal.Debounce.reset();
        rows.getChildAt(0).findViewById(R.id.layout_edit_profile).performClick();
        // The click's started intent is checked and then built into a live form.
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserProfileEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfileEditActivity.class, started).setup().get();
    }

    /** The view, as drawn, holds about the colour at its centre (the uploaded photo is a JPEG). */
    public static boolean shows(View view, int color) {
        // Each channel must lie within 40 of the expected one, because JPEG compression shifts
        // colours: for red, a drawn pixel of 236,12,8 passes, while 200,0,0 fails (a gap of 55).
        int drawn = pixel(view);
        return Math.abs(Color.red(drawn) - Color.red(color)) < 40 && Math.abs(Color.green(drawn) - Color.green(color)) < 40
                && Math.abs(Color.blue(drawn) - Color.blue(color)) < 40;
    }

    /** The colour drawn at the view's centre (0 while it is not laid out). */
    public static int pixel(View view) {
        // A width of zero means the view is not laid out yet; 0 is black with every channel at 0,
        // so shows returns false for red or blue and the waits keep polling.
        if (view.getWidth() == 0) return 0;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // Reads the centre pixel, found by integer halving: a 360 by 360 view is sampled at
        // 180,180.
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
