/*
 * Turns the joined live events matching "participant" into a pair of scheduled jobs: one that
 * starts event location sync before the first event and one that stops it after. start lazily
 * creates the shared instance, then adds a permanent observer on the repository. Each non-empty
 * update schedules both jobs, and an empty update cancels them.
 */
package app.locationsync.jobs;

import android.util.Log;

import android.content.Context;

import androidx.annotation.NonNull;

import app.event.EventRepository;
import app.injection.component.AppComponent;
import app.links.DateParser;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;

import app.log.Logger;

/**
 * Observes the joined live events and schedules the jobs that start and stop the event
 * location sync.
 */
public class JoinedEventScheduler {

    public static JoinedEventScheduler instance;

    public final Context context;
    public EventRepository repository;

    public JoinedEventScheduler(@NonNull Context context) {
        this.context = context;
        repository = ((AppComponent) ((IamHereApplication) context.getApplicationContext())
                .component).eventRepositoryProvider.get();
    }

    public static void start(@NonNull Context context) {
        // The first context passed wins; later calls reuse the instance and its repository, but
        // each call still adds another observer.
        if (instance == null) {
            instance = new JoinedEventScheduler(context);
        }
        instance.repository.observeJoinEvents(Location.LocationMode.LOCATION_MODE_LIVE.code,
                "participant").observeForever(list -> {

            Logger.log("Checking and starting service, Joined Live Events " + list.size(),
                    Log.ERROR);

            if (list.size() > 0) {
                JoinEvent.JoinEventModel event = list.get(0);
                long currentTime = System.currentTimeMillis();
                long eventStartTime = DateParser
                        .toMillis(event.address);
                // Times come from the first event only: with now = 1,000,000, a parsed start of
                // 1,600,000 and createdAt = 300, the buffer is 300,000 ms and startDelay is
                // 300,000; an end of 2,000,000 gives endDelay 1,300,000 and passes the check below
                // since 1,700,000 > now.
                long startDelay = (eventStartTime - (event.createdAt * 1000L)) - currentTime;

                long eventEndTime = DateParser
                        .toMillis(event.note);
                long timeBuffer = event.createdAt * 1000L;
                long endDelay = (eventEndTime + timeBuffer) - currentTime;

                if ((eventEndTime - timeBuffer) > currentTime) {

                    String messageText;

                    if (list.size() == 1) {
                        messageText = new StringBuilder("").append(
                                instance.context.getString(R.string.msg_avatar_live_location,
                                        list.get(0).countryCode)).toString();
                    } else {
                        messageText = new StringBuilder("").append(instance.context.getString(
                                R.string.msg_avatars_live_location, list.size())).toString();
                    }

                    EventLocationSyncJob
                            .schedule(startDelay > 0 ? startDelay : 30_000, 60_000, messageText);
                    StopEventLocationSyncJob.schedule(endDelay > 0 ? endDelay : 30_000, 60_000);
                } else {
                    Logger.log("Not scheduling as event is expired  eventStartTime = " + eventStartTime
                            + " eventEndTime = " + eventEndTime + " currentTime " + currentTime
                            + " timeBuffer " + timeBuffer, Log.ERROR);
                }
            } else {
                EventLocationSyncJob.cancel(instance.context);
                StopEventLocationSyncJob.cancelScheduled();
            }
        });
    }
}
