/*
 * Exercises the notifications screen in two ways. The presenter tests use a stub repository whose
 * one LiveData the test sets, and a view that appends each call to a list, so they assert on
 * recorded calls by position. The screen tests send pushes through NotificationHelper into the
 * app's real repository, build NotificationsActivity, wait with until for rows to lay out, click
 * them and inspect the next started activity. Because the screen tests write to the app's
 * database, its instance is dropped after each test.
 */
package app.notifications.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.client.core.platform.preferences.PreferencesStore;
import app.notification.item.ListItem;
import app.notification.item.NotificationItem;
import app.notification.item.TextItem;
import app.injection.component.AppComponent;
import app.notification.NotificationHelper;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Notification;
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity;
import notification.repository.NotificationRepository;

/** The notifications screen lists the stored notifications under day headers; a newer list waits for a refresh; a tap opens and marks read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPresenterImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both repository queries return this same LiveData, so each setValue reaches the presenter as
     * if the stored notifications had changed.
     */
    private final MutableLiveData<List<Notification>> stored = new MutableLiveData<>();
    /**
     * Holds each markNotificationRead call as "id:type", so a check sees both what was marked and
     * under which type, e.g. "n2:1".
     */
    private final List<String> read = new ArrayList<>();
    /**
     * Every view call appends here in order: a marker string, or for showItems the list of labels,
     * so assertions can index by position.
     */
    private final List<Object> shown = new ArrayList<>();

    private final NotificationRepository repository = new NotificationRepository() {
        @Override public void saveNotification(Notification notification) { }
        @Override public LiveData<List<Notification>> getNotifications() { return stored; }
        @Override public LiveData<List<Notification>> getNotificationsByType(int notificationType) { return stored; }
        @Override public void markNotificationRead(String notificationId, int notificationType) { read.add(notificationId + ":" + notificationType); }
    };

    private final NotificationsView view = new NotificationsView() {
        @Override public void showLoading() { shown.add("loading"); }
        @Override public void showItems(List<ListItem> items) { shown.add(labels(items)); }
        @Override public void showNotification(NotificationItem item) { shown.add("open " + item.getNotificationId()); }
        @Override public void showPendingUpdate() { shown.add("pending"); }
    };

    @After
    public void dropTheDatabase() {
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null; // the next test lists no notification of this one
    }

    /**
     * A fresh presenter with the recording view attached; the first entry it records, "loading",
     * comes before any list is set.
     */
    private NotificationsPresenterImpl presenter() {
        PreferencesStore prefs = new PreferencesStore(app.getSharedPreferences("test", Context.MODE_PRIVATE));
        NotificationsPresenterImpl presenter = new NotificationsPresenterImpl(repository, new NotificationsHelper(app), prefs);
        presenter.attachView(view);
        return presenter;
    }

    /**
     * Only id and time are set: time decides the day header and id is the label a row shows.
     */
    private static Notification at(String id, long time) {
        Notification.CustomNotification notification = new Notification.CustomNotification();
        notification.setNotificationId(id);
        notification.setTime(time);
        return notification;
    }

    /**
     * Headers give their text and notification rows their id, so ["Today", "n1"] reads as a header
     * followed by its row.
     */
    private static List<String> labels(List<ListItem> items) {
        List<String> labels = new ArrayList<>();
        for (ListItem item : items) {
            labels.add(item instanceof TextItem ? ((TextItem) item).text : ((NotificationItem) item).getNotificationId());
        }
        return labels;
    }

    @Test
    public void listsNotificationsUnderDayHeaders() {
        long now = System.currentTimeMillis();
        android.os.SystemClock.setCurrentTimeMillis(now); // the clock DateUtils reads
        // A fixed past date is neither today nor yesterday, so it gets a day/month/year header,
        // 05/Mar/20 here.
        long march = new GregorianCalendar(2020, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        presenter();
        // n4, at time zero, has no entry in the expected list, while n1, n2 and n3 each sit under
        // their own day header.
        stored.setValue(Arrays.asList(at("n1", now), at("n2", now - DateUtils.DAY_IN_MILLIS), at("n3", march), at("n4", 0)));
        assertEquals(Arrays.asList("loading", Arrays.asList("Today", "n1", "Yesterday", "n2", "05/Mar/20", "n3")), shown);
    }

    @Test
    public void aNewerListWaitsForRefreshAndATapOpensAndMarksRead() {
        long now = System.currentTimeMillis();
        android.os.SystemClock.setCurrentTimeMillis(now); // the clock DateUtils reads
        NotificationsPresenterImpl presenter = presenter();
        // The first list is shown at once. The second adds a newer n2 and is only flagged, so
        // shown holds loading, [n1], then pending.
        stored.setValue(Arrays.asList(at("n1", now - 1000)));
        stored.setValue(Arrays.asList(at("n2", now), at("n1", now - 1000)));
        assertEquals("pending", shown.get(2));
        // Loading applies the waiting list, shown newest first under a single Today header.
        presenter.loadNotifications();
        assertEquals(Arrays.asList("Today", "n2", "n1"), shown.get(3));
        // Dismissing the row opens it and marks it read in one step, checked through both recorded
        // lists.
        presenter.dismissItem(new NotificationItem(at("n2", now)));
        assertEquals("open n2", shown.get(4));
        assertEquals(Arrays.asList("n2:1"), read);
    }

    /**
     * Push messages are stored and mark the list unread; the screen lists them (two generic ones without data, one of
     * them without an action too), a tap on a row opens its link or its action, leaving clears the mark.
     */
    @Test
    public void theScreenListsPushedNotificationsOpensOneAndClearsTheUnreadMark() throws InterruptedException {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the clock DateUtils reads
        // Each row is one push written as alternating key/value pairs and turned into a map below:
        // the first carries a url, the second an activity, the third an action.
        String[][] pushes = {{"type", "1", "notificationHeader", "Market day", "message", "Stalls open at nine", "url", "https://market.example/day"},
                {"type", "7", "notificationHeader", "Road closed", "message", "Main street is shut today", "activity", "1"}, // no action
                {"type", "7", "notificationHeader", "New version", "message", "Update for the new map", "action", "2"}}; // upgrade
        AppComponent component = (AppComponent) ((IamHereApplication) app).appComponent;
        // Pushes arrive apart, each stored before the next.
        LiveData<List<Notification>> saved = ((NotificationRepository) component.notificationRepositoryProvider.get()).getNotifications();
        // The empty observer keeps the LiveData active, so its value follows the stored rows for
        // the count checks below.
        saved.observeForever(list -> { });
        for (int pushed = 1; pushed <= pushes.length; pushed++) {
            String[] pairs = pushes[pushed - 1];
            java.util.Map<String, String> push = new java.util.HashMap<>();
            for (int i = 0; i < pairs.length; i += 2) push.put(pairs[i], pairs[i + 1]);
            new NotificationHelper(app).showNotification(push);
            // The counter is copied into an effectively final local so the lambda can capture it;
            // each wait ends only when exactly that many pushes are stored.
            int count = pushed;
            until("the push stored", () -> saved.getValue() != null && saved.getValue().size() == count);
        }
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        NotificationsActivity activity = screen.get();
        // Four children are the Today header and the three rows; the text checks make sure the
        // rows are bound, not only laid out.
        until("the header and three rows laid out", () -> activity.recyclerView.getChildCount() >= 4
                && shows(activity.recyclerView, "Stalls open at nine")
                && shows(activity.recyclerView, "Main street is shut today") && shows(activity.recyclerView, "Update for the new map"));
        // Storing the pushes sets this unread flag; pausing the screen at the end must clear it.
        assertTrue(component.preferenceHelperProvider.get().getBoolean("pref_8", false));
        assertEquals("Today", ((TextItem) activity.adapter.notifications.get(0)).text);
        // The upgrade push is expected to open the market details page of this app's own package.
        String[][] opens = {{"Stalls open at nine", "https://market.example/day"}, {"Main street is shut today", null},
                {"Update for the new map", "market://details?id=" + app.getPackageName()}};
        // For each expected target, the row showing its text is clicked, skipping row 0 because it
        // is the header, and the data of the next started activity is compared; null means nothing
        // was started.
        for (String[] open : opens) {
            for (int row = 1; row < activity.recyclerView.getChildCount(); row++) {
                android.view.View child = activity.recyclerView.getChildAt(row);
                if (shows(child, open[0])) child.performClick();
            }
            android.content.Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(open[1], started == null ? null : started.getDataString());
        }
        screen.pause();
        // The key is read with true as its default, so the check fails unless the flag was
        // actually written as false.
        assertFalse(component.preferenceHelperProvider.get().getBoolean("pref_8", true));
    }

    /** A notification the user has read is stored as read, so it does not come back unread. */
    @Test
    public void aReadNotificationIsStoredAsRead() throws InterruptedException {
        AppComponent component = (AppComponent) ((IamHereApplication) app).appComponent;
        NotificationRepository notifications = (NotificationRepository) component.notificationRepositoryProvider.get();
        LiveData<List<Notification>> saved = notifications.getNotifications();
        saved.observeForever(list -> { });
        Notification notification = at("n1", 1000);
        notification.setType(Notification.NOTIFICATION_TYPE_CUSTOM_NOTIFICATION);
        // The notification is saved already read and then read back from the real store, so the
        // check shows that the saved status is kept.
        notification.setReadStatus(Notification.NOTIFICATION_STATUS_READ);
        notifications.saveNotification(notification);
        until("the notification stored", () -> saved.getValue() != null && saved.getValue().size() == 1);
        assertEquals(Notification.NOTIFICATION_STATUS_READ, saved.getValue().get(0).getReadStatus());
    }

    /** A push that opens a screen but names none lists like any other; a tap on its row opens nothing. */
    @Test
    public void aTapOnAPushThatNamesNoScreenOpensNothing() throws InterruptedException {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the clock DateUtils reads
        java.util.Map<String, String> push = new java.util.HashMap<>();
        push.put("type", "7");
        push.put("notificationHeader", "Hall booked");
        push.put("message", "The hall is yours on Friday");
        push.put("action", "0"); // open a screen, with no activity and no data
        new NotificationHelper(app).showNotification(push);
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        NotificationsActivity activity = screen.get();
        until("the row laid out", () -> shows(activity.recyclerView, "The hall is yours on Friday"));
        // This loop starts at row 0, so the click reaches the row wherever it sits.
        for (int row = 0; row < activity.recyclerView.getChildCount(); row++) {
            android.view.View child = activity.recyclerView.getChildAt(row);
            if (shows(child, "The hall is yours on Friday")) child.performClick();
        }
        // Nothing is started at all, not merely an activity without data.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        screen.destroy();
    }
}
