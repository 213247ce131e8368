/*
 * Tests for the bookmarks screen, which drive a real BookmarkActivity under Robolectric against
 * the backend rule's fake server. Bookmarks are set up in one of two ways: written straight into
 * the favourites repository taken from the application's component, or made by opening a card's
 * page and tapping its bookmark menu item. Each test then builds the screen and waits for a group
 * header row to show a count. It taps the header open, finds item rows through row() and checks
 * the intent each tap starts. row() looks only at laid-out children, so the tests set a
 * phone-sized screen and wait for layout before tapping.
 */
package mobi.dalmetix.app.features_v2.bookmark.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.favorites.repository.FavoriteRepository;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.features.contacts.presentation.ContactsActivityTest;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.PhoneLoginTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The bookmarks screen lists two bookmarked cards (name and category), a cause and an event under their kinds, and a tap
 * opens each one's page by its id; the cards stay so, with their pictures, once the sign-in's sync has reloaded them from the server;
 * a cause unbookmarked on its page leaves the open group with the other cause.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    /**
     * The rule gives each test its own backend, reached through backend.api() and
     * backend.server().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the groups come in the order the store answers, all three open fit
    public void opensABookmarkedCardCauseAndEvent() throws Exception {
        SignedIn.user(backend.api(), "Asha");
        // The favourites repository is taken from the running application's component rather than
        // built here. The two cards, the cause (through bookmarkCause) and the event all go into
        // it before the screen is built.
        FavoriteRepository favorites = ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).favoriteEventSource.get();
        favorites.fetchAvatarFavorites(card("a-9", "Rosa Bakery", "Food"), null);
        favorites.fetchAvatarFavorites(card("a-8", "Corner Books", "Shopping"), null);
        bookmarkCause("c-9", "Clean the lake");
        Event fair = new Event();
        fair.id = "e-9";
        fair.name = "Street Fair";
        favorites.fetchEventFavorites(fair, null);

        // setup() takes the activity through create, start and resume, so the list exists but its
        // rows may still be loading; the waits below cover that.
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bookmarks);
        View window = activity.getWindow().getDecorView();
        // Each entry is {group header, item name, expected page class, intent extra key, expected
        // id}, read by index 0 to 4 in the loop.
        String[][] bookmarks = {{"Business", "Rosa Bakery", AvatarDetailsActivity.class.getName(), "AVATAR_ID", "a-9"},
                {"Causes", "Clean the lake", CauseDetailsActivity.class.getName(), "CAUSE_ID", "c-9"},
                {"Events", "Street Fair", EventDetailsActivity.class.getName(), "EVENT_ID", "e-9"}};
        for (String[] bookmark : bookmarks) {
            // A header row can be laid out before its count is filled, so the wait needs both the
            // row and a count other than "0".
            until(bookmark[0] + " holds its bookmark", () -> row(list, bookmark[0]) != null && !"0".contentEquals(
                    ((android.widget.TextView) row(list, bookmark[0]).findViewById(R.id.text_view_group_count)).getText()));
            row(list, bookmark[0]).performClick(); // the group opens
            // shows() is checked on the whole window first, because row() only finds laid-out
            // children and would return null for a row not yet laid out.
            until(bookmark[1] + " is a laid-out row", () -> shows(window, bookmark[1]));
            row(list, bookmark[1]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each tap's page is read once
            // and does not carry into the next pass of the loop.
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(bookmark[2], page.getComponent().getClassName());
            assertEquals(bookmark[4], page.getStringExtra(bookmark[3])); // the id its page opens
        }
        // the two cards' rows show each card's name and category, and a tap opens that card
        until("both cards show their categories", () -> shows(row(list, "Rosa Bakery"), "Food") && shows(row(list, "Corner Books"), "Shopping"));
        row(list, "Corner Books").performClick();
        // Worked case: Corner Books was stored with id a-8, so its tap must carry AVATAR_ID a-8,
        // not the a-9 checked in the loop.
        assertEquals("a-8", shadowOf(activity).getNextStartedActivity().getStringExtra("AVATAR_ID"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' pictures
    public void theCardsBookmarkedOnTheirPagesStayListedAfterTheSignInSync() throws Exception {
        // The cards below are owned by u-2 and u-3, not by the signed-in u-1, so Ada bookmarks
        // other people's cards.
        AvatarDetailsActivityTest.Server server = backend.server(); // Ada (u-1) signed in
        // Each call creates the card on the server, bookmarks it from its page and returns the
        // server's id for the checks at the end.
        String bakery = bookmarkOnItsPage(server, "u-2", "Rosa Bakery", "Food");
        String books = bookmarkOnItsPage(server, "u-3", "Corner Books", "Shopping");
        // then their owners give the cards pictures, which the sync brings
        givePicture(server, "u-2", bakery, Color.RED);
        givePicture(server, "u-3", books, Color.BLUE);
        // the sign-in's sync schedules the favourites' download, which replaces the device's bookmarked cards by the server's
        Profile ada = new Profile("Ada");
        // The profile carries u-1, the id the server holds for the signed-in Ada.
        ada.userId = "u-1";
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).profileManagerProvider.get().syncProfileNow(ada);
        // runScheduled runs the job tagged FAVORITE_SYNC_JOB at once, so the download is over
        // before the screen is built.
        ContactsActivityTest.runScheduled("FAVORITE_SYNC_JOB");

        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_bookmarks);
        // The count must be exactly "2": a duplicate left by the sync, or a card it dropped,
        // changes it.
        until("Business holds both cards", () -> row(list, "Business") != null
                && "2".contentEquals(((TextView) row(list, "Business").findViewById(R.id.text_view_group_count)).getText()));
        row(list, "Business").performClick();
        // The picture checks compare each row's image view with the colour its owner uploaded;
        // they rely on the native graphics mode set on this test.
        until("both cards are laid-out rows with their categories and pictures", () -> shows(activity.getWindow().getDecorView(), "Rosa Bakery")
                && shows(row(list, "Rosa Bakery"), "Food") && shows(row(list, "Corner Books"), "Shopping")
                && UserProfileEditActivityTest.shows(row(list, "Rosa Bakery").findViewById(R.id.image_view_avatar_pic), Color.RED)
                && UserProfileEditActivityTest.shows(row(list, "Corner Books").findViewById(R.id.image_view_avatar_pic), Color.BLUE));
        row(list, "Corner Books").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(books, page.getStringExtra("AVATAR_ID"));
        // The page also receives the card's owner, u-3, as USER_ID.
        assertEquals("u-3", page.getStringExtra("USER_ID"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCauseUnbookmarkedOnItsPageLeavesTheOtherListed() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server(); // Ada signed in
        for (String name : new String[]{"Clean the lake", "Plant trees"}) {
            // Each cause is posted with the full body the create form sends, then bookmarked
            // locally under the _id the server answers, so the bookmark refers to a real server
            // cause.
            bookmarkCause(server.call("POST", "/v1/causes", "{\"name\":\"" + name + "\",\"category\":\"Environment\",\"secondary_categories\":[],"
                    + "\"sub_categories\":[],\"contact_info\":{},\"additional_info\":{}}").get("_id").asText(), name); // as the create form sends it
        }
        // The controller is kept, not just the activity, so the same screen instance can be
        // paused, stopped and brought back; list and window stay valid across that.
        ActivityController<BookmarkActivity> screen = Robolectric.buildActivity(BookmarkActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view_bookmarks);
        View window = screen.get().getWindow().getDecorView();
        until("Causes holds both", () -> row(list, "Causes") != null
                && "2".contentEquals(((TextView) row(list, "Causes").findViewById(R.id.text_view_group_count)).getText()));
        row(list, "Causes").performClick(); // the group opens
        until("the causes are laid-out rows", () -> shows(window, "Clean the lake") && shows(window, "Plant trees"));
        row(list, "Clean the lake").performClick();
        // The page is built from the intent the tapped row started, so it opens the cause with the
        // id stored in its bookmark.
        CauseDetailsActivity page = Robolectric.buildActivity(CauseDetailsActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        // Stopping the list screen matches leaving it for the cause page; the restart below then
        // brings it back as returning from the page would.
        screen.pause().stop();
        until("its page shows it bookmarked", () -> page.bookmarked);
        // The bookmark menu item toggles: bookmarkOnItsPage uses it to add a bookmark, and here,
        // with the cause already bookmarked, it removes it.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark_menu));
        until("its bookmark is removed", () -> !page.bookmarked);
        page.onBackPressed();
        screen.restart().start().resume();
        // Worked case: two causes minus the one unbookmarked leaves a count of "1", with Plant
        // trees shown and Clean the lake gone.
        until("Causes holds the other cause's row", () -> "1".contentEquals(((TextView) row(list, "Causes").findViewById(R.id.text_view_group_count)).getText())
                && shows(window, "Plant trees") && !shows(window, "Clean the lake"));
    }

    /** A cause bookmarked as its page bookmarks it. */
    static void bookmarkCause(String id, String name) {
        // The Favorite holds only the id and the name; its kind comes from Entity.CAUSE in the
        // save call.
        Favorite cause = new Favorite();
        cause.id = id;
        cause.name = name;
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).favoriteEventSource.get()
                .saveFavorite(Entity.CAUSE, cause, new rx.SingleSubscriber<Favorite>() {
                    @Override public void onSuccess(Favorite value) { }

                    // A failed save throws AssertionError from the callback instead of passing
                    // unnoticed.
                    @Override public void onError(Throwable error) { throw new AssertionError(error); }
                });
    }

    /** The owner's picture of that colour, uploaded as the card's picture. */
    public static void givePicture(AvatarDetailsActivityTest.Server server, String owner, String card, int color) throws Exception {
        // PhoneLoginTest.photo gives a picture file named after the card in the given colour; its
        // bytes are read back to be sent.
        byte[] picture = java.nio.file.Files.readAllBytes(PhoneLoginTest.photo(card + ".png", color).toPath());
        // The bytes go base64-encoded in a JSON body posted to the owner's media with
        // default_pic=true, and avatar_id ties the picture to the card.
        server.call("POST", "/v1/users/" + owner + "/media?default_pic=true", "{\"avatar_id\":\"" + card
                + "\",\"media\":{\"mime_type\":\"image/png\",\"data\":\"" + java.util.Base64.getEncoder().encodeToString(picture) + "\"}}");
    }

    /** A business card of the given owner on the backend, opened and bookmarked from its page's menu; its id. */
    static String bookmarkOnItsPage(AvatarDetailsActivityTest.Server server, String owner, String name, String category) throws Exception {
        // The card is created on the server as the given owner; the _id in the answer is the id
        // used from here on.
        String id = server.call("POST", "/v1/users/" + owner + "/avatar",
                "{\"name\":\"" + name + "\",\"avatar_type\":\"business\",\"category\":\"" + category + "\"}").get("_id").asText();
        // A bare Activity serves as host: launchCommunity starts the page from it, and the
        // recorded intent is replayed to build the real AvatarDetailsActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AvatarDetailsActivity.launchCommunity(host, id, null, AvatarType.AVATAR_TYPE_BUSINESS, -1, null);
        AvatarDetailsActivity page = Robolectric.buildActivity(AvatarDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The menu is tapped only once the presenter holds the loaded card, so the bookmark
        // applies to it.
        until(name + "'s page shows it", () -> ((AvatarPresenterImpl) page.presenter).avatar != null);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark_menu));
        until(name + " is bookmarked", () -> page.bookmarked);
        return id;
    }

    /** A business card owned by u-2, as its page holds it when bookmarked. */
    static Avatar card(String id, String name, String category) {
        Avatar card = new Avatar(true, true);
        card.avatarId = id;
        // Every card made here belongs to u-2, whatever id it is given.
        card.setUserId("u-2");
        card.setName(name);
        card.setCategory(category);
        card.avatarType = AvatarType.AVATAR_TYPE_BUSINESS;
        return card;
    }

    /** The laid-out row of the list that shows this text. */
    public static View row(RecyclerView list, String text) {
        // Only laid-out children are scanned, so a row scrolled off or not yet bound is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> found = new ArrayList<>();
            // TextView's findViewsWithText matches on case-insensitive containment, so the first
            // child holding the text anywhere is returned. The cast holds because found is created
            // as an ArrayList.
            list.getChildAt(i).findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        // Null means no laid-out row shows the text; callers wait for the row before using it.
        return null;
    }
}
