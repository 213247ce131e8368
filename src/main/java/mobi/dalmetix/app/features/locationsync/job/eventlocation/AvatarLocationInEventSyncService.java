/*
 * Runs the event flavour of the location sync on BaseLocationSyncService, which connects to
 * location services and passes each batch back to processLocationUpdate. onCreate completes the
 * base setup, then takes the EventRepository and the mapper from AppComponent. Both must be set
 * before any batch arrives. It uses its own channel and notification id 2000, so its notification
 * can sit beside the cause service's notification 1000.
 */
package mobi.dalmetix.app.features.locationsync.job.eventlocation;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import app.event.EventRepository;
import app.injection.component.AppComponent;
import d.a.a.f.mapper.Mapper;

import reactive.ResultCallback;

import app.log.Logger;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.locationsync.job.BaseLocationSyncService;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity;

/**
 * Event variant of the location sync. Each batch hands its newest fix to
 * EventRepository.resolveLocation, and the notification opens the avatars screen.
 */
public class AvatarLocationInEventSyncService extends BaseLocationSyncService {
    /**
     * Receives each mapped fix. It is assigned in onCreate.
     */
    public EventRepository eventLocationUseCase;
    /**
     * Converts a platform Location into the domain Location. It is assigned in onCreate.
     */
    public Mapper<Location, mobi.dalmetix.app.domain.models.Location> locationMapper;

    @Override
    public PendingIntent getContentIntent() {
        // CLEAR_TOP means that if TelriLiaActivity is already in the task, the activities above
        // it are finished instead of a second copy being stacked.
        Intent notificationIntent = new Intent(this, TelriLiaActivity.class);
        // The tab_type and selected_tab extras are passed to TelriLiaActivity as they stand.
        notificationIntent.putExtra("tab_type", Tab.EVENT);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("selected_tab", 1);

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent for this target and has
        // its extras replaced by the ones set here.
        return PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public String getChannelId() {
        // Differs from the cause service's channel, so each service creates and posts to its own
        // channel.
        return "mobi.dalmetix.app.locationineventchannel";
    }

    @Override
    public void processLocationUpdate(Intent intent) {
        // A null result means the intent carried no locations, and nothing is sent.
        LocationResult locationResult = LocationResult.extractResult(intent);
        if (locationResult != null) {
            List<Location> locations = locationResult.getLocations();
            if (locations != null && !locations.isEmpty()) {
                // Earlier fixes in the same batch are dropped.
                Location location = locations.get(locations.size() - 1);
                mobi.dalmetix.app.domain.models.Location mappedLocation = locationMapper.map(location);

                // The outcome only reaches the callback's logging. Nothing is retried.
                eventLocationUseCase.resolveLocation(mappedLocation, new EventLocationSyncCallback());
            }
        }
    }

    @Override
    public long getUpdateIntervalMs() {
        // 30 000 ms (30 s) is the requested update interval.
        return 30_000;
    }

    @Override
    public long getFastestIntervalMs() {
        // 10 000 ms (10 s) is the fastest rate at which updates are accepted.
        return 10_000;
    }

    @Override
    public float getSmallestDisplacement() {
        // Updates need at least 200 metres of movement.
        return 200;
    }

    @Override
    public int getNotificationId() {
        // Foreground notification id, kept distinct from the cause service's 1000.
        return 2000;
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the notification channel exists before anything else.
        super.onCreate();

        IamHereApplication app = (IamHereApplication) getApplication();
        AppComponent appComponent = (AppComponent) app.component;
        eventLocationUseCase = appComponent.eventRepositoryProvider.get();
        locationMapper = appComponent.androidLocationMapperProvider.get();
    }

    /**
     * On success it logs a fixed line at ERROR level. On error it prints the stack trace and logs
     * the message.
     */
    public class EventLocationSyncCallback extends ResultCallback<mobi.dalmetix.app.domain.models.Location> {
        @Override
        public void onSuccess(mobi.dalmetix.app.domain.models.Location data) {
            Logger.log("RETRO Completed", Log.ERROR);
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
            Logger.log(error.getMessage(), Log.ERROR);
        }
    }
}
