/*
 * Runs the location sync for the cause repository on top of BaseLocationSyncService, which owns
 * the start intents, the foreground notification and the fused-location connection and calls this
 * class back for its settings and for each delivered batch. onCreate runs the base setup first, so
 * the notification channel exists, then takes the repository and mapper from the application's
 * AppComponent. processLocationUpdate needs both fields set. Each mapped fix goes to
 * syncCauseLocation, and LocationSyncCallback only logs failures.
 */
package mobi.dalmetix.app.features.locationsync.job;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import app.cause.repository.CauseRepository;
import app.injection.component.AppComponent;
import app.locationsync.avatars.AvatarSyncTask;
import d.a.a.f.mapper.Mapper;

import reactive.ResultCallback;

import app.log.Logger;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

/**
 * Location sync service for the cause repository. Each batch of updates hands only its newest fix
 * to syncCauseLocation, and the foreground notification reopens the profile on top of the home
 * screen.
 */
public class AvatarLocationSyncService extends BaseLocationSyncService {
    /**
     * Converts a platform Location into the domain Location. It stays null until onCreate has run.
     */
    public Mapper<Location, mobi.dalmetix.app.domain.models.Location> locationMapper;

    /**
     * Holds the CauseRepository that receives each mapped fix. It is assigned in onCreate.
     */
    public CauseRepository locationUseCase;

    @Override
    public PendingIntent getContentIntent() {
        Intent myAvatarIntent = new Intent(AvatarLocationSyncService.this, MyProfileActivity.class);

        Intent newHomeIntent = new Intent(AvatarLocationSyncService.this, NewHomePageActivity.class);
        // Brings an existing home activity forward instead of stacking a new copy.
        newHomeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Array order is back-stack order: index 0 sits at the bottom and the last intent is
        // shown, so Back from the profile lands on the home screen.
        Intent[] intents = new Intent[2];
        intents[0] = newHomeIntent;
        intents[1] = myAvatarIntent;
        // FLAG_UPDATE_CURRENT keeps this PendingIntent usable for every tap on the notification.
        return PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void processLocationUpdate(Intent intent) {
        // extractResult gives null when the intent carries no location result, and the check below
        // then ignores the intent.
        LocationResult locationResult = LocationResult.extractResult(intent);

        if (locationResult != null) {
            List<Location> locations = locationResult.getLocations();
            if (locations != null && !locations.isEmpty()) {
                // Earlier fixes in the same batch are dropped.
                Location location = locations.get(locations.size() - 1);
                mobi.dalmetix.app.domain.models.Location mappedLocation = this.locationMapper.map(location);

                // Nothing is retried. A failed sync is only logged by the callback.
                locationUseCase.syncCauseLocation(mappedLocation, new LocationSyncCallback());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IamHereApplication app = (IamHereApplication) getApplication();
        AppComponent appComponent = (AppComponent) app.component;
        AvatarSyncTask locationSyncProgress = appComponent.avatarSyncTaskProvider.get();
        this.locationUseCase = appComponent.causeRepositoryProvider.get();
        this.locationMapper = appComponent.androidLocationMapperProvider.get();
    }

    /**
     * Ignores success. On error it prints the stack trace and logs the message at ERROR level.
     */
    public class LocationSyncCallback extends ResultCallback<Void> {
        @Override
        public void onSuccess(Void data) {
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
            Logger.log(error.getMessage(), Log.ERROR);
        }
    }



    /**
     * Used both for the channel created in the base onCreate and for each notification built, so
     * the two always agree. It differs from the event service's channel.
     */
    @Override
    public String getChannelId() {
        return "mobi.dalmetix.app.locationchannel";
    }

    @Override
    public long getUpdateIntervalMs() {
        // 30 000 ms is 30 s. onConnected passes it to LocationRequest.setInterval.
        return 30_000;
    }

    @Override
    public long getFastestIntervalMs() {
        // 120 000 ms is 2 minutes, passed to LocationRequest.setFastestInterval.
        return 120_000;
    }

    @Override
    public float getSmallestDisplacement() {
        // Minimum movement, in metres, before a new update is delivered.
        return 200;
    }

    @Override
    public int getNotificationId() {
        // Id 1000 differs from the event service's 2000, so the two foreground notifications do
        // not replace each other.
        return 1000;
    }

}
