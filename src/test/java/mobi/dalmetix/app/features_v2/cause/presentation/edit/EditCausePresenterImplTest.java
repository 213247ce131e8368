/*
 * Tests the cause edit presenter in two ways and provides fixtures that other screen tests share.
 * The unit tests build the presenter with collaborators that fail on any call and a view proxy
 * that records each call as "method:argument" into shown. They then drive the presenter's
 * callbacks directly and check the recorded strings. The screen test runs against a local
 * ApiBackend: it creates a cause through the app's repository, opens the edit screen from a
 * started intent, adds and deletes album pictures, saves, and reads the saved JSON back from the
 * backend. The public static helpers give other tests the same served cause, wait and picture
 * file.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;

import app.analytics.AnalyticsTracker;
import app.cause.repository.CauseRepository;
import app.causes.edit.EditCauseView;
import app.status.codes.ErrorCode;
import app.community.CommunityService;
import app.media.service.MediaService;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;

/** Editing a cause: the loaded cause fills the form; a failed save shows the network error. */
@RunWith(RobolectricTestRunner.class)
public class EditCausePresenterImplTest {
    /**
     * Filled by the view proxy in call order; JUnit makes a new test instance per test method, so
     * entries never carry over between tests.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * Passes five collaborators that throw on use, so a test passes only if the callback under
     * test touches nothing but the view.
     */
    private EditCausePresenterImpl presenter() {
        EditCausePresenterImpl presenter = new EditCausePresenterImpl(unused(CauseRepository.class),
                unused(UserRepository.class), unused(MediaService.class), unused(CommunityService.class), unused(AnalyticsTracker.class));
        // The view field is assigned directly, and every view method returns null after being
        // recorded.
        presenter.view = (EditCauseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EditCauseView.class},
                (proxy, method, args) -> {
                    // A call with no arguments is recorded as its name and a bare colon, and only
                    // the first argument is kept.
                    Object arg = args == null ? "" : args[0];
                    // An Address is recorded by its formattedAddress, so the test compares the
                    // text the presenter built rather than the object's toString.
                    shown.add(method.getName() + ":" + (arg instanceof Address ? ((Address) arg).formattedAddress : arg));
                    return null;
                });
        return presenter;
    }

    /**
     * Proxy.newProxyInstance accepts only interfaces, so type must be one; any call fails the test
     * with the called method's name.
     */
    private <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("not expected: " + method.getName());
        }));
    }

    /**
     * Sets only what the form-fill test reads: the contact has address1, city and zip but no
     * locality, and the other constructor slots are null or false.
     */
    private static Cause cause(List<Phone> phones) {
        ContactInfo contact = new ContactInfo();
        contact.address1 = "12 Main St";
        contact.city = "Springfield";
        contact.zip = "12345";
        return new Cause("c1", "u1", "Food", Arrays.asList("Soup", "Bread"), Arrays.asList("Kitchen", "Live Truck"),
                "Soup Kitchen", "Hot meals", "Soup Kitchen Inc", null, phones, contact, new Location(-71.0, 42.0),
                null, null, null, null, null, false, null, null, null, null);
    }

    @Test
    public void loadedCauseFillsTheForm() {
        EditCausePresenterImpl presenter = presenter();
        Cause cause = cause(new ArrayList<>(Collections.singletonList(new Phone("primary", "+1", 5551234L))));
        // Invokes the load callback directly, as a successful repository load would, without a
        // network round trip.
        presenter.new CauseLoadCallback().onSuccess(cause);
        assertEquals("Food", presenter.getCauseTitle());
        // Each entry pairs a view method with the text it must receive; lists are expected joined
        // by commas, so "Food" plus ["Soup", "Bread"] gives "Food,Soup,Bread".
        assertTrue(shown.contains("showErrorMessage:Food,Soup,Bread"));
        assertTrue(shown.contains("setDescriptionText:Kitchen,Live Truck"));
        assertTrue(shown.contains("setEditAddress:12 Main St, Springfield 12345"));
        assertTrue(shown.contains("setImageUrl:Soup Kitchen"));
        assertTrue(shown.contains("setPhoneNumber:Soup Kitchen Inc"));
        // The phone 5551234L is expected as its digits alone, without the "+1" code.
        assertTrue(shown.contains("setEditCauseTitle:5551234"));
        assertTrue(shown.contains("setCategory:Hot meals"));
    }

    @Test
    public void failedSaveShowsNetworkError() {
        EditCausePresenterImpl presenter = presenter();
        presenter.new UpdateCallback().onError(new java.io.IOException("offline"));
        // The whole recorded list is compared, so the error must produce exactly one view call,
        // carrying UNKNOWN_NETWORK_ERROR.
        assertEquals(Collections.singletonList("showEditPickedImage:" + ErrorCode.UNKNOWN_NETWORK_ERROR), shown);
    }

    /** The contact sent to the server keeps its locality, as the contact read from it does. */
    @Test
    public void sentContactKeepsItsLocality() {
        ContactInfo contact = new ContactInfo();
        contact.locality = "Riverside";
        assertEquals("Riverside", new mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoToContactInfoRetrofitMapper()
                .map(contact).getLocality());
    }

    /** A cause as the form sends it: a primary phone, contact details and its custom opening hours, Sunday closed. */
    public static Cause served(String id, String name) {
        // Built in Monday-to-Sunday order, so index 0 is Monday and index 6 is Sunday; the save
        // test relies on these indexes in availability_time.
        List<mobi.dalmetix.app.domain.models.Availability> week = new ArrayList<>();
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            mobi.dalmetix.app.domain.models.Availability hours = new mobi.dalmetix.app.domain.models.Availability();
            hours.day = day;
            hours.openTime = "09:00 AM";
            hours.closeTime = "05:00 PM";
            // Only Sunday is disabled, and every day shares 09:00 AM to 05:00 PM.
            hours.enabled = !day.equals("Sunday");
            week.add(hours);
        }
        ContactInfo contact = new ContactInfo();
        contact.address1 = "12 Main St";
        // Callers creating a cause pass a null id and then read causeId from the created cause
        // returned by the callback.
        return new Cause(id, "user-1", "Food", Arrays.asList("Soup"), Arrays.asList("Kitchen"), name, "Hot meals", "Soup Kitchen Inc",
                null, new ArrayList<>(Collections.singletonList(new Phone("primary", "+1", 5551234L))), contact,
                new Location(-71.0, 42.0), week, null, null, null, null, false, null, null, null, null);
    }

    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        app.backend.Wait.until("the screen's background work", done);
    }

    /** The album's pictures are shown as uploaded: its row is shown at once, and until the upload's id reaches it the slider's delete skips it. */
    public static boolean uploaded(androidx.recyclerview.widget.RecyclerView album) {
        // allMatch is also true for an empty album, so callers check the row count alongside it.
        return ((app.ui.media.adapter.MediaAdapter) album.getAdapter()).getMedias().stream().allMatch(m -> m.uploadedUrl != null);
    }

    /** A picture file as the cropper hands it back. */
    public static String picture(String name) throws java.io.IOException {
        // Written to the app's cache directory, so a second call with the same name overwrites the
        // earlier file.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // An 8x8 ARGB bitmap is small but still compresses to a real PNG.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream before the path is returned.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The edit screen as the cause page opens it: the served cause fills the form; two album pictures are added and
     * deleted one after the other in the slider, which closes, leaving the album empty as the backend holds none; the
     * new name and address are saved with the cause's opening hours.
     */
    @Test
    public void editScreenSavesTheCauseWithItsAlbumAndHours() throws Exception {
        // a database of its own: the screens earlier tests left open watch the shared one (each upload wakes their lists),
        // and its media rows may name a cause id that this test's fresh backend hands out again
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        // Installed for the app before any repository call, so the create, the uploads and the
        // save all land in this backend's stored collections.
        ApiBackend backend = ApiBackend.start(0).useForApp();
        // The finally block stops the backend even when an assertion or a wait fails.
        try {
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn();
            app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putString("applozic_user_id", "u-1").commit();
            List<Cause> created = new ArrayList<>();
            ((AppComponent) app.appComponent).causeRepositoryProvider.get().createCause(served(null, "Soup Kitchen"), null,
                    new rx.SingleSubscriber<Cause>() {
                        @Override public void onSuccess(Cause value) { created.add(value); }
                        @Override public void onError(Throwable error) { throw new AssertionError(error); }
                    });
            // createCause reports through its subscriber, so the test waits for the callback
            // before reading the new id.
            until(() -> !created.isEmpty());
            // A plain activity acts as the launcher, so the edit screen receives exactly the
            // intent that start builds.
            android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            EditCauseActivity.Companion.start(page, created.get(0).causeId, "community-1");
            EditCauseActivity screen = Robolectric.buildActivity(EditCauseActivity.class,
                    org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
            // The name field showing "Soup Kitchen" marks that the served cause has reached the
            // form.
            until(() -> "Soup Kitchen".equals(((EditText) screen.findViewById(R.id.text_input_avatar_name)).getText().toString()));

            EditCausePresenterImpl presenter = (EditCausePresenterImpl) screen.getPresenter();
            // Marks the next picture as an album picture before loadCause is given its path.
            presenter.imageType = EditCausePresenterImpl.ImageType.IMAGE_TYPE_ALBUM_PIC;
            androidx.recyclerview.widget.RecyclerView album = screen.findViewById(R.id.recycler_view_photo_album);
            // one picture at a time, as the picker hands them back: the upload task keeps the picture it sends in its fields
            presenter.loadCause(picture("first"));
            // One upload counts as finished when the backend holds one media record, the album
            // shows one row and every row has an uploaded URL.
            until(() -> backend.stored("media").size() == 1 && album.getChildCount() == 1 && uploaded(album));
            presenter.loadCause(picture("second"));
            // The second picture goes in only after the first finished, so each wait expects
            // exactly one more of each.
            until(() -> backend.stored("media").size() == 2 && album.getChildCount() == 2 && uploaded(album));
            // Tapping the first album picture starts the slider, which is then built from the
            // intent the screen recorded.
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(
                    album.getChildAt(0).findViewById(R.id.image_view_photo));
            mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity slider = Robolectric.buildActivity(
                    mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity.class,
                    org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(slider.findViewById(R.id.image_view_delete));
            // One delete must remove one backend media record and one album row, and leave the
            // slider showing the other picture.
            until(() -> backend.stored("media").size() == 1 && album.getChildCount() == 1
                    && mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivityTest.showsOnePicture(slider));
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(slider.findViewById(R.id.image_view_delete));
            // Deleting the last picture must empty both the backend's media and the album and
            // finish the slider.
            until(() -> backend.stored("media").isEmpty() && slider.isFinishing() && album.getChildCount() == 0);

            ((EditText) screen.findViewById(R.id.text_input_avatar_name)).setText("Soup Kitchen East");
            Address address = new Address();
            address.formattedAddress = "2 River Walk";
            address.latitude = 51.6;
            address.longitude = -0.2;
            // The new address goes through the screen's address callback, with coordinates
            // alongside the formatted text.
            screen.onAddressSelected(address);
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(screen.findViewById(R.id.button_finish));
            // Saving is asynchronous; the stored name changing together with the screen finishing
            // signals that the save completed.
            until(() -> "Soup Kitchen East".equals(backend.stored("causes").get(0).get("name").asText()) && screen.isFinishing());
            // Index 0 is the only cause this backend holds, the one created above.
            com.fasterxml.jackson.databind.JsonNode saved = backend.stored("causes").get(0);
            assertEquals("2 River Walk", saved.get("contact_info").get("address1").asText());
            assertEquals("Monday", saved.get("availability_time").get(0).get("day").asText());
            assertEquals("09:00 AM", saved.get("availability_time").get(0).get("start_time").asText());
            // Index 6 is Sunday from served, so the saved hours must keep it disabled.
            assertEquals(false, saved.get("availability_time").get(6).get("enable").asBoolean());
        } finally {
            backend.stop();
        }
    }
}
