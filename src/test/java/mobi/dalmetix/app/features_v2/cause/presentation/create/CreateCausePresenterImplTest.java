/*
 * Tests cause creation at two levels. The first three tests drive CreateCausePresenterImpl alone,
 * with dynamic-proxy fakes that record each view call into shown and each created cause into sent.
 * The rest drive CreateCauseActivity against an ApiBackend. pickInSheet taps chips in the bottom
 * sheet, fill completes the form and serveCauseCategories puts cause categories on the backend.
 * sendsTheCause opens, fills and submits the form, passing through the OTP screen when another
 * phone is given, and returns the stored cause.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.ApiBackend;
import app.categories.view.CauseBottomChipFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.fasterxml.jackson.databind.JsonNode;
import mobi.dalmetix.app.features_v2.cause.presentation.BottomSheetCauseCreateFragment;
import app.backend.Wait;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;

import app.cause.repository.CauseRepository;
import app.causes.create.CreateCauseView;
import app.community.CommunityService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Cause;

/** Creating a cause: the picked categories make its title and tags, and the created cause opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateCausePresenterImplTest {
    /**
     * Each view call as its method name plus its argument list, such as "showLoading" or
     * "setCategories[Food,Soup,Bread]", in call order.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * The causes handed to the faked repository's createCause, in order.
     */
    private final List<Object> sent = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, boolean answerCreate) {
        // Every faked method returns null, so the methods used here must return objects or void; a
        // primitive return type would fail on unboxing.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as toString, equals and hashCode run on the test instance, so
            // the proxies can be printed and compared without being recorded.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            if (type == CreateCauseView.class) {
                // Arrays.asList prints its items between brackets, so a call with one string
                // argument gives setCategories[Food,Soup,Bread]. A call with no arguments has null
                // args and records just its name.
                shown.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            } else if (answerCreate && method.getName().equals("createCause")) {
                // Only the fake built with answerCreate answers createCause. It records the cause,
                // gives it the id cause-1 and reports success at once through the subscriber in
                // the third argument, so the presenter's success path runs inside the call.
                sent.add(args[0]);
                Cause created = (Cause) args[0];
                created.setId("cause-1");
                ((rx.SingleSubscriber<Cause>) args[2]).onSuccess(created);
            }
            return null;
        });
    }

    private CreateCausePresenterImpl presenter() {
        CreateCausePresenterImpl presenter = new CreateCausePresenterImpl(fake(CauseRepository.class, true),
                fake(UserRepository.class, false), fake(CommunityService.class, false));
        // The view is assigned to the field directly, since the constructor takes only the three
        // services.
        presenter.view = fake(CreateCauseView.class, false);
        return presenter;
    }

    @Test
    public void pickedCategoriesMakeTitleAndTags() {
        CreateCausePresenterImpl presenter = presenter();
        // Worked case: primary Food with secondary Soup and Bread sets the title to the first
        // primary, Food. The view receives one joined string, "Food,Soup,Bread", followed by
        // showLoading.
        presenter.onCategoriesSelected(Collections.singletonList(new Category("Food")),
                Arrays.asList(new Category("Soup"), new Category("Bread")));
        assertEquals("Food", presenter.getCauseTitle());
        assertEquals(Arrays.asList("setCategories[Food,Soup,Bread]", "showLoading"), shown);
    }

    @Test
    public void noPrimaryCategoryIsAnError() {
        CreateCausePresenterImpl presenter = presenter();
        // With no primary category, the only view call is showPickedImage carrying the
        // primary-category error code; nothing is set and no loading is shown.
        presenter.onCategoriesSelected(Collections.emptyList(), Collections.singletonList(new Category("Soup")));
        assertEquals(Collections.singletonList("showPickedImage[" + ErrorCode.AVATAR_PRIMARY_CATEGORY_SELECT + "]"), shown);
    }

    @Test
    public void createdCauseOpens() {
        CreateCausePresenterImpl presenter = presenter();
        Cause cause = new Cause();
        presenter.createCause(cause);
        // The presenter hands the repository the very Cause it was given.
        assertSame(cause, sent.get(0));
        assertTrue(shown.contains("showPickedVideo[" + SuccessCode.CAUSE_CREATE_SUCCESS + "]"));
        // showCause is recorded with the cause's own string, which matches because it is the same
        // object, now carrying id cause-1.
        assertTrue(shown.contains("showCause[" + cause + "]"));
        assertEquals("close", shown.get(shown.size() - 1));
    }

    /** A place west of Greenwich (a negative longitude) picked on the form is still the cause's place after the screen turns. */
    @Test
    public void aPickedPlaceWestOfGreenwichOutlivesARotation() throws Exception {
        EventDetailsActivityTest.signIn();
        android.app.Activity origin = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CreateCauseActivity.start(origin);
        // The controller is kept so recreate() can rebuild the activity as a rotation does.
        org.robolectric.android.controller.ActivityController<CreateCauseActivity> screen = Robolectric.buildActivity(CreateCauseActivity.class,
                org.robolectric.Shadows.shadowOf(origin).getNextStartedActivity()).setup();
        Address address = new Address();
        address.formattedAddress = "1 River Walk";
        address.latitude = 51.5;
        address.longitude = -0.1;
        screen.get().onAddressSelected(address);

        screen.recreate();
        // After recreate(), screen.get() is the new activity; the address is read back from the
        // tag of its location view.
        Address restored = (Address) screen.get().avatarLocation.getTag();
        // Joining the three values gives "1 River Walk, 51.5, -0.1" only if the name, the latitude
        // and the signed longitude all came back.
        assertEquals("1 River Walk, 51.5, -0.1", restored.formattedAddress + ", " + restored.latitude + ", " + restored.longitude);
    }

    /** Opens the sheet of a form field and taps, on its pages in turn, the chip of each name; then OK. */
    static void pickInSheet(CreateCauseActivity screen, int field, String... chipPerPage) throws Exception {
        EventDetailsActivityTest.tap(screen.findViewById(field));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BottomSheetCauseCreateFragment sheet = (BottomSheetCauseCreateFragment) screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        // Page 0 is the categories fragment and page 1 the chips fragment, so chipPerPage names at
        // most two chips, the first for page 0.
        CauseBottomChipFragment[] pages = {sheet.adapter.categoriesFragment, sheet.adapter.chipsFragment};
        for (int page = 0; page < chipPerPage.length; page++) {
            RecyclerView chips = pages[page].requireView().findViewById(R.id.recycler_view_cause_type);
            String name = chipPerPage[page];
            android.view.View[] chip = new android.view.View[1];
            Wait.until("the chip " + name + " shown", () -> {
                // Layout is redone on every check because chips may arrive after the first pass
                // and would otherwise not appear as children.
                chips.measure(0, 0);
                chips.layout(0, 0, 720, 1280);
                for (int i = 0; i < chips.getChildCount(); i++) {
                    android.widget.TextView text = chips.getChildAt(i).findViewById(R.id.text_view_chip_item);
                    // Each child showing exactly the name is kept, so among duplicates the last
                    // laid-out match is the one tapped.
                    if (text != null && name.contentEquals(text.getText())) chip[0] = chips.getChildAt(i);
                }
                return chip[0] != null;
            });
            chip[0].findViewById(R.id.relative_layout_cause_chip_item).performClick();
        }
        EventDetailsActivityTest.tap(sheet.requireView().findViewById(R.id.text_view_ok));
        // Idling after OK lets the dismissal and the field update finish before the caller reads
        // the field.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Fills the create form the way a user does: typed fields, the picks in the category sheet's two pages and in the type sheet, the address picker's pick and a picture. */
    static void fill(CreateCauseActivity screen) throws Exception {
        ((android.widget.EditText) screen.findViewById(R.id.text_input_avatar_name)).setText("Soup Kitchen");
        pickInSheet(screen, R.id.text_input_avatar_category, "Food", "Shelter");
        // Food picked on page 0 and Shelter on page 1 join in the category field as
        // "Food,Shelter".
        assertEquals("Food,Shelter", ((android.widget.TextView) screen.findViewById(R.id.text_input_avatar_category)).getText().toString());
        pickInSheet(screen, R.id.text_input_avatar_type, "Kitchen");
        ((android.widget.EditText) screen.findViewById(R.id.text_input_organization_name)).setText("Soup Kitchen Inc");
        Address address = new Address();
        address.formattedAddress = "1 River Walk";
        address.latitude = 51.5;
        address.longitude = -0.1;
        // The address goes straight to onAddressSelected, in place of the picker's result.
        screen.onAddressSelected(address);
        ((CreateCausePresenterImpl) screen.getPresenter()).onImageCropped(
                mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.picture("soup"));
    }

    /** The cause categories the backend serves (the sub-categories of two causes there). */
    static void serveCauseCategories(ApiBackend backend) throws Exception {
        // The chips are the sub-categories of causes on the server: Food and Shelter from one
        // cause, Kitchen from the other. Both are posted by users other than the signed-in u-1.
        mobi.dalmetix.app.features_v3.HomeScreens.call(backend, "u-2", "POST", "/v1/causes", "{\"name\":\"Soup Run\",\"sub_categories\":[\"Food\",\"Shelter\"]}");
        mobi.dalmetix.app.features_v3.HomeScreens.call(backend, "u-3", "POST", "/v1/causes", "{\"name\":\"Night Bus\",\"sub_categories\":[\"Kitchen\"]}");
    }

    /** The form opened by the opener, filled and sent (with a phone verified by OTP when one is given), stores the cause and opens its page. */
    static JsonNode sendsTheCause(ApiBackend backend, java.util.function.Consumer<android.app.Activity> opener, String otherPhone) throws Exception {
        EventDetailsActivityTest.signIn();
        android.app.Activity origin = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        opener.accept(origin);
        CreateCauseActivity screen = Robolectric.buildActivity(CreateCauseActivity.class,
                org.robolectric.Shadows.shadowOf(origin).getNextStartedActivity()).setup().get();
        // The form is filled only after the presenter has the current user, whose own number is
        // the default phone.
        Wait.until("the user's own number as the default", () -> ((CreateCausePresenterImpl) screen.getPresenter()).getCurrentUser() != null);
        fill(screen);
        // A number other than the user's own makes finish ask for verification, handled below.
        if (otherPhone != null) screen.avatarPhone.setNumber(otherPhone);
        EventDetailsActivityTest.tap(screen.findViewById(R.id.button_finish));
        if (otherPhone != null) {
            Wait.until("the OTP dialog opens", () -> screen.getSupportFragmentManager().findFragmentByTag("otp_view") != null);
            mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment dialog = (mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment)
                    screen.getSupportFragmentManager().findFragmentByTag("otp_view");
            // The call option is chosen before OK. The started-for-result intents are then
            // consumed until the one for OTPScreenActivity.
            dialog.otpRadioGroup.check(R.id.radio_button_otp_call);
            EventDetailsActivityTest.tap(dialog.getView().findViewById(R.id.text_view_confirmation_ok));
            Intent otp;
            do {
                otp = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            } while (!otp.getComponent().getClassName().equals(mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity.class.getName()));
            android.app.Activity check = Robolectric.buildActivity(mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity.class, otp).setup().get();
            String[] code = new String[1];
            // The sent code is found by phone suffix: for +447400123999, dropping the first three
            // characters leaves 7400123999, which the key must end with.
            Wait.until("the code is sent", () -> (code[0] = backend.sentOtp.entrySet().stream().filter(e -> e.getKey().endsWith(otherPhone.substring(3)))
                    .map(java.util.Map.Entry::getValue).findFirst().orElse(null)) != null);
            mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivityTest.typeTheSentCode(check, code[0]);
            Wait.until("the code is verified", check::isFinishing);
            // The OTP screen's result code is delivered to the form against the same intent, as
            // happens on return from it.
            org.robolectric.Shadows.shadowOf(screen).receiveResult(otp, org.robolectric.Shadows.shadowOf(check).getResultCode(), null);
        }
        Wait.until("the cause stored and its page opened", () -> screen.isFinishing());
        // The cause is looked up by the name typed in fill, Soup Kitchen. Its category Food is the
        // first primary pick, and its user_id is the signed-in u-1.
        JsonNode cause = backend.stored("causes").stream().filter(c -> "Soup Kitchen".equals(c.path("name").asText())).findFirst().get();
        assertEquals("Food", cause.get("category").asText());
        assertEquals("u-1", cause.get("user_id").asText());
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CauseDetailsActivity.class.getName(), next.getComponent().getClassName());
        return cause;
    }

    /** The v2 home's "create cause" opens the form without a community: its category sheet shows the served cause categories; a phone other than the user's is verified by OTP. */
    @Test
    public void causeIsCreatedFromTheHome() throws Exception {
        // The static database instance is cleared before the backend starts, so nothing is carried
        // over from an earlier test.
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            serveCauseCategories(backend);
            JsonNode cause = sendsTheCause(backend, CreateCauseActivity::start, "+447400123999");
            // Shelter, picked on the category sheet's second page, is stored as a secondary
            // category, and Kitchen, from the type sheet, as a sub-category.
            assertEquals("[\"Shelter\"]", cause.get("secondary_categories").toString());
            assertEquals("[\"Kitchen\"]", cause.get("sub_categories").toString());
            // The stored number is 7400123999: the +44 given on the form is not part of it.
            assertEquals(7400123999L, cause.path("contact_info").path("phone").get(0).path("number").asLong());
        } finally {
            backend.stop();
        }
    }

    /** A community's "add cause" (the join type dialog) opens the form with the community and its cause categories; the cause joins the community. */
    @Test
    public void causeIsCreatedInACommunity() throws Exception {
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            serveCauseCategories(backend);
            // The community is stored on the backend directly, and its _id is passed to the form
            // as community_id.
            String walkers = backend.store("communities", "{\"name\":\"Park Walkers\",\"type\":2}").path("_id").asText();
            // Passing null as the phone skips the OTP branch, so the user's own number is kept.
            JsonNode cause = sendsTheCause(backend, origin -> origin.startActivity(new Intent(origin, CreateCauseActivity.class)
                    .putExtra("community_id", walkers).putExtra("categories", new String[]{"Food", "Shelter"})), null);
            // The cause counts as joined when a membership links the community's _id to the
            // cause's _id with status member.
            assertTrue(backend.stored("memberships").stream().anyMatch(m -> walkers.equals(m.path("community_id").asText())
                    && cause.get("_id").asText().equals(m.path("avatar_id").asText()) && "member".equals(m.path("status").asText())));
        } finally {
            backend.stop();
        }
    }
}
