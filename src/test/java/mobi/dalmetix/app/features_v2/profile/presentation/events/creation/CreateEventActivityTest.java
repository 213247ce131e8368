package mobi.dalmetix.app.features_v2.profile.presentation.events.creation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The v2 create-event form, opened from the v2 home and the take-me-in map, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventActivityTest {

    @ClassRule
    public static final BackendRule backend = EventDetailsActivityTest.backend;

    /** The v2 home on its event tab, with storage allowed (the form's pictures ask for it). */
    static HomeActivity homeOnTheEventTab() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.customTabLayout.getTabAt(Tab.EVENT.position).select();
        return home;
    }

    /** The form the screen started. */
    static CreateEventActivity opened(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(CreateEventActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CreateEventActivity.class, started).setup().get();
    }

    static CreateEventActivity fill(CreateEventActivity form, String name) {
        ((EditText) form.findViewById(R.id.text_input_event_name)).setText(name);
        form.eventCategory.setText("Market");
        ((TextInputLayout) form.findViewById(R.id.text_input_event_description)).getEditText().setText("Boats and stalls");
        Address harbour = new Address();
        harbour.formattedAddress = "2 Harbour Road";
        harbour.latitude = 50.7;
        harbour.longitude = -1.3;
        form.onAddressSelected(harbour);
        form.tvStartDate.setText("01/05/2027");
        form.tvEndDate.setText("01/05/2027");
        form.startTimeTextView.setText("10:00 AM");
        form.endTimeTextView.setText("06:30 PM");
        return form;
    }

    /** A tap on a picture area, then the cropper's answer: a picture file. */
    static void pick(CreateEventActivity form, int area, String name) throws Exception {
        tap(form.findViewById(area));
        assertEquals(203, shadowOf(form).getNextStartedActivityForResult().requestCode);
        form.onActivityResult(203, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(EditCausePresenterImplTest.picture(name)))));
    }

    static JsonNode served(String query) {
        try {
            JsonNode found = call("GET", "/v1/events?q=" + query, null);
            return found.size() == 1 ? found.get(0) : null;
        } catch (IOException notYet) {
            return null;
        }
    }

    /**
     * From the home's "Create your event" button: Save creates the event at the backend with the form's day and times,
     * hidden, with its picture, then attaches the two photos to it, and closes the form; the event page, opened from the
     * home, shows the picture and the two photos.
     */
    @Test
    public void savedEventReachesTheBackendWithItsPictureAndPhotos() throws Exception {
        HomeActivity home = homeOnTheEventTab();
        TextView button = home.findViewById(R.id.material_button_fab);
        waitFor(() -> "Create your event".contentEquals(button.getText()));
        tap(button);
        CreateEventActivity form = fill(opened(home), "Harbour Fair");
        pick(form, R.id.image_view_event_pic, "harbour");
        pick(form, R.id.layout_add_photos, "boats");
        pick(form, R.id.layout_add_photos, "stalls");
        assertEquals(2, ((LinearLayout) form.findViewById(R.id.layout_add_photos)).getChildCount());
        tap(form.findViewById(R.id.button_save));
        waitFor(() -> served("Harbour%20Fair") != null && form.isFinishing());
        JsonNode event = served("Harbour%20Fair");
        assertEquals("Market", event.get("category").asText());
        assertEquals("2 Harbour Road", event.get("contact_info").get("address1").asText());
        DateTimeFormatter server = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        assertEquals(LocalDateTime.of(2027, 5, 1, 18, 30).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(server),
                event.get("end_date").asText());
        assertEquals("Boats and stalls", event.get("description").asText());
        assertTrue(event.get("hidden").asBoolean());
        // attached to the event: its picture and the two photos
        JsonNode media = call("GET", "/v1/events/" + event.get("_id").asText() + "/media", null);
        assertEquals(3, media.size());
        assertTrue(media.findValuesAsText("_id").contains(event.get("default_pic").asText()));
        // opened from the home's event card (the home has listed the user's card media): the page shows the picture
        // first, then the two photos, each a laid-out album page with its image
        home.onCynoDexClick(new CynoDex(event.get("_id").asText()), Tab.EVENT);
        EventDetailsActivity page = Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> page.albumAdapter.getCount() == 3);
        assertEquals(event.get("default_pic").asText(), page.albumAdapter.mediaList.get(0).uploadedUrl);
        ViewPager album = page.findViewById(R.id.pager);
        album.setCurrentItem(1, false);
        waitFor(() -> shownPictures(album) == 3);
    }

    /** The album's laid-out pages that show their image. */
    public static int shownPictures(ViewPager album) {
        int shown = 0;
        for (int i = 0; i < album.getChildCount(); i++) {
            ImageView picture = album.getChildAt(i).findViewById(R.id.im_slider);
            if (picture.isShown() && picture.getWidth() > 0 && picture.getDrawable() != null) shown++;
        }
        return shown;
    }

    /**
     * From the home's create entry on the event tab: Finish needs the event picture, on one day as over two, and the end
     * must come after the start (the time on one day, else the date); neither sends anything.
     */
    @Test
    public void finishChecksThePictureAndTheTimes() throws Exception {
        HomeActivity home = homeOnTheEventTab();
        home.onCreateClick();
        CreateEventActivity form = fill(opened(home), "Quay Fair");
        tap(form.findViewById(R.id.text_view_finish));
        assertEquals(form.getString(R.string.choose_event_image), ShadowToast.getTextOfLatestToast());
        form.tvEndDate.setText("02/05/2027");
        ShadowToast.reset();
        tap(form.findViewById(R.id.text_view_finish));
        assertEquals(form.getString(R.string.choose_event_image), ShadowToast.getTextOfLatestToast());
        form.tvEndDate.setText("01/05/2027");
        form.endTimeTextView.setText("09:00 AM");
        tap(form.findViewById(R.id.button_save));
        assertEquals(form.getString(R.string.err_validate_event_availability), ShadowToast.getTextOfLatestToast());
        form.endTimeTextView.setText("06:30 PM");
        form.tvEndDate.setText("30/04/2027");
        ShadowToast.reset();
        tap(form.findViewById(R.id.button_save));
        assertEquals(form.getString(R.string.err_validate_event_availability), ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("GET", "/v1/events?q=Quay%20Fair", null).size());
    }

    /** From the take-me-in map of an event: the layout picture's tap marks the layout as the picture to crop and opens the cropper. */
    @Test
    public void layoutTapAfterPermissionOpensTheCropper() throws Exception {
        HomeActivity home = homeOnTheEventTab();
        Event fair = new Event();
        fair.id = call("POST", "/v1/events", "{\"name\":\"Food fair\",\"location\":{\"type\":\"Point\",\"coordinates\":[-1.3,50.7]}}").get("_id").asText();
        CynoDex card = new CynoDex(fair.id);
        card.extra = fair;
        home.showCardDistance(card, new Location(-1.3, 50.7), 5.0);
        ActivityController<MapLayoutActivity> map = Robolectric.buildActivity(MapLayoutActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        map.get().markerManager.onRemoveMediaRequested();
        CreateEventActivity form = opened(map.get());
        map.pause().stop(); // under the form, as on a device: it leaves the event bus, where later maps take their launch event
        tap(form.findViewById(R.id.text_view_add_event_layout));
        assertEquals(1, form.presenter.pictureType);
        assertEquals(203, shadowOf(form).getNextStartedActivityForResult().requestCode);
    }
}
