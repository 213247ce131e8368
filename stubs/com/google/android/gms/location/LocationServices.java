package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location, not served;
 * no Google location service here): the fused location API answers from Android's LocationManager
 * (GPS and network providers), and the settings check reports whether one of them is enabled.
 */
public final class LocationServices {
    public static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();
    /**
     * Connecting through this API builds a LocalClient, which binds to no Google service and
     * succeeds without Play services installed.
     */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient(context, looper, callbacks);
                }
            }, CLIENT_KEY);
    public static final Fused FusedLocationApi = new Fused();
    /** The settings check answers at once, from checkSettings. */
    public static final SettingsApi SettingsApi = (client, request) ->
            PendingResults.immediatePendingResult(new LocationSettingsResult(checkSettings(client.getContext())));

    private LocationServices() {
    }

    /** The providers the fused location answers from, in order of preference. */
    static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** SUCCESS when a location provider is enabled, else RESOLUTION_REQUIRED with the location settings screen. */
    public static Status checkSettings(Context context) {
        // The request is ignored, and any enabled GPS or network provider gives SUCCESS, whereas
        // Play services checks the settings the request asks for; the resolution here opens the
        // system location settings screen rather than an in-app dialog.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            if (manager != null && manager.isProviderEnabled(provider)) {
                return new Status(CommonStatusCodes.SUCCESS);
            }
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is turned off", settings);
    }

    /** FusedLocationApi, on LocationManager. */
    @SuppressLint("MissingPermission")
    public static final class Fused implements FusedLocationProviderApi {
        private final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

        /**
         * Returns the newer of the two providers' last-known fixes, not a fused estimate from Play
         * services.
         */
        public Location getLastLocation(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        public void requestLocationUpdates(Context context, LocationRequest request, LocationListener listener) {
            removeLocationUpdates(context, listener);
            android.location.LocationListener platform = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates for a listener arrive on the main looper, while Play services calls back on
            // the looper of the requesting thread.
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    // Only the interval and smallest displacement are passed on; the request's
                    // priority and fastest interval, which Play services honours, are ignored
                    // here.
                    manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                            platform, Looper.getMainLooper());
                }
            }
            synchronized (listeners) {
                listeners.put(listener, platform);
            }
        }

        public void requestLocationUpdates(Context context, LocationRequest request, PendingIntent callbackIntent) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                            callbackIntent);
                }
            }
        }

        public void removeLocationUpdates(Context context, LocationListener listener) {
            android.location.LocationListener platform;
            synchronized (listeners) {
                platform = listeners.remove(listener);
            }
            if (platform != null) {
                ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platform);
            }
        }

        public void removeLocationUpdates(Context context, PendingIntent callbackIntent) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(callbackIntent);
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return getLastLocation(client.getContext());
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                           LocationListener listener) {
            requestLocationUpdates(client.getContext(), request, listener);
            // Reports SUCCESS at once, whereas Play services answers after its service has handled
            // the request.
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                           PendingIntent callbackIntent) {
            requestLocationUpdates(client.getContext(), request, callbackIntent);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            removeLocationUpdates(client.getContext(), listener);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
            removeLocationUpdates(client.getContext(), callbackIntent);
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }
    }

    /**
     * The client of API: it needs no Google service, so it connects at once: on the looper of the
     * GoogleApiClient that built it, as a service would, it reports the binding, then the connection.
     */
    public static final class LocalClient implements Api.Client {
        final Context context;
        final Handler handler;
        final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        boolean connected;

        LocalClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.context = context;
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Reports a successful binding and connection on the next turn of the looper without
            // contacting any service.
            handler.post(() -> {
                connected = true;
                callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                connectionCallbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }
    }
}
