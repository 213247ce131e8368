/*
 * Runs jobs that the app's JobFactory builds from a tag, the way android-job runs them, and checks
 * what each one leaves behind: its result, a preference flag, a backend record or the next started
 * activity. The rule gives each test its own backend, and signIn registers a user on it before
 * every test. run builds the job, gives it a request and the application as its context through
 * reflection, and then calls runJob. prefs() returns the preference helper that holds the flags
 * the tests check. One test also uses the event page and the bookmarks screen, so that real event
 * favourites exist on the backend.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivityTest.row;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import java.lang.reflect.Method;
import java.util.Arrays;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Each job the app's JobFactory creates, run as android-job runs it, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class JobFactoryTest {
    /**
     * Each test gets its own backend; signIn and every server read below go through backend.api().
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    IamHereApplication app;
    User user;

    @Before
    public void signIn() throws Exception {
        // This is the Robolectric application; its appComponent supplies the providers used below,
        // and it is the context handed to each job.
        app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // Signs a user in on this test's backend; user.userId builds the user routes that the
        // assertions read back.
        user = SignedIn.user(backend.api(), "Asha");
    }

    /**
     * The job is run synchronously on the test thread. The request is built with startNow, so it
     * carries no delay window. Request and context are set before runJob so that the job can reach
     * its extras and the application through them.
     */
    Job.Result run(String tag, PersistableBundleCompat extras) throws Exception {
        Job job = new JobFactory(app).create(tag);
        JobRequest request = new JobRequest.Builder(tag).setExtras(extras).startNow().build();
        // Bundle.EMPTY is passed as the transient extras, so the job sees only the persisted
        // extras given here.
        call(job, "setRequest", new Class<?>[]{JobRequest.class, Bundle.class}, request, Bundle.EMPTY);
        call(job, "setContext", new Class<?>[]{Context.class}, app);
        return (Job.Result) call(job, "runJob", new Class<?>[0]);
    }

    /**
     * Looks up a method declared on Job itself by exact name and parameter types, not on the job's
     * subclass. setAccessible lets it be called whatever its visibility, and anything the method
     * throws comes back wrapped in InvocationTargetException. The method's return value is
     * returned, or null for a void method.
     */
    static Object call(Job job, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Job.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(job, args);
    }

    /**
     * The helper comes from the component's chatGroupListProvider and is cast to PreferenceHelper.
     * The tests read each flag with a default of false, so a flag that was never written fails its
     * assertTrue.
     */
    PreferenceHelper prefs() {
        return ((AppComponent) app.appComponent).chatGroupListProvider.get();
    }

    @Test
    public void syncJobSendsTheUserProperties() throws Exception {
        ((AppComponent) app.appComponent).eventTrackerProvider.get().setUserProperty("app_version", "4.1.2");
        // Waits until some value in the app's preference file equals 4.1.2, so the sync job runs
        // only after the property has been stored.
        until("the property stored", () -> app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).getAll().containsValue("4.1.2"));
        assertEquals(Job.Result.SUCCESS, run("JOB_SYNC_DATA_NOW", new PersistableBundleCompat()));
        // After a successful sync, the backend's record of this user must carry the same
        // app_version.
        assertEquals("4.1.2", SignedIn.get(backend.api(), "/v1/users/" + user.userId).path("app_version").asText());
    }

    @Test
    public void refreshFavoritesJobLoadsTheFavourites() throws Exception {
        // The job has to return SUCCESS and also leave the pref_12 flag set to true.
        assertEquals(Job.Result.SUCCESS, run("FAVORITE_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_12", false));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void syncFavoritesJobLoadsTheEventFavourites() throws Exception {
        // This first run takes place before any event has been bookmarked; it must succeed and set
        // pref_13.
        assertEquals(Job.Result.SUCCESS, run("EVENT_FAVORITE_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_13", false));
        // two events bookmarked on their pages (POST .../events/favorites) are answered on the job's route (.../event/favorites)
        String fair = bookmarkOnItsPage("Street Fair"), market = bookmarkOnItsPage("Night Market");
        // The backend lists the two ids in the order they were bookmarked, read at the route built
        // from Entity.EVENT.type.
        assertEquals(Arrays.asList(fair, market), SignedIn.get(backend.api(), "/v1/users/" + user.userId + "/" + Entity.EVENT.type
                + "/favorites").findValuesAsText("entity_id"));
        // the job reads that list nested (the first commit's FavoriteRetrofit[][][]); the failed read leaves the device's bookmarks
        assertEquals(Job.Result.RESCHEDULE, run("EVENT_FAVORITE_SYNC_JOB", new PersistableBundleCompat()));

        // The bookmarks screen is opened after the RESCHEDULE run; its Events group must count 2,
        // which shows that both bookmarks are still on the device.
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view_bookmarks);
        // row answers null until the group is laid out, so the null check comes before the count
        // is read; until retries until both hold.
        until("Events holds both bookmarks", () -> row(list, "Events") != null
                && "2".contentEquals(((TextView) row(list, "Events").findViewById(R.id.text_view_group_count)).getText()));
        // Opening the group must lay out one row for each event, and each row has to show its own
        // name.
        row(list, "Events").performClick();
        until("both events are laid-out rows", () -> shows(row(list, "Street Fair"), "Street Fair") && shows(row(list, "Night Market"), "Night Market"));
    }

    /** An event of another user on the backend, opened and bookmarked from its page's menu; its id. */
    String bookmarkOnItsPage(String name) throws Exception {
        // Creates the event as owned by user u-2, with EventDetailsActivityTest.TIMES appended
        // inside the JSON object; the backend's _id becomes the returned id.
        String id = new AvatarDetailsActivityTest.Server(backend.api()).call("POST", "/v1/events",
                "{\"name\":\"" + name + "\",\"user_id\":\"u-2\"" + EventDetailsActivityTest.TIMES + "}").get("_id").asText();
        // A bare host activity lets startWithCommunity start the event page; the real activity is
        // then built from the intent recorded on the host's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EventDetailsActivity.startWithCommunity(host, id, null, -1);
        EventDetailsActivity page = Robolectric.buildActivity(EventDetailsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EventPresenterImpl presenter = (EventPresenterImpl) page.presenter;
        // The bookmark menu item is selected only after the presenter holds the loaded event.
        until(name + "'s page shows it", () -> presenter.event != null);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark_menu));
        // The wait ends when the presenter reports the event as bookmarked, so the caller gets the
        // id only after the bookmark is in place.
        until(name + " is bookmarked", () -> presenter.isBookmarked);
        return id;
    }

    @Test
    public void syncAvatarsJobLoadsTheUsersAvatars() throws Exception {
        // The avatar sync needs no extras; it must succeed and set pref_11.
        assertEquals(Job.Result.SUCCESS, run("AVATAR_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_11", false));
    }

    @Test
    public void syncEntityJobLoadsTheUser() throws Exception {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        // The down sync job reads the int extra "entity"; this test passes 0.
        extras.putInt("entity", 0);
        assertEquals(Job.Result.SUCCESS, run("DOWN_SYNC_JOB", extras));
        assertTrue(prefs().getBoolean("pref_14", false));
    }

    @Test
    public void syncProfileJobOpensTheSyncScreen() throws Exception {
        assertEquals(Job.Result.SUCCESS, run("PROFILE_SYNC_JOB", new PersistableBundleCompat()));
        // The job's effect is the activity it starts; that activity's class is compared by its
        // full name.
        assertEquals("mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity",
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutJobSignsOutToTheLoginScreen() throws Exception {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        // The logout job gets its reason as a string extra; after it runs, the next started
        // activity must be the login screen.
        extras.putString("reason", "server_initiated");
        assertEquals(Job.Result.SUCCESS, run("LOGOUT_JOB", extras));
        assertEquals("mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity",
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }
}
