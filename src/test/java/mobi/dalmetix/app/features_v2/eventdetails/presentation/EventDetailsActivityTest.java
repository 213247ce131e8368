/*
 * Robolectric tests of the event details page, plus helpers that other screens' tests import
 * statically. The helpers are call for backend requests, waitFor and tap for asynchronous UI,
 * shownRows and collect for reading laid-out text, signIn for the user u-1, and open for launching
 * the page as the app does. Most tests post their data to the one class-wide backend and open the
 * page through a host activity's recorded Intent. They then wait for the presenter to hold the
 * served event, drive rows, dialogs and follow-up screens, and check what reaches the backend or
 * the next Intent.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.links.DeepLinkChecker;
import app.core.client.domain.contract.media.MediaUtil;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import app.data.mapper.user.PhoneToPhoneEntityMapper;
import app.data.mapper.user.UserEntityToUserMapper;
import app.data.mapper.user.UserToUserEntityMapper;
import app.di.local.AppModule;
import app.di.local.UserRepositoryFactory;
import app.profile.ProfileRepositoryImpl;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The event page as the app opens it (startWithCommunity): it shows the event the backend serves,
 * and joining with the avatar the user picks reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsActivityTest {
    /**
     * Static because the static helpers, including call used from other test classes, reach the
     * backend through it; as a class rule it wraps every test of this class.
     */
    @ClassRule
    public static final BackendRule backend = new BackendRule();
    /**
     * Used only by joinStatus, to build an empty array reply.
     */
    static final ObjectMapper json = new ObjectMapper();

    /** The times an event carries as the app's event forms write them. */
    public static final String TIMES = ",\"start_date\":\"2027-05-01T10:00:00.000Z\",\"end_date\":\"2027-05-01T18:00:00.000Z\"";

    /**
     * Each call wraps backend.api() in a new Server and returns its parsed JSON reply; it declares
     * IOException, which joinStatus catches.
     */
    public static JsonNode call(String method, String path, String body) throws IOException {
        return new mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest.Server(backend.api()).call(method, path, body);
    }

    /**
     * Checks the condition first, then polls up to 1000 times. Between checks it sleeps 10 ms and
     * runs pending main-looper work, so callbacks posted to the main thread get delivered. That
     * allows about 10 seconds plus that work before the final assertion fails the test.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One last check after the loop, so a condition that became true on the final iteration
        // still passes.
        assertTrue(done.getAsBoolean());
    }

    /** A tap on a ButterKnife button: its debounce flag is static and a test's looper may end before it is reset. */
    public static void tap(android.view.View button) throws Exception {
        butterknife.internal.Debounce.reset();
        button.performClick();
    }

    /** The page list's laid-out rows (the list scrolled to the given row), as the texts they show. */
    public static String shownRows(android.app.Activity page, int position) {
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(mobi.dalmetix.app.R.id.recycler_view_avatar_details);
        // Scrolling and then idling the looper lets the RecyclerView lay out the rows around the
        // position, so only those rows are read.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // Fails when no rows were laid out.
        assertTrue(list.getChildCount() > 0);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts.toString();
    }

    /**
     * Depth-first walk in child order. A view that is not shown is skipped along with its whole
     * subtree, each TextView adds its text and a newline, and groups recurse into their children.
     */
    static void collect(android.view.View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof android.widget.TextView) texts.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
    }

    /** Ada (u-1) is signed in, as after the start. */
    public static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Ada as user u-1 with card a-1, the ids the other tests expect for the signed-in user.
        Profile profile = new Profile("Ada");
        profile.userId = "u-1";
        profile.avatarId = "a-1";
        profile.nickname = "ada"; // a signed-in user has a username (the v3 menu sheet shows it)
        profile.phone = new Phone("primary", "+44", 7700900123L);
        // The profile repository is built by hand from the backend API client, the Room user DAO
        // and the user entity mappers in both directions; it then saves the profile.
        new ProfileRepositoryImpl(BackendClient.apiClient(app), UserRepositoryFactory.provideUserRepository(new AppModule(),
                AppDatabase.getInstance(app).getUserDao(), new UserToUserEntityMapper(new PhoneToPhoneEntityMapper()),
                new UserEntityToUserMapper(new PhoneEntityToPhoneMapper(), new MediaUtil())), new MediaUtil()).saveProfile(profile);
        // commit writes synchronously, so the id is stored before any screen reads it.
        app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putString("applozic_user_id", "u-1").commit(); // as the log-in keeps it
    }

    /** The event page as the home and map screens open it, once it shows the served event. */
    public static EventDetailsActivity open(String eventId) throws Exception {
        return open(eventId, null);
    }

    /** The event page as a community's wall opens it (with the community's id), once it shows the served event. */
    static EventDetailsActivity open(String eventId, String community) throws Exception {
        // Signs in first, so every page opened here belongs to u-1.
        signIn();
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Robolectric records the started Intent on the host instead of launching it; the page is
        // built from that Intent next.
        EventDetailsActivity.startWithCommunity(home, eventId, community, -1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        // Returns only once the presenter holds the event the backend served.
        waitFor(() -> ((EventPresenterImpl) activity.presenter).event != null);
        return activity;
    }

    /** Taps the page's JOIN button and, in the dropdown it opens, the row shown with the given label (e.g. "Join as Business"). */
    public static void pickInJoinDropdown(EventDetailsActivity page, String label) throws Exception {
        // Scrolls to the top and lays the rows out, so the header row is child 0.
        shownRows(page, 0);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(mobi.dalmetix.app.R.id.recycler_view_avatar_details);
        android.widget.TextView join = list.getChildAt(0).findViewById(mobi.dalmetix.app.R.id.text_view_join);
        assertEquals("JOIN", join.getText().toString());
        join.performClick();
        ShadowLooper.idleMainLooper();
        // The dropdown is a PopupWindow, read as the latest one the application has shown.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        androidx.recyclerview.widget.RecyclerView roles = popup.getContentView().findViewById(mobi.dalmetix.app.R.id.join_recycler_view);
        // The popup's list is not laid out on its own here, so it is measured and laid out in a
        // 720 by 1280 frame to create its rows.
        roles.measure(0, 0);
        roles.layout(0, 0, 720, 1280);
        StringBuilder shown = new StringBuilder();
        android.view.View row = null;
        // Collects every title in order and keeps the row matching label. A label not among the
        // titles leaves row null, and tap then throws.
        for (int i = 0; i < roles.getChildCount(); i++) {
            CharSequence title = ((android.widget.TextView) roles.getChildAt(i).findViewById(mobi.dalmetix.app.R.id.text_view_title)).getText();
            shown.append(title).append('\n');
            if (label.contentEquals(title)) row = roles.getChildAt(i);
        }
        // The dropdown must list exactly these three options, in this order, whatever label is
        // picked.
        assertEquals("Join as Participant\nJoin as Business\nInterested\n", shown.toString());
        tap(row);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads which of u-1's cards joined the event. An IOException becomes an empty array, so
     * callers can poll for size() == 0 once the join has ended.
     */
    static JsonNode joinStatus(String eventId) {
        try {
            return call("GET", "/v1/users/u-1/joinstatus/" + eventId, null);
        } catch (IOException notYet) {
            return json.createArrayNode();
        }
    }

    /** The page shows the served event and its reviews; joined with a card, the event answers the join status the page reads; leaving (after the confirmation) ends it. */
    @Test
    public void showsTheServedEventAndJoinsWithTheChosenCardAndLeaves() throws Exception {
        // Event by u-2 with the category Market; u-3 and u-4 each get a card that reviews it, and
        // u-1 gets a business card to join with.
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\",\"category\":\"Market\"" + TIMES + "}").get("_id").asText();
        String bea = call("POST", "/v1/users/u-3/avatar", "{\"name\":\"Bea\",\"avatar_type\":\"people\"}").get("_id").asText();
        String cal = call("POST", "/v1/users/u-4/avatar", "{\"name\":\"Cal\",\"avatar_type\":\"people\"}").get("_id").asText();
        call("POST", "/v1/events/" + fair + "/review", "{\"rating\":4,\"review_text\":\"Great stalls\",\"reviewer_avatar_id\":\"" + bea + "\"}");
        call("POST", "/v1/events/" + fair + "/review", "{\"rating\":3,\"review_text\":\"Too crowded\",\"reviewer_avatar_id\":\"" + cal + "\"}");
        String stall = call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada's Bakery\",\"avatar_type\":\"business\"}").get("_id").asText();
        EventDetailsActivity activity = open(fair);
        EventPresenterImpl presenter = (EventPresenterImpl) activity.presenter;
        assertEquals("Street Fair", presenter.event.name);
        String header = shownRows(activity, 0);
        // The header row shows the name, the category and the dates from TIMES; the collected text
        // is the failure message.
        assertTrue(header, header.contains("Street Fair") && header.contains("Market") && header.contains("When: 01 May 2027 - 01 May 2027"));
        // Reviews load separately from the event, so the test waits for both before scrolling to
        // the last row, where they are shown.
        waitFor(() -> activity.detailsAdapter.getReviews().size() == 2);
        String reviews = shownRows(activity, activity.detailsAdapter.getItemCount() - 1);
        assertTrue(reviews, reviews.contains("Bea") && reviews.contains("Great stalls") && reviews.contains("Cal") && reviews.contains("Too crowded"));

        // The card that would be picked in the dropdown, built by hand with the stall's id;
        // firstName is set to the owner's user id u-1.
        Avatar bakery = new Avatar();
        bakery.avatarId = stall;
        bakery.nickname = "Ada's Bakery";
        bakery.firstName = "u-1";
        // Calls the page's avatar selection with the label of the Business row, skipping the
        // dropdown itself.
        activity.onAvatarSelected(bakery, "Join as Business");
        waitFor(() -> presenter.joinEvent != null);
        // The first join-status entry is the stall card, and its first event entry records the
        // type business for that label.
        JsonNode join = joinStatus(fair).get(0);
        assertEquals(stall, join.get("_id").asText());
        assertEquals("business", join.get("events").get(0).get("type").asText());

        // After hideProgress and a looper pass, each CustomConfirmationDialog among the page's
        // fragments is checked with assertDrawsItsGround and then confirmed through its submit
        // view.
        activity.hideProgress();
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment dialog : activity.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof app.ui.dialog.CustomConfirmationDialog) {
                mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest.assertDrawsItsGround(dialog.getView());
                dialog.getView().findViewById(app.ViewIds.text_view_submit_dialog_fragment).performClick();
            }
        }
        // Leaving has worked once the backend lists no join for u-1 and the presenter has cleared
        // joinEvent.
        waitFor(() -> joinStatus(fair).size() == 0 && presenter.joinEvent == null);
    }

    /** The review row of the page sends the chosen rating and comment as the user's review of the event. */
    @Test
    public void reviewRowSendsTheReview() throws Exception {
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\"" + TIMES + "}").get("_id").asText();
        EventDetailsActivity activity = open(fair);
        androidx.recyclerview.widget.RecyclerView list = activity.recyclerViewAvatarDetails;
        // The review row is created and bound through the adapter directly, so it needs no
        // scrolling or layout.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = activity.detailsAdapter.createViewHolder(list, 4);
        activity.detailsAdapter.bindViewHolder(row, 3);
        ((android.widget.RatingBar) row.itemView.findViewById(mobi.dalmetix.app.R.id.rating_bar_avatar)).setRating(4f);
        ((android.widget.EditText) row.itemView.findViewById(mobi.dalmetix.app.R.id.edit_text_review)).setText("Lovely stalls");
        tap(row.itemView.findViewById(mobi.dalmetix.app.R.id.text_view_submit));
        // Both the stored review and the presenter's review must be set, so the reply was handled
        // as well as the request sent.
        waitFor(() -> backend.api().stored("reviews").size() == 1 && ((EventPresenterImpl) activity.presenter).review != null);
        assertEquals("Lovely stalls", backend.api().stored("reviews").get(0).get("review_text").asText());
        assertEquals(fair, backend.api().stored("reviews").get(0).get("event_id").asText());
    }

    /** The page's stories, opened as a community's wall opens the page: each opens in the viewer with that community, and a like there is sent with it. */
    @Test
    public void storiesOpenWithThePagesCommunityAndItsLikeCarriesIt() throws Exception {
        // The community id comes from the backend's greenpark community, which this test does not
        // create.
        String greenPark = call("GET", "/4.0/communities/greenpark", null).get("_id").asText();
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\"" + TIMES + "}").get("_id").asText();
        for (String text : new String[]{"Stalls open", "Live music"}) {
            // Two text stories posted by u-2 and attached to the event through entity and
            // entity_id.
            call("POST", "/4.0/posts", "{\"user_id\":\"u-2\",\"text\":\"" + text + "\",\"media_type\":\"text\",\"background\":\"#3366CC\",\"entity\":\"event\",\"entity_id\":\"" + fair + "\"}");
        }
        EventDetailsActivity page = open(fair, greenPark);
        waitFor(() -> page.detailsAdapter.getStories().size() == 2);
        androidx.recyclerview.widget.RecyclerView grid = page.recyclerViewAvatarDetails;
        grid.scrollToPosition(2); // the story grid's row
        // Scrolling alone does not create the row, so the test waits until the grid row's view
        // holder exists.
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity viewer = null;
        // Each of the two grid cells opens the viewer: cell 1 must show story 0 and cell 2 story
        // 1, and each launch Intent must carry the page's community.
        for (int cell : new int[]{mobi.dalmetix.app.R.id.card_grid_1, mobi.dalmetix.app.R.id.card_grid_2}) {
            tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(cell));
            Intent stories = shadowOf(page).getNextStartedActivity();
            assertEquals(greenPark, stories.getStringExtra(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.EXTRA_COMMUNITY_ID));
            viewer = Robolectric.buildActivity(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.class, stories).setup().get();
            String story = page.detailsAdapter.getStories().get(cell == mobi.dalmetix.app.R.id.card_grid_1 ? 0 : 1).getMessage();
            android.widget.TextView message = viewer.findViewById(mobi.dalmetix.app.R.id.text_view_message);
            // The viewer loads the story itself, so the test waits until the message matches and
            // is visible.
            waitFor(() -> story.contentEquals(message.getText()) && message.isShown());
        }
        // The like is given in the viewer built last, the one opened from the second cell.
        viewer.findViewById(mobi.dalmetix.app.R.id.image_view_likes).performClick();
        waitFor(() -> backend.api().stored("likes").size() == 1);
        // path returns a missing node rather than null, so an absent community_id makes the
        // assertion fail instead of throwing.
        assertEquals(greenPark, backend.api().stored("likes").get(0).path("community_id").asText());
    }

    /** The page's share text carries a link that opens the same event's page. */
    @Test
    public void sharedLinkOpensTheEvent() throws Exception {
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-2\"" + TIMES + "}").get("_id").asText();
        EventDetailsActivity activity = open(fair);
        // Calling showEventHeader with the loaded event starts the share chooser, whose Intent is
        // read next.
        activity.showEventHeader(((EventPresenterImpl) activity.presenter).event);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the share Intent in EXTRA_INTENT; its text ends with the link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is everything after the last newline; with no newline, lastIndexOf gives -1 and
        // the whole text is taken.
        String link = text.substring(text.lastIndexOf('\n') + 1);
        Application app = RuntimeEnvironment.getApplication();
        // DeepLinkChecker must report the link as handled; the link itself is the failure message.
        assertTrue(link, DeepLinkChecker.handle(app, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))));
        Intent page;
        // The deep link may start other screens first, so recorded Intents are drained until the
        // event page's. If none matches, getNextStartedActivity eventually returns null and the
        // loop throws.
        do {
            page = shadowOf(app).getNextStartedActivity();
        } while (!page.getComponent().getClassName().equals(EventDetailsActivity.class.getName()));
        EventDetailsActivity shared = Robolectric.buildActivity(EventDetailsActivity.class, page).setup().get();
        waitFor(() -> ((EventPresenterImpl) shared.presenter).event != null);
        assertEquals("Street Fair", ((EventPresenterImpl) shared.presenter).event.name);
    }

    /** An event the backend does not know closes the page with an error. */
    @Test
    public void unknownEventClosesThePage() throws Exception {
        signIn();
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EventDetailsActivity.startWithCommunity(home, "no-such-event", null, -1);
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The page must finish on its own once the backend does not find the event.
        waitFor(activity::isFinishing);
    }

    /** A paid event sends the chosen avatar to the payment page with the event's price. */
    @Test
    public void joiningAPaidEventOpensThePaymentPage() throws Exception {
        // A mutable list with one primary phone for Ada's card.
        Intent payment = adaJoinsAPaidEvent(new java.util.ArrayList<>(java.util.Collections.singletonList(new Phone("primary", "+44", 7700900123L))));
        String gala = payment.getStringExtra("event_id");
        mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity page =
                Robolectric.buildActivity(mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity.class, payment).setup().get();
        // The payment page loads a URL in its web view; the URL must carry the event id, the card
        // a-1 and the amount 25.0 from the event's price.
        String url = shadowOf(page.myWebView).getLastLoadedUrl();
        assertTrue(url, url.contains("event_id=" + gala) && url.contains("avatar_id=a-1") && url.contains("amount=25.0"));
    }

    /** A card with no primary phone joins a paid event too: the payment page opens, without a phone. */
    @Test
    public void aCardWithoutAPhoneOpensThePaymentPage() throws Exception {
        Intent payment = adaJoinsAPaidEvent(null);
        // Without phones the Intent has no phone extra, but it still names the card a-1.
        assertTrue(!payment.hasExtra("phone") && "a-1".equals(payment.getStringExtra("avatar_id")));
    }

    /** Ada's card (a-1 of u-1, with these phones) joins the paid event Gala as a participant: the payment page's Intent. */
    private Intent adaJoinsAPaidEvent(java.util.List<Phone> phones) throws Exception {
        // A paid event: price 25.0, paid_ifim true, and no user_id.
        String gala = call("POST", "/v1/events", "{\"name\":\"Gala\",\"price\":25.0,\"paid_ifim\":true" + TIMES + "}").get("_id").asText();
        EventDetailsActivity activity = open(gala);
        Avatar ada = new Avatar();
        ada.avatarId = "a-1";
        ada.nickname = "Ada";
        ada.firstName = "u-1";
        ada.phones = phones;
        // Joining as a participant starts the payment page directly; the helper returns that
        // Intent without building the page.
        activity.onAvatarSelected(ada, "Join as Participant");
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity.class.getName(), payment.getComponent().getClassName());
        return payment;
    }

    /** The page counts the cards that joined the event; a tap on the count opens the participants screen, which lists them by how they joined. */
    @Test
    public void participantsAreCountedAndListed() throws Exception {
        // The event belongs to u-1, the user that open signs in.
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\",\"user_id\":\"u-1\"" + TIMES + "}").get("_id").asText();
        String grill = call("POST", "/v1/users/u-2/avatar", "{\"name\":\"Bob's Grill\",\"avatar_type\":\"business\"}").get("_id").asText();
        String bea = call("POST", "/v1/users/u-3/avatar", "{\"name\":\"Bea\",\"avatar_type\":\"people\"}").get("_id").asText();
        // Two cards join through the backend, one as business and one as participant, so the page
        // counts 2.
        call("POST", "/v1/avatars/" + grill + "/joinevent", "{\"event_id\":\"" + fair + "\",\"type\":\"business\"}");
        call("POST", "/v1/avatars/" + bea + "/joinevent", "{\"event_id\":\"" + fair + "\",\"type\":\"participant\"}");
        EventDetailsActivity page = open(fair);
        assertEquals("2 joined", page.tvFollowersCount.getText().toString());
        assertTrue(page.tvFollowersCount.isClickable());
        tap(page.tvFollowersCount);
        // The participants screen is built from the Intent the tap recorded.
        JoinedActivity activity = Robolectric.buildActivity(JoinedActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_joins);
        app.bookmark.adapter.BookmarkAdapter adapter =
                (app.bookmark.adapter.BookmarkAdapter) list.getAdapter();
        waitFor(() -> adapter.getParentList().size() == 2);
        // Expanding every parent and idling lays out the child rows, so collect can read the card
        // names.
        adapter.expandAllParents();
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder();
        collect(list, shown);
        for (app.event.details.AvatarCategory group : adapter.getParentList()) { // each group with its one card, by how it joined
            // Each expected group maps to its card; an unexpected group name expects ?, which
            // makes the check fail.
            String card = "Joined as Business".equals(group.categoryName) ? "Bob's Grill" : "Joined as Participant".equals(group.categoryName) ? "Bea" : "?";
            // A group's name, its count 1 and its card name must appear as consecutive lines, e.g.
            // Joined as Business, 1, Bob's Grill.
            assertTrue(shown.toString(), shown.indexOf(group.categoryName + "\n1\n" + card + "\n") >= 0);
        }
    }

    /** The sub-events of an event are listed, and a click opens the sub-event's page. */
    @Test
    public void subEventsAreListedAndOpen() throws Exception {
        // This test builds its screen without open, so it signs in itself.
        signIn();
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\"}").get("_id").asText();
        // Parade's parent_id makes it Street Fair's sub-event; neither event carries times.
        String parade = call("POST", "/v1/events", "{\"name\":\"Parade\",\"parent_id\":\"" + fair + "\"}").get("_id").asText();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity.class).putExtra("event_id", fair);
        mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity activity = Robolectric.buildActivity(
                mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(app.ViewIds.recycler_view_events);
        // The list fills asynchronously; exactly one row, the parade, must appear.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        activity.openEventDetails(parade);
        // The opened page's Intent carries the sub-event id under EVENT_ID.
        assertEquals(parade, shadowOf(activity).getNextStartedActivity().getStringExtra("EVENT_ID"));
    }

    /** The page's join requests count opens the requests, each a laid-out row with its name; Confirm on one is acknowledged. */
    @Test
    public void joinRequestIsConfirmed() throws Exception {
        String fair = call("POST", "/v1/events", "{\"name\":\"Street Fair\"" + TIMES + "}").get("_id").asText();
        EventDetailsActivity details = open(fair);
        // Tapping the join requests count opens the requests screen, which is built from the
        // recorded Intent.
        tap(details.findViewById(mobi.dalmetix.app.R.id.text_view_join_requests_count));
        JoinRequestsActivity activity = Robolectric.buildActivity(JoinRequestsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_join_requests);
        // One looper pass lays the rows out so their names can be read.
        ShadowLooper.idleMainLooper();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((android.widget.TextView) list.getChildAt(i).findViewById(mobi.dalmetix.app.R.id.text_view_joinee_name)).getText()).append(' ');
        }
        // Each laid-out row's name followed by a space, in list order.
        assertEquals("Hello Maria Peter JD Nina ", names.toString());
        // Confirm is pressed on the second row, Maria's.
        android.widget.TextView confirm = list.getChildAt(1).findViewById(mobi.dalmetix.app.R.id.text_view_confirm);
        assertEquals("Confirm", confirm.getText().toString());
        tap(confirm);
        // The acknowledgement is a toast whose text is Confirm.
        assertEquals("Confirm", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
