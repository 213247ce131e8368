/*
 * Opens the create screen the way its callers do: a Companion start method on a bare host
 * activity, then the started intent is built into a real activity by Robolectric. The first test
 * opens it for the neighbourhood community on the business tab, fills name, category and address,
 * and checks the user's card list and the community's membership on the backend. The second opens
 * it with no community and enters a number other than the user's, which sends it through the OTP
 * dialog and the OTP screen, whose result is handed back by hand. It then opens the new card in
 * the edit screen and checks the stored phone.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The v2 create screen, opened for a community as the my-cards list opens it: a business card with the
 * user's own number is created on the backend, joined to the community, and its details screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAvatarActivityTest {
    /**
     * An instance rule, so each test runs against its own backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void businessCardReachesTheBackendAndJoinsTheCommunity() throws Exception {
        // Calls made through this server read the backend directly, not through the app under
        // test.
        AvatarDetailsActivityTest.Server server = backend.server();
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateAvatarActivity.Companion.startForResult(host, Tab.BUSINESS, community, null, 5); // the community's categories load
        CreateAvatarActivity activity = Robolectric.buildActivity(CreateAvatarActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The number field must hold the user's own number and the presenter must have its member
        // list before the form is filled; otherwise Finish would run against a half-loaded screen.
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> activity.avatarPhone.getNumber() != null
                && ((CreateAvatarPresenterImpl) activity.presenter).getMembers$app() != null);

        activity.avatarName.setText("Ada Foods");
        activity.avatarCategory.setText("Food");
        Address address = new Address();
        address.formattedAddress = "1 High Street";
        address.latitude = 51.5;
        address.longitude = -0.1;
        // The address goes in through the screen's own callback, as a picked place would, with
        // both coordinates set.
        activity.showAddress(address);
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(activity.findViewById(R.id.button_finish));

        // The save is asynchronous, so the test polls until the screen starts its next activity.
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first card listed for u-1 must be the new one, named as typed.
        assertEquals("Ada Foods", server.call("GET", "/v1/users/u-1/avatar", null).get(0).get("name").asText());
        // Exactly one card of u-1 is in the community, so the card joined it once.
        assertEquals(1, server.call("GET", "/4.0/avatars?community_id=" + community + "&user_id=u-1", null).size());
    }

    /**
     * From the home's create button (no community): a seeded category is known, a phone other than the user's is
     * verified by OTP and keeps the chosen number type, the card is stored and opens filled in the edit screen.
     */
    @Test
    public void aCardFromTheHomeWithoutACommunityOpensInTheEditScreen() throws Exception {
        backend.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateAvatarActivity.Companion.start(host, Tab.PEOPLE, null);
        CreateAvatarActivity activity = Robolectric.buildActivity(CreateAvatarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With no community, only the loaded members are waited for; the phone is set by hand just
        // below.
        app.backend.Wait.until("the categories load", () -> ((CreateAvatarPresenterImpl) activity.presenter).getMembers$app() != null);
        activity.avatarName.setText("Ada Paints");
        activity.avatarCategory.setText("Food");
        Address street = new Address("1 High Street");
        street.latitude = 51.5;
        street.longitude = -0.1;
        activity.showAddress(street);
        // Any number other than the user's triggers the OTP dialog on Finish.
        activity.avatarPhone.setNumber("+447400123999");
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(activity.findViewById(R.id.button_finish));
        app.backend.Wait.until("the OTP dialog opens", () -> activity.getSupportFragmentManager().findFragmentByTag("otp_view") != null);
        mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment dialog = (mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("otp_view");
        // The call option is what later shows up as the stored number type "landline".
        dialog.otpRadioGroup.check(R.id.radio_button_otp_call);
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(dialog.getView().findViewById(R.id.text_view_confirmation_ok));
        Intent otp = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Taking this start off the list leaves the card page as the next start, so the peek at
        // the card-page wait cannot return the OTP start at once.
        shadowOf(activity).getNextStartedActivity(); // the same start, in the list of all starts
        Activity screen = Robolectric.buildActivity(mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity.class, otp).setup().get();
        // The lambda can only capture final locals, so it writes the found code into this
        // one-element array while polling.
        String[] sent = new String[1];
        // The key is matched on its last ten digits, so it is found whether or not the backend
        // keeps the +44 prefix.
        app.backend.Wait.until("the code is sent", () -> (sent[0] = backend.api().sentOtp.entrySet().stream()
                .filter(e -> e.getKey().endsWith("7400123999")).map(java.util.Map.Entry::getValue).findFirst().orElse(null)) != null);
        mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivityTest.typeTheSentCode(screen, sent[0]);
        app.backend.Wait.until("the code is verified", screen::isFinishing);
        // Passes the OTP screen's result code back to the create screen, as the platform would
        // when that screen finishes.
        shadowOf(activity).receiveResult(otp, shadowOf(screen).getResultCode(), null);

        app.backend.Wait.until("the card page opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        String card = shadowOf(activity).getNextStartedActivity().getStringExtra("AVATAR_ID");
        // The card id from the started intent opens the edit screen from the host, with no
        // community.
        mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity.Companion.start3(host,
                mobi.dalmetix.app.domain.models.AvatarType.AVATAR_TYPE_PEOPLE, card, null);
        mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity edit = Robolectric.buildActivity(
                mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        app.backend.Wait.until("the edit form fills", () -> "Ada Paints".equals(edit.avatarName.getText().toString()));
        assertEquals("1 High Street", edit.avatarLocation.getText().toString());
        com.fasterxml.jackson.databind.JsonNode phone = backend.api().stored("avatars").stream()
                .filter(a -> card.equals(a.path("_id").asText())).findFirst().get().path("contact_info").path("phone").get(0);
        // Stored as 7400123999: the +44 typed at 156 is not part of the number.
        assertEquals(7400123999L, phone.path("number").asLong());
        assertEquals("landline", phone.path("number_type").asText());
    }
}
