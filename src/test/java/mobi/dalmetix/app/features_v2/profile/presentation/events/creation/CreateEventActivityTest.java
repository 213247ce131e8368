package mobi.dalmetix.app.features_v2.profile.presentation.events.creation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The v2 create-event form, injected through its subcomponent, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventActivityTest {

    @ClassRule
    public static final BackendRule backend = EventDetailsActivityTest.backend;

    static CreateEventActivity openFilled(String name) {
        signIn();
        CreateEventActivity form = Robolectric.buildActivity(CreateEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEventActivity.class)).setup().get();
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

    static JsonNode served(String query) {
        try {
            JsonNode found = call("GET", "/v1/events?q=" + query, null);
            return found.size() == 1 ? found.get(0) : null;
        } catch (IOException notYet) {
            return null;
        }
    }

    /** Save creates the event at the backend with the form's day and times, hidden, and closes the form. */
    @Test
    public void savedEventReachesTheBackend() throws Exception {
        CreateEventActivity form = openFilled("Harbour Fair");
        tap(form.findViewById(R.id.button_save));
        waitFor(() -> served("Harbour%20Fair") != null && form.isFinishing());
        JsonNode event = served("Harbour%20Fair");
        DateTimeFormatter server = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        assertEquals(LocalDateTime.of(2027, 5, 1, 18, 30).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(server),
                event.get("end_date").asText());
        assertEquals("Boats and stalls", event.get("description").asText());
        assertTrue(event.get("hidden").asBoolean());
    }

    /** Finish needs the event picture, and the end must come after the start; neither sends anything. */
    @Test
    public void finishChecksThePictureAndTheTimes() throws Exception {
        CreateEventActivity form = openFilled("Quay Fair");
        tap(form.findViewById(R.id.text_view_finish));
        assertEquals(form.getString(R.string.choose_event_image), ShadowToast.getTextOfLatestToast());
        form.endTimeTextView.setText("09:00 AM");
        tap(form.findViewById(R.id.button_save));
        assertEquals(form.getString(R.string.err_validate_event_availability), ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("GET", "/v1/events?q=Quay%20Fair", null).size());
    }

    /** With storage allowed, the layout picture's tap marks the layout as the picture to crop and opens the cropper. */
    @Test
    public void layoutTapAfterPermissionOpensTheCropper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateEventActivity form = openFilled("Pier Fair");
        tap(form.findViewById(R.id.text_view_add_event_layout));
        assertEquals(1, form.presenter.pictureType);
        assertEquals(203, shadowOf(form).getNextStartedActivityForResult().requestCode);
    }
}
