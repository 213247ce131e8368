/*
 * Runs the card details screen against a fake backend shared by the whole class. openCafe seeds
 * two reviewer cards and a café card with one review from each through Server.call, launches the
 * screen through launchCommunity from a host activity, and waits until the presenter has the card
 * and the adapter has both reviews. reopen builds a new page from the same Intent to see what the
 * backend now serves. Tests act through the presenter, menu items and views, then check the
 * backend's stored collections or endpoints and read the list through the shared helpers
 * shownRows, tap and waitFor. submitInDialog, assertDrawsItsGround and shownFields drive the text
 * dialogs that claim and report open.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.shownRows;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.backend.ApiBackend;
import app.backend.BackendClient;
import app.backend.BackendRule;
import app.core.client.domain.contract.media.MediaUtil;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import app.data.mapper.user.PhoneToPhoneEntityMapper;
import app.data.mapper.user.UserEntityToUserMapper;
import app.data.mapper.user.UserToUserEntityMapper;
import app.di.local.AppModule;
import app.di.local.UserRepositoryFactory;
import app.profile.ProfileRepositoryImpl;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivityTest;
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The card screen as the app opens it (AvatarDetailsActivity.launchCommunity): it shows the card the
 * backend serves with the others' reviews, and the signed-in user's review is added, edited and
 * deleted on the backend; claim, report and bookmark reach it too, share offers the card's link, and
 * the owner's card shows its picture, album and posts and opens the story and text post screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarDetailsActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();
    /**
     * Set by openCafe; a test must open a card before using it.
     */
    Server server;

    /** The backend as a test reads and seeds it, and the signed-in user (u-1, profile card a-1) the app stores. */
    public static final class Server {
        final ApiBackend backend;
        final ObjectMapper json = new ObjectMapper();

        public Server(ApiBackend backend) {
            this.backend = backend;
        }

        public JsonNode call(String method, String path, String body) throws IOException {
            // path.substring(1) drops the leading slash, since url() is joined directly with a
            // relative path: "/v1/causes" becomes url() + "v1/causes".
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            // Only a non-null body makes the request send output with a JSON content type; the GET
            // calls pass null.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws here on an error status, so a failing call fails the test
            // instead of yielding an error body.
            try (InputStream in = c.getInputStream()) {
                return json.readTree(in);
            }
        }

        public void signIn() {
            mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn();
        }
    }

    /** A café card of u-2 that u-3's card reviewed, opened by the signed-in user. */
    AvatarDetailsActivity openCafe() throws Exception {
        return openCafe("u-2");
    }

    /** The café card of the given owner (u-1 is the signed-in user), reviewed by the cards of Bea (u-3) and Cal (u-4). */
    AvatarDetailsActivity openCafe(String owner) throws Exception {
        server = backend.server();
        // The two reviewer cards belong to users u-3 and u-4; their ids become the
        // reviewer_avatar_id of the two reviews below.
        String bea = server.call("POST", "/v1/users/u-3/avatar", "{\"name\":\"Bea\",\"avatar_type\":\"people\"}").get("_id").asText();
        String cal = server.call("POST", "/v1/users/u-4/avatar", "{\"name\":\"Cal\",\"avatar_type\":\"people\"}").get("_id").asText();
        String cafe = server.call("POST", "/v1/users/" + owner + "/avatar", "{\"name\":\"Green Cafe\",\"avatar_type\":\"business\"}").get("_id").asText();
        // Ratings 5 and 2 from the two reviewer cards; later checks rely on these two values.
        server.call("POST", "/v1/users/" + owner + "/avatar/" + cafe + "/review", "{\"rating\":5,\"review_text\":\"Lovely\",\"reviewer_avatar_id\":\"" + bea + "\"}");
        server.call("POST", "/v1/users/" + owner + "/avatar/" + cafe + "/review", "{\"rating\":2,\"review_text\":\"Too loud\",\"reviewer_avatar_id\":\"" + cal + "\"}");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launchCommunity only starts an Intent from the host; building the activity from that
        // Intent gives it exactly the extras the app sends.
        AvatarDetailsActivity.launchCommunity(host, cafe, null, AvatarType.AVATAR_TYPE_BUSINESS, -1, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AvatarDetailsActivity activity = Robolectric.buildActivity(AvatarDetailsActivity.class, intent).setup().get();
        AvatarPresenterImpl presenter = (AvatarPresenterImpl) activity.presenter;
        // The card and its reviews load asynchronously, so waitFor polls until the card is set and
        // both seeded reviews are in the adapter.
        waitFor(() -> presenter.avatar != null && activity.detailsAdapter.reviews.size() == 2);
        return activity;
    }

    /** The same card page opened again (it loads the card afresh from the backend). */
    static AvatarDetailsActivity reopen(AvatarDetailsActivity activity) throws Exception {
        // A new activity from the same Intent loads the card again instead of keeping the first
        // page's state.
        AvatarDetailsActivity page = Robolectric.buildActivity(AvatarDetailsActivity.class, activity.getIntent()).setup().get();
        waitFor(() -> ((AvatarPresenterImpl) page.presenter).avatar != null);
        return page;
    }

    @Test
    public void showsTheCardWithItsReviewsAndTheUsersReviewIsAddedEditedAndDeleted() throws Exception {
        AvatarDetailsActivity activity = openCafe();
        AvatarPresenterImpl presenter = (AvatarPresenterImpl) activity.presenter;
        String cafe = presenter.avatar.avatarId;
        assertEquals("Green Cafe", presenter.avatar.nickname);
        String header = shownRows(activity, 0);
        assertTrue(header, header.contains("Green Cafe") && header.contains("Message") && header.contains("Call"));

        // The first call adds the user's review and the second replaces it, so the backend holds a
        // single review from a-1 with the later text.
        presenter.onRatedReview(4f, "Good coffee");
        waitFor(() -> activity.detailsAdapter.myReview != null);
        presenter.onRatedReview(3f, "Slow service");
        waitFor(() -> "Slow service".equals(activity.detailsAdapter.myReview.comment));
        String mine = shownRows(activity, activity.detailsAdapter.getItemCount() - 4); // the user's review, the reviews' title, two reviews
        assertTrue(mine, mine.contains("Your review") && mine.contains("Slow service"));
        String others = shownRows(activity, activity.detailsAdapter.getItemCount() - 1);
        assertTrue(others, others.contains("Lovely") && others.contains("Too loud"));
        JsonNode reviews = server.call("GET", "/v1/users/u-2/avatar/" + cafe + "/review?reviewer_id=a-1", null);
        assertEquals(1, reviews.size());
        // The answer nests the reviews one level deeper, hence get(0).get(0) for the one review's
        // text.
        assertEquals("Slow service", reviews.get(0).get(0).get("review_text").asText());

        activity.onMenuItemClick(new RoboMenuItem(R.id.rating_delete));
        waitFor(() -> activity.detailsAdapter.myReview == null);
        assertEquals(0, server.call("GET", "/v1/users/u-2/avatar/" + cafe + "/review?reviewer_id=a-1", null).size());
        assertNull(presenter.review);
        String again = shownRows(reopen(activity), 0); // the card as served after the review is gone
        // With the user's review gone, the served average is that of the seeded ratings: (5 + 2) /
        // 2 = 3.5 over 2 reviews.
        assertTrue(again, again.contains("3.5\n2 reviews"));
    }

    /** Scrolled down to the reviews, the bar collapses to the card's name and layout settles; a reviewer's picture opens that reviewer; expanded again, the header shows no name. */
    @Test
    public void theCollapsedPageShowsItsReviewersWhoOpenFromTheirPictures() throws Exception {
        AvatarDetailsActivity activity = openCafe();
        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        RecyclerView list = activity.findViewById(R.id.recycler_view_avatar_details);
        list.scrollToPosition(activity.detailsAdapter.getItemCount() - 1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, capped at 500, so a layout that kept posting work
        // would leave the looper busy and fail the next assert.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
        assertEquals("Green Cafe", activity.getSupportActionBar().getTitle());
        String reviews = shownRows(activity, activity.detailsAdapter.getItemCount() - 1);
        assertTrue(reviews, reviews.contains("Bea\n5.0\nLovely") && reviews.contains("Cal\n2.0\nToo loud"));

        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_reviewer_name);
            // Only the row whose reviewer name reads Bea gets its picture clicked.
            if (name != null && "Bea".contentEquals(name.getText())) list.getChildAt(i).findViewById(R.id.iv_review_pic).performClick();
        }
        Intent reviewer = shadowOf(activity).getNextStartedActivity(); // Bea's card has no picture: her profile opens
        assertEquals(MyProfileActivity.class.getName(), reviewer.getComponent().getClassName());
        assertEquals("u-3", reviewer.getStringExtra("user_id"));

        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(true, false);
        // The same bounded run, so the expanded state is reached before the titles are read.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) looper.runOneTask();
        assertNull(activity.getSupportActionBar().getTitle());
        assertNull(activity.collapsingToolbarLayout.getTitle()); // no name drawn over the header's picture and counts
    }

    /** Claim and report are written in the dialogs the menu opens; each dialog shows one field, on its own background. */
    @Test
    public void claimAndReportReachTheBackend() throws Exception {
        AvatarDetailsActivity activity = openCafe();
        String cafe = ((AvatarPresenterImpl) activity.presenter).avatar.avatarId;

        submitInDialog(activity, R.id.claim_avatar, "claim_dialog", "This cafe is mine");
        // The claim must be stored with the card's id, the signed-in user's card a-1 as claimer
        // and the typed text.
        waitFor(() -> server.backend.stored("claims").stream().anyMatch(c -> cafe.equals(c.path("avatar_id").asText())
                && "a-1".equals(c.path("claimer_avatar_id").asText()) && "This cafe is mine".equals(c.path("text").asText())));
        submitInDialog(activity, R.id.report_avatar, "report_dialog", "Closed for good");
        // The report's success is seen through its toast; the stored report is checked only once
        // that toast has shown.
        waitFor(() -> activity.getString(SuccessCode.AVATAR_REPORT_SUCCESS.messageResId).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.backend.stored("reports").stream().anyMatch(r -> cafe.equals(r.path("entity_id").asText())
                && "a-1".equals(r.path("reporter_avatar_id").asText()) && "Closed for good".equals(r.path("text").asText())));
    }

    /** Opens the page's menu item's text dialog (claim, report), types into the one field it shows and submits. */
    public static void submitInDialog(androidx.appcompat.app.AppCompatActivity page, int menuItem, String tag, String text) throws Exception {
        // The menu item shows a DialogFragment; idling the looper lets its transaction commit, so
        // findFragmentByTag finds it.
        page.onOptionsItemSelected(new RoboMenuItem(menuItem));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
        // The first child of the dialog's content view is the layout the fragment inflated.
        View layout = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertDrawsItsGround(layout);
        List<EditText> fields = new ArrayList<>();
        shownFields(layout, fields);
        // Exactly one visible EditText is expected; hidden ones are left out by shownFields.
        assertEquals(1, fields.size());
        fields.get(0).setText(text);
        tap(dialog.findViewById(R.id.text_view_submit_dialog_fragment));
    }

    /** A dialog whose window is transparent is readable only on its layout's own opaque background. */
    public static void assertDrawsItsGround(View layout) {
        // An alpha of 255 means fully opaque, so the text stays readable whatever the window
        // behind it shows.
        assertTrue(layout.getBackground() instanceof ColorDrawable && ((ColorDrawable) layout.getBackground()).getAlpha() == 255);
    }

    static void shownFields(View view, List<EditText> fields) {
        // A view that is not shown is skipped with its whole subtree, so fields inside hidden
        // containers are never counted.
        if (!view.isShown()) return;
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownFields(((ViewGroup) view).getChildAt(i), fields);
    }

    @Test
    public void theCafeIsBookmarkedOnTheBackendAndSharedAsALink() throws Exception {
        AvatarDetailsActivity first = openCafe();
        String cafe = ((AvatarPresenterImpl) first.presenter).avatar.avatarId;
        // the card joins the Neighbourhood, whose unique id its share link names
        JsonNode community = server.call("GET", "/4.0/communities/neighbourhood", null);
        // The card joins the community on the backend, and the page is reopened so that it loads
        // the card with that membership.
        server.call("POST", "/4.0/avatars/" + cafe + "/joincommunity", "{\"community_id\":\"" + community.get("_id").asText() + "\"}");
        AvatarDetailsActivity activity = reopen(first);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark_menu));
        String added = activity.getString(SuccessCode.AVATAR_ADDED_TO_FAVORITES.messageResId);
        // The page's bookmarked flag and the success toast must both appear before the backend's
        // favorites are checked.
        waitFor(() -> activity.bookmarked && added.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.backend.stored("favorites").stream().anyMatch(f -> cafe.equals(f.path("entity_id").asText())
                && "u-1".equals(f.path("user_id").asText())));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The expected link is built from the card's unique_id as the backend serves it and the
        // community's unique_id as a query parameter.
        String link = "http://share.example/avatar/" + server.call("GET", "/v1/users/u-2/avatar/" + cafe, null).get("unique_id").asText()
                + "?community_id=" + community.get("unique_id").asText();
        assertTrue(text, text.startsWith("Green Cafe") && text.contains(link));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card's picture
    public void theOwnersCardShowsItsPictureAlbumAndPostsAndAddsAStoryOrATextPost() throws Exception {
        AvatarDetailsActivity first = openCafe("u-1");
        String cafe = ((AvatarPresenterImpl) first.presenter).avatar.avatarId;
        // Gives the card a red picture, then one album photo; the page counts both, so the album
        // adapter reaches 2.
        BookmarkActivityTest.givePicture(server, "u-1", cafe, Color.RED);
        server.call("POST", "/v1/users/u-1/media", "{\"avatar_id\":\"" + cafe + "\",\"url\":\"http://x/p.jpg\",\"mime_type\":\"image/jpeg\"}");
        server.call("POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"Fresh bread\",\"background\":\"#FFFFFF\",\"entity\":\"avatar\",\"entity_id\":\"" + cafe
                + "\",\"user_id\":\"u-1\",\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]},\"contact_info\":{}}");
        AvatarDetailsActivity activity = reopen(first);
        waitFor(() -> activity.albumAdapter.getCount() == 2 && activity.detailsAdapter.stories.size() == 1);
        assertEquals(View.VISIBLE, activity.relativeIndicator.getVisibility()); // the card's picture, then its album
        // The pager's first page must draw the red picture, which needs the NATIVE graphics mode
        // to render real pixels.
        waitFor(() -> UserProfileEditActivityTest.shows(activity.mPager.getChildAt(0).findViewById(R.id.im_slider), Color.RED));
        assertEquals("Fresh bread", activity.detailsAdapter.stories.get(0).getMessage());

        tap(activity.findViewById(R.id.fab_story_post)); // first time: the post policy is accepted first
        ShadowLooper.idleMainLooper();
        PostPolicyDialogFragment policy = (PostPolicyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("alert_dialog_fragment");
        // Accepting the policy is what starts the story screen, which gets the café's id as
        // avatar_id.
        tap(policy.requireView().findViewById(R.id.material_button_ok));
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomiseStoryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(cafe, story.getStringExtra("avatar_id"));
        // The text post button opens its screen at once, with no policy dialog in between.
        tap(activity.findViewById(R.id.fab_text_post));
        assertEquals(TextPostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo added while the page was away shows as one more dot when the page comes back (the indicator is laid out again). */
    @Test
    public void anAlbumThatGrowsWhileAwayShowsOneMoreDot() throws Exception {
        AvatarDetailsActivity first = openCafe("u-1");
        String cafe = ((AvatarPresenterImpl) first.presenter).avatar.avatarId;
        String photo = "/v1/users/u-1/media", body = "{\"avatar_id\":\"" + cafe + "\",\"url\":\"http://x/p.jpg\",\"mime_type\":\"image/jpeg\"}";
        server.call("POST", photo, body);
        org.robolectric.android.controller.ActivityController<AvatarDetailsActivity> page =
                Robolectric.buildActivity(AvatarDetailsActivity.class, first.getIntent()).setup();
        AvatarDetailsActivity activity = page.get();
        waitFor(() -> activity.albumAdapter.getCount() == 2);
        ShadowLooper.idleMainLooper();
        // The indicator is laid out as one height-sized slot per photo, so two photos give a width
        // of 2 × height.
        assertEquals(2 * activity.mIndicator.getHeight(), activity.mIndicator.getWidth());
        server.call("POST", photo, body.replace("p.jpg", "q.jpg"));
        // Taking the same activity through stop and restart, rather than building a new one, shows
        // that returning to the page reloads the album.
        page.pause().stop().restart().resume(); // restart starts it again
        waitFor(() -> activity.albumAdapter.getCount() == 3);
        ShadowLooper.idleMainLooper();
        // With the third photo the width must grow to 3 × height, proving the indicator was laid
        // out again.
        assertEquals(3 * activity.mIndicator.getHeight(), activity.mIndicator.getWidth());
    }
}
