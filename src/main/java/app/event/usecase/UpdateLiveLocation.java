/*
 * Pushes one location to every event that the repository lists as joined in live mode under the
 * participant role. buildUseCase wraps the work in Single.fromCallable, so nothing runs until
 * subscription. It then loads the join records, starts one updateEventLocation call per record and
 * emits the location.
 */
package app.event.usecase;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.log.Logger;
import app.util.AppUtils;

import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;

import app.base.usecase.CallbackUseCase;

/**
 * Pushes the given location to every event joined in live location mode.
 */
public class UpdateLiveLocation extends CallbackUseCase<Location> {

    public final EventRepository eventRepository;
    public Location location;

    public UpdateLiveLocation(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(Location location, rx.SingleSubscriber<Location> subscriber) {
        this.location = location;
        execute(subscriber);
    }

    @Override
    public rx.Single<Location> buildUseCase() {

        return rx.Single.fromCallable(() -> {

            List<JoinEvent.JoinEventModel> eventModels = eventRepository.getJoinEvents(Location.LocationMode.LOCATION_MODE_LIVE.code, "participant");
            if (eventModels != null && eventModels.size() > 0) {
                for (JoinEvent.JoinEventModel joinEventModel : eventModels) {
                    // This sets the mode on the caller's own Location object in every iteration;
                    // with no join records the mode is left as it was.
                    location.mode = Location.LocationMode.LOCATION_MODE_LIVE;
                    // The record's name fills the parameter that UpdateEventLocation fills with a
                    // moderator id.
                    rx.Single locationUpdate = eventRepository.updateEventLocation(joinEventModel.eventId, joinEventModel.userId, joinEventModel.name, location);
                    // Subscribed through a safe wrapper; failures are only logged.
                    locationUpdate.subscribe(new rx.observers.SafeSubscriber(new LiveLocationSubscriber()));
                }
            }
            // Returned without waiting for the updates started above, so success says nothing
            // about whether they finished.
            return location;
        });
    }

    /**
     * onNext and onCompleted ignore their calls; only onError acts, logging the message at ERROR
     * level.
     */
    public class LiveLocationSubscriber extends rx.Subscriber {

        @Override
        public void onNext(Object arg1) {
        }

        @Override
        public void onError(Throwable e) {
            Logger.log(AppUtils.newBuilder("Error while updating live location ").append(e.getMessage()).toString(), Log.ERROR);
        }

        @Override
        public void onCompleted() {
        }
    }
}
