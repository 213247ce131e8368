/*
 * Each test calls open(), which posts a fresh business card for u-1, runs the avatar sync job and
 * starts the edit screen with start3, waiting until the card, its community's members and the
 * profile have loaded. The tests then change the form or call the presenter's repository and read
 * the result back from the backend through saved(). One class rule backend serves all four tests,
 * so each test's card is looked up by its own id.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.backend.BackendRule;
import app.backend.Wait;
import com.fasterxml.jackson.databind.JsonNode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A business card of the user in the seeded Neighbourhood whose contact holds only its phone, opened for editing as
 * "My cards" opens it (start3) with the community's categories for its type, gets a new name and address and is saved
 * on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAvatarActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    /** The user's card with only a phone in its contact, opened from "My cards" of the community once it has loaded. */
    static EditAvatarActivity open() throws Exception {
        // Returns the community's id, which start3 takes below.
        AvatarDetailsActivityTest.Server server = backend.server();
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        // The card's one phone has country code +44 and number 7700900123 and no number type; the
        // tests below compare against these values.
        String card = server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Food\","
                + "\"availability_time\":[{\"day\":\"All\",\"start_time\":\"12:00 AM\",\"end_time\":\"11:59 PM\",\"enable\":true}],"
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]},\"contact_info\":{"
                + "\"phone\":[{\"type\":\"primary\",\"country_code\":\"+44\",\"number\":7700900123}]}}").get("_id").asText();
        // Runs the sync job at once on the test thread, before the edit screen opens.
        new app.jobs.sync.SyncAvatarsJob(RuntimeEnvironment.getApplication()).onRunJob(null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditAvatarActivity.Companion.start3(host, AvatarType.AVATAR_TYPE_BUSINESS, card, community);
        EditAvatarActivity activity = Robolectric.buildActivity(EditAvatarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditAvatarPresenterImpl presenter = (EditAvatarPresenterImpl) activity.presenter;
        // The name field shows "Ada Bakes" only once the card has loaded; the two presenter values
        // must also be set before Finish is tapped.
        Wait.until("the card and its community load", () -> "Ada Bakes".equals(activity.avatarName.getText().toString())
                && presenter.getCommunityMembers$app() != null && presenter.getProfile$app() != null);
        return activity;
    }

    @Test
    public void theRenamedCardReachesTheBackend() throws Exception {
        EditAvatarActivity activity = open();
        String card = ((EditAvatarPresenterImpl) activity.presenter).avatar.getAvatarId();
        activity.avatarName.setText("Ada Bakes Bread");
        activity.onAddressSelected(new Address("1 Park Row, Leeds"));
        EventDetailsActivityTest.tap(activity.findViewById(app.ViewIds.button_finish));
        // The save is asynchronous, so the test polls the stored record; the address and the
        // untouched country code are read only after the name has changed.
        Wait.until("the new name is saved", () -> "Ada Bakes Bread".equals(saved(card).path("name").asText()));
        assertEquals("1 Park Row, Leeds", saved(card).path("contact_info").path("address1").asText());
        assertEquals("+44", saved(card).path("contact_info").path("phone").get(0).path("country_code").asText());
    }

    @Test
    public void aCardWithoutAPhoneIsNotSaved() throws Exception {
        EditAvatarActivity activity = open();
        String card = ((EditAvatarPresenterImpl) activity.presenter).avatar.getAvatarId();
        activity.avatarName.setText("Ada Bakes Bread");
        activity.onAddressSelected(new Address("1 Park Row, Leeds"));
        // The phone widget's inner text field is cleared, leaving the card with no number.
        EditText phone = activity.avatarPhone.findViewById(app.ViewIds.intl_phone_edit__phone);
        phone.setText("");
        EventDetailsActivityTest.tap(activity.findViewById(app.ViewIds.button_finish));
        // Finish puts the validation message on the phone field, and the stored name is still the
        // one posted in open().
        assertEquals(activity.getString(mobi.dalmetix.app.R.string.err_validate_avatar_number), phone.getError().toString());
        assertEquals("Ada Bakes", saved(card).path("name").asText());
    }

    /**
     * A new phone asks for a contact type, then opens the OTP screen: cancelled, nothing is saved; with the sent code
     * entered, the card is saved with the new phone and the chosen type.
     */
    @Test
    public void aNewPhoneIsSavedOnlyOnceVerified() throws Exception {
        EditAvatarActivity activity = open();
        String card = ((EditAvatarPresenterImpl) activity.presenter).avatar.getAvatarId();
        // This number differs from the stored 7700900123, which is what makes Finish open the OTP
        // dialog.
        activity.avatarPhone.setNumber("+447400123456");
        activity.onAddressSelected(new Address("1 Park Row, Leeds"));
        EventDetailsActivityTest.tap(activity.findViewById(app.ViewIds.button_finish));
        Wait.until("the OTP dialog opens", () -> activity.getSupportFragmentManager().findFragmentByTag("otp_view") != null);
        OtpDialogFragment dialog = (OtpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("otp_view");
        dialog.otpRadioGroup.check(R.id.radio_button_otp_call);
        EventDetailsActivityTest.tap(dialog.getView().findViewById(R.id.text_view_confirmation_ok));
        Intent otp = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled OTP screen re-enables Finish and leaves the stored number as 7700900123.
        shadowOf(activity).receiveResult(otp, Activity.RESULT_CANCELED, null);
        assertTrue(activity.findViewById(app.ViewIds.button_finish).isEnabled());
        assertEquals(7700900123L, saved(card).path("contact_info").path("phone").get(0).path("number").asLong());

        // The same intent is built into a real OTP screen, and the code the backend sent under
        // "7400123456" (no +44) is typed into it.
        Activity screen = Robolectric.buildActivity(OTPScreenActivity.class, otp).setup().get();
        Wait.until("the code is sent", () -> backend.api().sentOtp.containsKey("7400123456"));
        mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivityTest.typeTheSentCode(screen, backend.api().sentOtp.get("7400123456"));
        Wait.until("the code is verified", screen::isFinishing);
        // Hands the screen's OK result back, after which the card is saved with the new number and
        // the call option's type, "landline".
        shadowOf(activity).receiveResult(otp, shadowOf(screen).getResultCode(), null);
        Wait.until("the new phone is saved", () -> saved(card).path("contact_info").path("phone").get(0).path("number").asLong() == 7400123456L);
        assertEquals("landline", saved(card).path("contact_info").path("phone").get(0).path("number_type").asText());
    }

    /** Saving a card under its owner's id (the avatar store's updateAvatar(userId, avatar)) changes that card and adds none. */
    @Test
    public void aCardSavedUnderItsOwnerIsChangedNotAdded() throws Exception {
        EditAvatarPresenterImpl presenter = (EditAvatarPresenterImpl) open().presenter;
        // Counted before the save so that an added record would show as one more.
        int cards = backend.api().stored("avatars").size();
        presenter.avatar.setName("Ada Bakes Bread");
        // Calls the repository directly under the owner's id and blocks until its first emission,
        // so the save is done before the checks.
        presenter.getUpdateMyAvatarUseCase().avatarRepository.updateAvatar("u-1", presenter.avatar).toBlocking().first();
        assertEquals("Ada Bakes Bread", saved(presenter.avatar.getAvatarId()).path("name").asText());
        assertEquals(cards, backend.api().stored("avatars").size());
    }

    static JsonNode saved(String card) {
        // Optional.get() throws if no stored avatar has this _id.
        return backend.api().stored("avatars").stream().filter(a -> card.equals(a.path("_id").asText())).findFirst().get();
    }
}
