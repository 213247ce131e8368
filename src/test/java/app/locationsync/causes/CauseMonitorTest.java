/*
 * Tests the home screen's cause monitor using causes created through the cause repository. The
 * first test checks that a live cause starts AvatarLocationSyncService with the start action and a
 * message naming the cause. It then feeds the service one GPS fix and waits for that fix on the
 * backend's cause. The second test adds a static cause next to the live one, checks that the
 * message names only the live one, and checks that deleting it stops the service. deliverFix and
 * create are static so that other test classes can reuse them.
 */
package app.locationsync.causes;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features.locationsync.job.AvatarLocationSyncService;
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A cause created in live location mode, seen by the home's cause monitor, starts the location sync; its fixes reach the cause on the backend. */
@RunWith(RobolectricTestRunner.class)
public class CauseMonitorTest {
    /**
     * Each test gets its own backend, and its stored causes are read back below.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        AppDatabase.instance = null; // causes of earlier tests must not reach the monitor
    }

    @Test
    public void liveCauseStartsTheSyncServiceWhichSendsItsLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.user(backend.api(), "Asha");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The home screen is built before any cause exists and starts no service, so the later
        // start must come from the new cause.
        assertEquals(null, shadowOf(app).peekNextStartedService());

        create("Soup Truck", true);
        // peek leaves the intent queued, so getNextStartedService on the next line takes that same
        // intent.
        until("the sync service started", () -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AvatarLocationSyncService.class.getName(), start.getComponent().getClassName());
        assertEquals("mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE", start.getAction());
        // The message is the string resource formatted with the cause's name.
        assertEquals(app.getString(R.string.msg_avatar_live_location, "Soup Truck"), start.getStringExtra("message"));

        // The service is built from the same intent, then created and started with flags 0 and
        // start id 1.
        AvatarLocationSyncService service = Robolectric.buildService(AvatarLocationSyncService.class, start).create().startCommand(0, 1).get();
        deliverFix(service);
        // GeoJSON keeps latitude at index 1, so the wait ends once 51.5 is stored there; index 0
        // must then hold -0.12 to within 1e-9.
        until("the fix on the cause", () -> {
            JsonNode location = backend.api().stored("causes").get(0).path("location");
            return location.path("coordinates").path(1).asDouble() == 51.5;
        });
        assertEquals(-0.12, backend.api().stored("causes").get(0).path("location").path("coordinates").path(0).asDouble(), 1e-9);
    }

    /** Only causes in live location mode are synced; once the last one is deleted the service is stopped. */
    @Test
    public void staticCausesAreLeftOutAndDeletingTheLiveOneStopsTheSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.user(backend.api(), "Asha");
        Robolectric.buildActivity(HomeActivity.class).setup();
        create("Soup Kitchen", false);
        Cause truck = create("Soup Truck", true);
        until("the sync service started", () -> shadowOf(app).peekNextStartedService() != null);
        // Only the live cause, Soup Truck, is named in the start message.
        assertEquals(app.getString(R.string.msg_avatar_live_location, "Soup Truck"), shadowOf(app).getNextStartedService().getStringExtra("message"));

        while (shadowOf(app).getNextStoppedService() != null) ;
        List<Boolean> deleted = new ArrayList<>();
        // The cause is deleted through the repository by the causeId that createCause returned.
        repository().deleteCause(truck.causeId, new rx.CompletableSubscriber() {
            @Override public void onCompleted() { deleted.add(true); }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
            @Override public void onSubscribe(rx.Subscription subscription) { }
        });
        List<Intent> stopped = new ArrayList<>();
        // Each poll takes at most one stopped intent and keeps it; the wait ends once the delete
        // has completed and a stop has been seen.
        until("the sync service stopped", () -> {
            Intent stop = shadowOf(app).getNextStoppedService();
            if (stop != null) stopped.add(stop);
            return !deleted.isEmpty() && !stopped.isEmpty();
        });
        // The first stop recorded after the delete must be for the sync service.
        assertEquals(AvatarLocationSyncService.class.getName(), stopped.get(0).getComponent().getClassName());
    }

    /**
     * A fix at 51.5, -0.12 from the device's GPS reaches the started sync service the way it asked for updates
     * (its pending intent), and the service handles it.
     */
    public static void deliverFix(mobi.dalmetix.app.features.locationsync.job.BaseLocationSyncService service) throws InterruptedException {
        // Waits until the service holds the pending intent it gave when it asked for updates.
        until("connected and asked for updates", () -> service.pendingServiceIntent != null);
        Application app = RuntimeEnvironment.getApplication();
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        // Robolectric's shadow LocationManager delivers the fix to the requests registered with
        // it; idling the main looper runs whatever was posted for that delivery.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        Intent update;
        // Skips started-service intents until one carries KEY_LOCATION_CHANGED; if the queue runs
        // out first, update is null and hasExtra throws.
        do {
            update = shadowOf(app).getNextStartedService();
        } while (!update.hasExtra(LocationManager.KEY_LOCATION_CHANGED));
        // The update is handed to the same service with start id 2, which follows the first
        // start's id 1.
        service.onStartCommand(update, 0, 2);
    }

    /**
     * The repository comes from the application's component, the same one the home screen's
     * monitor uses.
     */
    static app.cause.repository.CauseRepository repository() {
        return ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).causeRepositoryProvider.get();
    }

    /** A cause created as the create screen sends it: live when its types hold "Live Truck". */
    static Cause create(String name, boolean live) throws InterruptedException {
        Cause cause = EditCausePresenterImplTest.served(null, name);
        // Sets the mode's code directly, so live or static is decided here by the argument rather
        // than by the cause's types.
        cause.locationMode = (live ? Location.LocationMode.LOCATION_MODE_LIVE : Location.LocationMode.LOCATION_MODE_STATIC).code;
        List<Cause> created = new ArrayList<>();
        // The cause passed back in onSuccess is the one collected and returned, and its causeId is
        // what the delete uses.
        repository().createCause(cause, null, new rx.SingleSubscriber<Cause>() {
            @Override public void onSuccess(Cause value) { created.add(value); }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        until("the cause created", () -> !created.isEmpty());
        return created.get(0);
    }
}
