package mobi.dalmetix.app.features_v2.causedetails.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivityTest.row;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.backend.ApiBackend;
import app.backend.Wait;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity;
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.PhoneLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The cause page, opened for a cause the backend serves as a community's wall opens it: its rows show the cause and its
 * reviews (the user's own counted with them) and the text of its story, its cover picture comes first and then its album, and on an album page the
 * album counter stands apart from the counts row; its menu shows claim and report (not the event page's entries), which reach the backend,
 * and a bookmark, after which the bookmarks screen lists the cause with its category and cover.
 */
@RunWith(RobolectricTestRunner.class)
public class CauseDetailsActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bookmark row's cover
    public void pageShowsTheServedCause() throws Exception {
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putString("applozic_user_id", "user-2").commit();
            mobi.dalmetix.app.domain.models.User user = new mobi.dalmetix.app.domain.models.User();
            user.userId = "user-2";
            user.language = "en";
            ((AppComponent) app.appComponent).userDiskDaoProvider.get().deleteAll(); // the device keeps one signed-in user (the Room database outlives a test)
            ((AppComponent) app.appComponent).userDiskDaoProvider.get().insert(user);
            List<Cause> created = new ArrayList<>();
            Cause soupKitchen = EditCausePresenterImplTest.served(null, "Soup Kitchen");
            // the additional info the create form writes (its link fields left empty)
            soupKitchen.additionalInfo = new Cause.AdditionalInfo(null, null, null, null, null, null, null, null, null, null, null);
            // created with a cover picture, as the create form sends its picked picture
            String cover = PhoneLoginTest.photo("soup.png", Color.GREEN).getAbsolutePath();
            ((AppComponent) app.appComponent).causeRepositoryProvider.get().createCause(
                    soupKitchen, new Media(cover, "image/*", cover), new rx.SingleSubscriber<Cause>() {
                        @Override public void onSuccess(Cause value) { created.add(value); }
                        @Override public void onError(Throwable error) { throw new AssertionError(error); }
                    });
            EditCausePresenterImplTest.until(() -> !created.isEmpty());

            String id = created.get(0).causeId;
            AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(backend);
            for (String[] review : new String[][]{{"u-3", "Bea", "Warm welcome"}, {"u-4", "Cal", "Good soup"}}) {
                String reviewer = server.call("POST", "/v1/users/" + review[0] + "/avatar", "{\"name\":\"" + review[1] + "\",\"avatar_type\":\"people\"}")
                        .get("_id").asText();
                server.call("POST", "/v1/reviews?entity=cause&entity_id=" + id,
                        "{\"rating\":4,\"review_text\":\"" + review[2] + "\",\"reviewer_avatar_id\":\"" + reviewer + "\"}");
            }
            // two album photos, attached as the edit screen attaches them
            List<Media> attached = new ArrayList<>();
            for (String photo : new String[]{"ladle", "bowls"}) {
                String file = EditCausePresenterImplTest.picture(photo);
                ((AppComponent) app.appComponent).mediaServiceProvider.get().attachEntityMediaAsync(Entity.CAUSE, id,
                        new Media(file, "image/*", file), 1, new rx.SingleSubscriber<Media>() {
                            @Override public void onSuccess(Media value) { attached.add(value); }
                            @Override public void onError(Throwable error) { throw new AssertionError(error); }
                        });
                int before = attached.size();
                EditCausePresenterImplTest.until(() -> attached.size() > before);
            }
            // and a text story posted for the cause
            server.call("POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"Soup at noon\",\"background\":\"#FFFFFF\",\"entity\":\"cause\",\"entity_id\":\""
                    + id + "\",\"user_id\":\"user-2\",\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]},\"contact_info\":{}}");
            android.app.Activity wall = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            CauseDetailsActivity.startWithCommunity(wall, id, "community-1", -1);
            Intent intent = org.robolectric.Shadows.shadowOf(wall).getNextStartedActivity();
            CauseDetailsActivity page = Robolectric.buildActivity(CauseDetailsActivity.class, intent).setup().get();
            CausePresenterImpl presenter = (CausePresenterImpl) page.presenter;
            EditCausePresenterImplTest.until(() -> presenter.cause != null);
            assertEquals("Soup Kitchen", presenter.cause.name);
            // its menu offers claim and report; the event page's 'Report event' and 'Send notification' are not shown
            android.view.Menu menu = page.toolbar.getMenu();
            assertTrue(menu.findItem(mobi.dalmetix.app.R.id.claim_avatar).isVisible() && menu.findItem(mobi.dalmetix.app.R.id.report_avatar).isVisible()
                    && !menu.findItem(mobi.dalmetix.app.R.id.report_event).isVisible() && !menu.findItem(mobi.dalmetix.app.R.id.send_notification).isVisible());
            assertTrue(backend.stored("causes").size() == 1);
            // the served cover first, then the two album photos (the album's copy of the cover left out), each with its image;
            // on the first album page the album counter and the counts row are both laid out, apart
            EditCausePresenterImplTest.until(() -> page.mediaPagerAdapter.getCount() == 3);
            assertEquals(backend.stored("causes").get(0).get("default_pic").asText(), page.mediaPagerAdapter.mediaList.get(0).uploadedUrl);
            // bookmarked from its menu, the cause is listed on the bookmarks screen with its category and cover
            page.onOptionsItemSelected(new RoboMenuItem(mobi.dalmetix.app.R.id.bookmark_menu));
            EditCausePresenterImplTest.until(() -> page.bookmarked);
            RecyclerView bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get().findViewById(mobi.dalmetix.app.R.id.recycler_view_bookmarks);
            Wait.until("Causes holds it", () -> row(bookmarks, "Causes") != null && !"0".contentEquals(
                    ((android.widget.TextView) row(bookmarks, "Causes").findViewById(mobi.dalmetix.app.R.id.text_view_group_count)).getText()));
            row(bookmarks, "Causes").performClick();
            Wait.until("its row with the category and cover", () -> row(bookmarks, "Soup Kitchen") != null
                    && mobi.dalmetix.app.features_v3.HomeScreens.shows(row(bookmarks, "Soup Kitchen"), "Food") && UserProfileEditActivityTest.shows(
                    row(bookmarks, "Soup Kitchen").findViewById(mobi.dalmetix.app.R.id.image_view_avatar_pic), Color.GREEN));
            page.mPager.setCurrentItem(1, false);
            EditCausePresenterImplTest.until(() -> CreateEventActivityTest.shownPictures(page.mPager) == 3);
            assertEquals("1/2", page.textAlbumCount.getText().toString());
            android.view.View counts = page.findViewById(mobi.dalmetix.app.R.id.layout_counts);
            android.graphics.Rect counter = new android.graphics.Rect(), countsRow = new android.graphics.Rect();
            assertTrue(page.frameLayoutAlbum.isShown() && page.frameLayoutAlbum.getGlobalVisibleRect(counter)
                    && page.tvStoriesCount.isShown() && counts.getGlobalVisibleRect(countsRow));
            assertTrue(counter + " " + countsRow, !android.graphics.Rect.intersects(counter, countsRow));
            String header = EventDetailsActivityTest.shownRows(page, 0);
            assertTrue(header, header.contains("Soup Kitchen") && header.contains("Food"));
            EditCausePresenterImplTest.until(() -> page.detailsAdapter.getReviews().size() == 2);
            String reviews = EventDetailsActivityTest.shownRows(page, page.detailsAdapter.getItemCount() - 1);
            assertTrue(reviews, reviews.contains("Bea") && reviews.contains("Warm welcome") && reviews.contains("Cal") && reviews.contains("Good soup"));
            // the story's cell in the stories grid shows its text
            EditCausePresenterImplTest.until(() -> page.detailsAdapter.getStories().size() == 1);
            String stories = EventDetailsActivityTest.shownRows(page, 2);
            assertTrue(stories, stories.contains("Soup at noon"));
            // the user's own review counts with the others when the cause is served again
            presenter.onRatedReview(5f, "Kind people");
            EditCausePresenterImplTest.until(() -> page.detailsAdapter.getMyReview() != null);
            CauseDetailsActivity again = Robolectric.buildActivity(CauseDetailsActivity.class, intent).setup().get();
            EditCausePresenterImplTest.until(() -> ((CausePresenterImpl) again.presenter).cause != null);
            String served = EventDetailsActivityTest.shownRows(again, 0);
            assertTrue(served, served.contains("4.3\n3 reviews"));
            // claim and report, written in the dialogs of the page's menu, reach the backend from the user's card
            AvatarDetailsActivityTest.submitInDialog(again, mobi.dalmetix.app.R.id.claim_avatar, "claim_dialog", "We run this kitchen");
            AvatarDetailsActivityTest.submitInDialog(again, mobi.dalmetix.app.R.id.report_avatar, "report_dialog", "Closed for good");
            EditCausePresenterImplTest.until(() -> backend.stored("claims").size() == 1 && backend.stored("reports").size() == 1);
            assertEquals(id, backend.stored("claims").get(0).path("entity_id").asText());
            assertEquals(user.getDefaultAvatarId(), backend.stored("claims").get(0).path("claimer_avatar_id").asText());
            assertEquals("We run this kitchen", backend.stored("claims").get(0).path("text").asText());
            assertEquals(user.getDefaultAvatarId(), backend.stored("reports").get(0).path("reporter_avatar_id").asText());
            assertEquals("Closed for good", backend.stored("reports").get(0).path("text").asText());

            // the cause's events: the picker lists them, and the picked one opens its page
            mobi.dalmetix.app.domain.models.Event event = new mobi.dalmetix.app.domain.models.Event();
            event.id = "event-1";
            event.name = "Market day";
            page.showEvents(java.util.Collections.singletonList(event));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment picker =
                    (mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment)
                            page.getSupportFragmentManager().findFragmentByTag("select_event_dialog");
            androidx.recyclerview.widget.RecyclerView list = picker.eventRecyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            android.view.View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("Market day", ((android.widget.TextView) row.findViewById(mobi.dalmetix.app.R.id.text_view_event_name)).getText().toString());
            row.performClick();
            Intent opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
            assertEquals(mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity.class.getName(),
                    opened.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
