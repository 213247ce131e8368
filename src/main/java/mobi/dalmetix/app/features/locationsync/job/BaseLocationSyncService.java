/*
 * Gives the location-sync services a shared lifecycle, built as a started, unbound foreground
 * service. onStartCommand dispatches on two actions. START posts the foreground notification and
 * connects a GoogleApiClient. onConnected then registers a PendingIntent that sends every location
 * batch back to this service with the PROCESS action, and each batch is handed to the subclass's
 * processLocationUpdate. apiClient and pendingServiceIntent are shared between these callbacks.
 * stopLocationUpdates, called from onDestroy, undoes the registration. Subclasses supply the
 * channel, notification target, intervals, displacement and notification id.
 */
package mobi.dalmetix.app.features.locationsync.job;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import mobi.dalmetix.app.R;

import app.log.Logger;

public abstract class BaseLocationSyncService extends Service
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned in onCreate. It is used to create the channel and to repost the notification when a
     * new message arrives.
     */
    public NotificationManager notificationManager;
    /**
     * Created in onConnected. removeLocationUpdates needs this same object to cancel the
     * registration.
     */
    public PendingIntent pendingServiceIntent;
    /**
     * Null until a START command is handled, and reset to null by stopLocationUpdates. isConnected
     * treats null as disconnected.
     */
    public GoogleApiClient apiClient;
    /**
     * Last notification text taken from a START intent.
     */
    public String message;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered. The service is driven only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getChannelId(), name, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a START_STICKY service receives when the system recreates it. It
        // is replaced with a START command and a default message, so a restart reconnects to
        // location services.
        if (intent == null) {
            intent = new Intent();
            intent.setAction("mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE");
            intent.putExtra("message", "Live Location in use");
        }

        // Unknown actions match no case and fall through to return START_STICKY with no effect.
        switch (intent.getAction()) {
            case "mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE":
                message = intent.getStringExtra("message");

                // A repeated START while the client is connecting or connected does not build a
                // second client. It only reposts the notification, and only when the message text
                // is non-empty.
                if (!isConnected()) {
                    // The service is put in the foreground before connecting, so it is already
                    // foreground while the connection is pending.
                    startForeground(getNotificationId(), buildNotification(message));

                    Logger.log("Connecting to location services", Log.INFO);
                    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getApplicationContext());
                    builder.addConnectionCallbacks(this);
                    builder.addOnConnectionFailedListener(this);
                    builder.addApi(LocationServices.API);
                    apiClient = builder.build();
                    apiClient.connect();
                } else if (!TextUtils.isEmpty(message)) {
                    Notification notification = buildNotification(message);
                    notificationManager.notify(getNotificationId(), notification);
                }

                break;

            case "mobi.dalmetix.app.ACTION_PROCESS_LOCATION_UPDATE":
                processLocationUpdate(intent);
                break;
        }

        // Asks the system to recreate the service after it is killed. The null intent that follows
        // is handled at the top of this method.
        return START_STICKY;
    }

    public abstract void processLocationUpdate(Intent intent);

    /**
     * Builds an ongoing notification that is not auto-cancelled. The title is the app name, the
     * text is the message, and tapping it fires the subclass's getContentIntent.
     */
    public final Notification buildNotification(String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentText(message)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(getContentIntent())
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_small_icon)
                .setTicker(message)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis());

        // The channel id is only set on API 26 and above, which matches where onCreate creates the
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId(getChannelId());
        }

        return builder.build();
    }

    public abstract PendingIntent getContentIntent();

    @Override
    public void onDestroy() {
        // An IllegalStateException from stopping updates is printed and swallowed, so
        // super.onDestroy still runs.
        try {
            if (isConnected()) {
                stopLocationUpdates();
            }
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Does nothing if there is no client or it is idle. Updates are removed only when the client
     * is fully connected, because the fused API needs a connected client. The client is
     * disconnected while it is connecting too. Nulling apiClient makes isConnected false, so the
     * next START connects afresh.
     */
    public final void stopLocationUpdates() {
        if (apiClient == null) return;

        if (apiClient.isConnected() || apiClient.isConnecting()) {
            Logger.log("Disconnecting from location services", Log.INFO);
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, pendingServiceIntent);
            }
            apiClient.disconnect();
            apiClient = null;
        }
    }

    public final boolean isConnected() {
        // A client that is still connecting counts as connected, which is what keeps
        // onStartCommand from connecting twice.
        return apiClient != null && (apiClient.isConnecting() || apiClient.isConnected());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // On suspension or failure the service stops itself, and onDestroy then runs the cleanup.
        stopSelf();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        stopSelf();
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        Logger.log("Connected to location service", Log.ERROR);

        // The explicit intent targets getClass(), so updates return to the concrete subclass
        // rather than this base type.
        Intent serviceIntent = new Intent(getApplicationContext(), getClass());
        serviceIntent.setAction("mobi.dalmetix.app.ACTION_PROCESS_LOCATION_UPDATE");
        // Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same
        // code and target. An intent from a previous connection therefore stops firing.
        pendingServiceIntent = PendingIntent.getService(getApplicationContext(),
                1, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Built from the subclass values. For example, the cause service asks for a 30 s interval,
        // a 120 s fastest interval and 200 m of displacement.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(102);
        locationRequest.setFastestInterval(getFastestIntervalMs());
        locationRequest.setInterval(getUpdateIntervalMs());
        locationRequest.setSmallestDisplacement(getSmallestDisplacement());

        // Each batch then arrives through pendingServiceIntent in onStartCommand under the PROCESS
        // action.
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, pendingServiceIntent);
    }

    public abstract String getChannelId();

    public abstract long getUpdateIntervalMs();

    public abstract long getFastestIntervalMs();

    public abstract float getSmallestDisplacement();

    public abstract int getNotificationId();
}
