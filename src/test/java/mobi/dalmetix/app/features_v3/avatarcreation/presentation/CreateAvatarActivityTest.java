/*
 * Drives the avatar create form in Robolectric against the fake backend the rule holds. Each
 * screen test opens the Neighbourhood community page, lets that page start the form, and waits for
 * the form's first screen before it acts. The long test fills the fields, picks a category in the
 * search dialog, gets past the OTP step by answering the started activity, then runs the started
 * creation service itself and checks both the progress dialog's row and the records the backend
 * now holds. The database singleton is cleared around every test, and the last test checks the
 * names' comparator on its own.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import java.util.ArrayList;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The v3 create screen opened from a community's page: a card with a name, category, place and verified phone is created in the community. */
@RunWith(RobolectricTestRunner.class)
public class CreateAvatarActivityTest {
    /**
     * Each test reaches the fake backend through this rule: api() for stored records and direct
     * calls, server() for the signed-in session.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        AppDatabase.instance = null; // screens left open by earlier tests watch the users of the one they saw
    }

    @After
    public void tearDown() {
        AppDatabase.instance = null; // and later tests' users are not seen by the screens left open here
    }

    /** The form as the Neighbourhood's page opens it. */
    CreateAvatarActivity openFromTheCommunityPage() throws Exception {
        // A bare activity does the starting, so the page's intent can be taken from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPageActivity.Companion.startCommunity(host, "neighbourhood", new Location(0.0, 0.0), 0, null);
        CommunityPageActivity page = Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The page loads the community from the backend, so the test waits for its name before
        // going on.
        until("the community page shows it", () -> shows(page.getWindow().getDecorView(), "Neighbourhood"));
        // Calling showCommunity with the page's loaded community makes the page start the create
        // form, whose intent is then the page's next started activity; it runs after the wait
        // above so the community is there.
        page.showCommunity(page.getCommunity());
        CreateAvatarActivity activity = Robolectric.buildActivity(CreateAvatarActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The first screen turning visible marks the form as ready for input.
        until("the form shows", () -> activity.findViewById(R.id.first_screen).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** In the categories' multiple selection, a tapped category shows its tick at once. */
    @Test
    public void aTappedCategoryShowsItsTick() throws Exception {
        backend.server(); // the user signed in
        CreateAvatarActivity activity = openFromTheCommunityPage();
        // Tapping the category field opens searchDialog, whose window is searched for the category
        // rows.
        tap(activity.findViewById(R.id.avatar_category_edit_text));
        View categories = activity.searchDialog.dialog.getWindow().getDecorView();
        until("the community's categories show", () -> shows(categories, "Sports"));
        ArrayList<View> sports = new ArrayList<>();
        categories.findViewsWithText(sports, "Sports", View.FIND_VIEWS_WITH_TEXT);
        // The text view's parent is the row that takes the click and holds the select icon.
        View row = (View) sports.get(0).getParent();
        row.performClick();
        // Read at once with no wait, so the tick has to show in the same click.
        assertEquals(View.VISIBLE, row.findViewById(R.id.select_icon).getVisibility());
    }

    @Test
    public void aCardWithANameCategoryPlaceAndVerifiedPhoneIsCreatedInTheCommunity() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // The community's record is found by its slug; its _id filters the cards query below, and
        // get() throws if the slug is not stored.
        ObjectNode community = backend.api().stored("communities").stream().filter(c -> "neighbourhood".equals(c.path("community").asText())).findFirst().get();
        CreateAvatarActivity activity = openFromTheCommunityPage();

        ((EditText) activity.findViewById(R.id.avatar_name_edittext)).setText("Ada Sings");
        ((EditText) activity.findViewById(R.id.avatar_description_edit_text)).setText("Songs for the street");
        ((EditText) activity.findViewById(R.id.intl_phone_edit__phone)).setText("+447700900456");
        // The address is handed straight to the form's callback rather than picked from a list.
        activity.onAddressSelected(new Address("1 Park Row, Leeds"));
        tap(activity.findViewById(R.id.avatar_category_edit_text));
        View categories = activity.searchDialog.dialog.getWindow().getDecorView();
        until("the community's categories show", () -> shows(categories, "Sports"));
        ArrayList<View> sports = new ArrayList<>();
        categories.findViewsWithText(sports, "Sports", View.FIND_VIEWS_WITH_TEXT);
        ((View) sports.get(0).getParent()).performClick(); // the list item holds the click
        activity.searchDialog.filterListSearchView.setQuery("Yoga", false); // no such category: the user may ask for it
        until("the request for a new category shows", () -> shows(categories, "Ask this community for the new category Yoga"));
        // The query is emptied before the dialog is closed, and the dialog must be closed before
        // Next is tapped.
        activity.searchDialog.filterListSearchView.setQuery("", false);
        activity.searchDialog.dialog.dismiss();
        tap(activity.findViewById(R.id.material_button_next));
        // Next shows the OTP choice as the fragment tagged otp_view; the channel has to be chosen
        // before the verification can be answered.
        until("the OTP choice shows", () -> activity.getSupportFragmentManager().findFragmentByTag("otp_view") != null);
        activity.onContactTypeChosen("mobile");
        // Answering the activity the form started with RESULT_OK and no data lets the form go on
        // to creation.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);

        Intent creation = shadowOf(activity).getNextStartedService(); // the card queue goes to the creation service
        assertEquals(MultipleAvatarCreationService.class.getName(), creation.getComponent().getClassName());
        // The service only gets its intent, so the test builds it and runs one start command
        // (flags 0, start id 1) itself.
        Robolectric.buildService(MultipleAvatarCreationService.class, creation).create().startCommand(0, 1);
        // A stored membership shows the service has created the card and put it in the community.
        until("the card joins the community", () -> !backend.api().stored("memberships").isEmpty());
        // The latest dialog is the progress dialog the service's work reports to.
        androidx.recyclerview.widget.RecyclerView progress = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.progress_recycler_view);
        until("the progress dialog lays out the card's row", () -> progress.getChildCount() == 1
                && shows(progress, "You have joined Neighbourhood circle as Ada Sings"));
        View mark = progress.getChildAt(0).findViewById(R.id.status_image); // the created card's mark, not the failed one's
        // The row's mark must be the tick drawable, and its colour must differ from the
        // otp_failure colour, which marks a failed card.
        assertEquals(R.drawable.filter_tick_bottom, shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId());
        assertNotEquals(((GradientDrawable) activity.getDrawable(R.drawable.otp_failure)).getColor().getDefaultColor(),
                ((GradientDrawable) ((android.widget.ImageView) mark).getDrawable()).getColor().getDefaultColor());
        // The cards are asked for by the community's _id and the user u-1; exactly one is
        // expected, with the name and category entered above.
        JsonNode cards = server.call("GET", "/4.0/avatars?community_id=" + community.path("_id").asText() + "&user_id=u-1", null);
        assertEquals(1, cards.size());
        assertEquals("Ada Sings", cards.get(0).path("name").asText());
        assertEquals("Sports", cards.get(0).path("category").asText());
        assertEquals("mobile", backend.api().stored("avatars").stream().filter(a -> "Ada Sings".equals(a.path("name").asText())).findFirst().get()
                .path("contact_info").path("phone").get(0).path("number_type").asText()); // the OTP channel chosen
    }

    /** The Business chip turns the form to a business's: it asks for the business's name and offers its hours. */
    @Test
    public void theBusinessChipAsksForABusiness() throws Exception {
        backend.server();
        CreateAvatarActivity activity = openFromTheCommunityPage();
        activity.findViewById(R.id.business_chip).performClick();
        // The chip changes the name field's hint and shows the advanced settings link.
        assertEquals("Business name", String.valueOf(((EditText) activity.findViewById(R.id.avatar_name_edittext)).getHint()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_view_advanced_settings).getVisibility());
    }

    /** The names' order ignores case and puts a missing name first. */
    @Test
    public void namesSortIgnoringCaseWithAMissingOneFirst() {
        java.util.List<String> names = new ArrayList<>(java.util.Arrays.asList("cherry", null, "apple", "Banana"));
        // List.sort runs the comparator over the mixed-case list with its one null.
        names.sort(CaseInsensitiveStringComparator.INSTANCE);
        // Case is ignored, so "apple" sorts before "Banana"; a plain String order would put
        // "Banana" first, as 'B' (66) comes before 'a' (97). The null sorts first.
        assertEquals(java.util.Arrays.asList(null, "apple", "Banana", "cherry"), names);
    }
}
