/*
 * Keeps AvatarLocationSyncService running while the repository reports at least one cause. The
 * constructor only takes the causes LiveData from the repository; nothing is observed until
 * observeCauses registers a permanent observer. On each change that observer either starts the
 * service with a notification message built from the list, or stops it when the list is empty.
 */
package app.locationsync.causes;

import android.util.Log;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.cause.repository.CauseRepository;
import app.locationsync.avatars.AvatarLoadTask;
import app.injection.component.AppComponent;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.features.locationsync.job.AvatarLocationSyncService;

import app.log.Logger;

/**
 * Monitor observes all the causes and primarily is responsible for managing {@link
 * AvatarLocationSyncService} service lifecycle
 */
public class CauseMonitor {

    public final LiveData<List<Cause>> causes;
    public final Context context;

    public CauseMonitor(@NonNull Context context, @NonNull CauseRepository causeRepository) {
        this.context = context;
        causes = causeRepository.observeCauses();
        AvatarLoadTask loadTask = ((AppComponent) ((IamHereApplication) context
                .getApplicationContext()).component).avatarLoadTaskProvider.get();
    }

    public void observeCauses() {
        // observeForever has no lifecycle owner and the observer is never removed here, so each
        // call adds another observer that lives for the process; the delivered list is assumed
        // non-null.
        causes.observeForever(list -> {

            Logger.log("Checking and starting service, Causes " + list.size(), Log.ERROR);

            if (list.size() > 0) {

                String messageText;

                // One cause gives the single-avatar message with its name; two or more give the
                // plural message with the count, e.g. 3.
                if (list.size() == 1) {
                    messageText = new StringBuilder("").append(
                            context.getString(R.string.msg_avatar_live_location,
                                    list.get(0).name)).toString();
                } else {
                    messageText = new StringBuilder("").append(context.getString(
                            R.string.msg_avatars_live_location, list.size())).toString();
                }

                Intent intent = new Intent(context, AvatarLocationSyncService.class);
                intent.setAction("mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE");
                intent.putExtra("message", messageText);
                // startService is sent on every non-empty change, so a service that is already
                // running receives the updated message again.
                context.startService(intent);
            } else {
                Intent intent = new Intent(context, AvatarLocationSyncService.class);
                context.stopService(intent);
            }
        });
    }
}
