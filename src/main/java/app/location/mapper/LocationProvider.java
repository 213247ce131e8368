/*
 * Supplies device location through the Google Play services fused location API, plus forward and
 * reverse geocoding. The first subscriber to getLocationUpdates builds and connects a
 * GoogleApiClient. onConnected then publishes the last known fix and requests updates, and each
 * update arrives through onLocationChanged. publishLocation is the single sink: it caches the raw
 * fix for getLastLocation and emits the mapped fix through the emitter stored by the current
 * subscription. When the last subscriber leaves, the cancellation removes updates and disconnects.
 * checkLocationSettings and the geocoding methods block, and the geocoders fall back to a network
 * repository when the platform Geocoder fails.
 */
package app.location.mapper;

import app.log.AppLog;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import d.a.a.f.mapper.Mapper;
import app.data.cloud.AddressListRepository;

import rx.internal.subscriptions.CancellableSubscription;
import rx.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

public class LocationProvider implements app.geocoding.Geocoder, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public final Mapper<android.location.Location, Location> locationMapper;
    public final Mapper<Address, mobi.dalmetix.app.domain.models.Address> addressMapper;
    public final Mapper<Status, LocationSettingsStatus> settingsStatusMapper;


    /**
     * Created once and shared; refCount connects it on the first subscriber and cancels it after
     * the last one.
     */
    public Observable<Location> locationObservable;
    /**
     * Emitter of the current upstream subscription. It is set before the client connects, so the
     * connection and location callbacks that follow find it.
     */
    public rx.Emitter<Location> emitter;
    /**
     * Most recent non-null fix; it is kept after unsubscribing, so getLastLocation can still
     * answer.
     */
    public android.location.Location lastLocation;
    public final Context context;
    /**
     * Rebuilt on each fresh upstream subscription; null until getLocationUpdates is first
     * subscribed.
     */
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public final AddressListRepository geocoderSource;

    public LocationProvider(@NonNull Context context, @NonNull AddressListRepository geocoderSource, @NonNull Mapper<android.location.Location, Location> locationMapper, @NonNull Mapper<Address, mobi.dalmetix.app.domain.models.Address> addressMapper, @NonNull Mapper<Status, LocationSettingsStatus> settingsStatusMapper) {
        this.context = context;
        this.geocoderSource = geocoderSource;
        this.locationMapper = locationMapper;
        this.addressMapper = addressMapper;
        this.settingsStatusMapper = settingsStatusMapper;

        // High accuracy, updates only after moving at least 100 m, a target interval of 10 s, and
        // fixes accepted as often as every 1 s.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(100.0F);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(1000L);
        this.locationRequest = locationRequest;
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (this.locationRequest != null) requests.add(this.locationRequest);
        // Settings check covering just this one location request; built once and reused by
        // checkLocationSettings.
        this.settingsRequest = new LocationSettingsRequest(requests, false, false, null);
    }

    @Override
    public void startResolution(LocationSettingsStatus status, Object activityObj, int code) {
        // Anything other than an Activity throws before the status is examined.
        if (!(activityObj instanceof Activity)) throw new RuntimeException("activity has to be an instance of Activity");
        // The cast requires a status produced by StatusToSettingsStatusMapper, as
        // checkLocationSettings returns; any other LocationSettingsStatus subclass raises
        // ClassCastException.
        SettingsStatusResult result = (SettingsStatusResult) status;
        // Only RESOLUTION_REQUIRED carries a dialog to show; every other code returns without
        // action.
        if (result.status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                Activity activity = (Activity) activityObj;
                if (result.status.getResolution() != null) {
                    PendingIntent resolution = result.status.getResolution();
                    Objects.requireNonNull(resolution);
                    // Shows the system settings dialog; its outcome reaches the activity's
                    // onActivityResult with the given request code.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), code, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                // Ignore the error.

            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without fine location permission, the client stays connected but nothing is requested or
        // emitted.
        if (apiClient.isConnected() && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AppLog.log("Connected to locaton service", Log.ERROR);

            // The last known fix is published at once, so subscribers need not wait for the first
            // update; a null fix is dropped by publishLocation.
            android.location.Location lastlocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            // Registers this instance as listener, which is the same reference the cancellation
            // passes to removeLocationUpdates.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            publishLocation(lastlocation);
        }
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Terminates the current subscribers' stream with the error message from Play services.
        emitter.onError(new Throwable(connectionResult.getErrorMessage()));
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        AppLog.log("Location changed " + location.getLatitude() + " " + location.getLongitude(), Log.ERROR);
        publishLocation(location);
    }

    @Override
    public Location getLastLocation() {
        // Mapped afresh on each call from the cached Android fix; null until a first fix has been
        // published.
        return lastLocation != null ? locationMapper.map(lastLocation) : null;
    }

    @Override
    public LocationSettingsStatus checkLocationSettings() {
        // Uses its own short-lived client, separate from apiClient, so it works without any
        // location subscription.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        GoogleApiClient client = builder.build();
        // blockingConnect may not run on the main thread, so callers must invoke this method from
        // a background thread.
        ConnectionResult connectionResult = client.blockingConnect(); // this will block
        Status status = null;
        // If the connection fails, status stays null and the mapper returns its fallback code 4.
        if (connectionResult.isSuccess() && client.isConnected()) {
            LocationSettingsRequest locationSettingsRequest = settingsRequest;
            // Waits at most 5 seconds; on timeout the result carries a TIMEOUT status, which the
            // mapper turns into code 3.
            status = LocationServices.SettingsApi.checkLocationSettings(client, locationSettingsRequest).await(5L, TimeUnit.SECONDS).getStatus();
            client.disconnect();
        }
        return settingsStatusMapper.map(status);
    }

    @Override
    public Observable<Location> getLocationUpdates() {
        // Lazy single instance: every caller gets the same observable, so all of them share one
        // client and one emitter.
        if (locationObservable == null) {
            rx.functions.Action1<rx.Emitter<Location>> onSubscribe = locationEmitter -> {
                emitter = locationEmitter;
                rx.functions.Cancellable cancellation = () -> {
                    // Updates are removed only from a connected client; a client still connecting is
                    // disconnected too, so it never connects and starts updates for no subscriber.
                    if (apiClient.isConnected()) {
                        AppLog.log("Disconnecting from location services", Log.INFO);
                        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
                    }
                    apiClient.disconnect();
                };
                // Registered before connecting, so an unsubscribe that arrives during connection
                // still reaches the client.
                CancellableSubscription cancellableSubscription = new CancellableSubscription(cancellation);
                locationEmitter.setSubscription(cancellableSubscription);
                AppLog.log("Connecting to location services", Log.INFO);
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
                builder.addConnectionCallbacks(this);
                builder.addOnConnectionFailedListener(this);
                builder.addApi(LocationServices.API);
                // A new client for each upstream subscription; refCount only subscribes again
                // after the previous cancellation has disconnected the old one.
                apiClient = builder.build();
                apiClient.connect();
            };
            // Fixes arriving while downstream has no outstanding request are discarded, not
            // buffered.
            rx.Emitter.BackpressureMode backpressureMode = rx.Emitter.BackpressureMode.DROP;
            Observable source = Observable.create(onSubscribe, backpressureMode);
            rx.observables.ConnectableObservable published = source.publish();
            // publish().refCount() shares one upstream subscription. The first subscriber runs
            // onSubscribe and connects, later ones join it, and when the count falls to zero the
            // cancellation runs; the next subscriber starts over.
            locationObservable = published.refCount();
        }
        return locationObservable;
    }

    @Override
    public List<mobi.dalmetix.app.domain.models.Address> getAddressesForName(String name, int maxResult) {
        List<Address> addresses;

        // Results use a fixed English/India locale, whatever the device language is.
        Geocoder geocoder = new Geocoder(context, new Locale("en", "IN"));
        try {
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            Locale SystemLocale = ConfigurationCompat.getLocales(config).get(0);
            // Up to maxResult matches; an empty list is returned as is, without the network
            // fallback.
            addresses = geocoder.getFromLocationName(name, maxResult);

            return addressMapper.mapAll(addresses);
        } catch (IOException e) {
            // IOException from the platform Geocoder triggers one network lookup. The cast
            // requires geocoderSource to be that AddressRepository.
            e.printStackTrace();
            List<mobi.dalmetix.app.domain.models.Address> addresses1 = new ArrayList<>();
            com.example.app.libraries.cloud.retrofit.address.AddressRepository repository = (com.example.app.libraries.cloud.retrofit.address.AddressRepository) geocoderSource;
            HashMap<String, String> params = new HashMap<>();
            params.put("key", "YOUR_GEOCODING_API_KEY");
            // The query is keyed by the address text and limited to street addresses.
            params.put("address", name);
            params.put("result_type", "street_address");
            try {
                // execute() runs synchronously on the calling thread; on success the list holds
                // exactly one mapped result.
                addresses1.add(repository.mapper.map(repository.api.getAddress(params).execute().body()));
            } catch (IOException networkError) {
                // Neither geocoder answered: no address.
                networkError.printStackTrace();
            }
            return addresses1;
        }
    }

    @Override
    public List<mobi.dalmetix.app.domain.models.Address> getAddressesForLocation(Location location) {
        List<Address> addresses;
        // Only one address is requested. On IOException, or when the platform knows no address
        // here, a single result from the network source replaces it.
        Geocoder geocoder = new Geocoder(context);
        try {
            // Uses the device's default locale, unlike getAddressesForName.
            addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if (addresses.isEmpty()) throw new IOException("The platform geocoder knows no address here");
            return addressMapper.mapAll(addresses);
        } catch (IOException e) {
            e.printStackTrace();

            List<mobi.dalmetix.app.domain.models.Address> addresses1 = new ArrayList<>();
            com.example.app.libraries.cloud.retrofit.address.AddressRepository repository = (com.example.app.libraries.cloud.retrofit.address.AddressRepository) geocoderSource;
            HashMap<String, String> params = new HashMap<>();
            params.put("key", "YOUR_GEOCODING_API_KEY");
            // Coordinates are joined as "lat,lng"; for example, 12.97 and 77.59 give
            // "12.97,77.59".
            params.put("latlng", location.latitude + "," + location.longitude);
            params.put("result_type", "street_address");
            try {
                addresses1.add(repository.mapper.map(repository.api.getAddress(params).execute().body()));
            } catch (IOException networkError) {
                // Neither geocoder answered: no address.
                networkError.printStackTrace();
            }
            return addresses1;
        }
    }

    /**
     * Requires emitter to be set, which means a subscription to getLocationUpdates must have
     * started.
     */
    public final void publishLocation(android.location.Location location) {
        // Null fixes, such as a missing last known location, neither replace the cache nor get
        // emitted.
        if (location != null) {
            lastLocation = location;
            AppLog.log("Location emitter emiting location " + location.toString(), Log.ERROR);
            emitter.onNext(locationMapper.map(location));
        }
    }


}
