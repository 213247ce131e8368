/*
 * Pushes a live location to every cached cause. updateLocation stores the location and starts the
 * use case, buildUseCase wraps the work in a Single, and the work builds one small Cause per
 * cached cause and uploads them all in one batch. Upload failures are only logged by
 * CauseLocationSubscriber and never reach the subscriber given to updateLocation.
 */
package app.cause;

import android.util.Log;

import androidx.annotation.NonNull;

import app.log.Logger;
import core.usecase.SingleUseCase;

import rx.Single;
import rx.SingleSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Location;

public class LiveLocationUpdater extends SingleUseCase<Void> {

    public final CauseRepository causeRepository;
    public Location location;
    public LiveLocationUpdater(@NonNull ThreadPoolExecutor executor,
                               @NonNull CauseRepository causeRepository) {
        super(executor);
        this.causeRepository=causeRepository;
    }

    public Single<Void> buildUseCase() {
        Location location = this.location;
        return Single.fromCallable(() -> updateCausesWithLocation(location));
    }

    public void updateLocation(Location location, SingleSubscriber<Void> callback) {
        // buildUseCase copies this field when the use case is built, so each call pushes its own
        // location.
        this.location=location;
        super.execute(callback);
    }

    private Void updateCausesWithLocation(Location location) {
        List<Cause> cachedCauses=causeRepository.getCachedCauses();
        Location localizedLocation=location;
        // This sets the mode on the caller's own Location object, since localizedLocation is the
        // same reference, and every uploaded Cause shares that object. A null location throws
        // here, which Single.fromCallable reports to the subscriber as an error.
        localizedLocation.mode= Location.LocationMode.LOCATION_MODE_LIVE;
        ArrayList<Cause> causesInfo = new ArrayList<Cause>();

        Iterator it = cachedCauses.iterator();
        while(it.hasNext()) {
            Cause org = (Cause) it.next();
            // Each upload entry carries only the id and the location: for example, three cached
            // causes give three Causes that share one Location and have no other fields set.
            Cause upc= new Cause();
            upc.causeId=org.causeId;
            upc.location=localizedLocation;
            causesInfo.add(upc);
        }
        String logLine = "Causes Size " + causesInfo.size();
        Logger.log(logLine,Log.ERROR);
        // With no cached causes nothing is uploaded, and the Single still succeeds with null.
        if (causesInfo.size() > 0) {
            causeRepository.uploadCauses(causesInfo).subscribe(new LiveLocationUpdater.CauseLocationSubscriber());
        }
        return null;
    }

    public class CauseLocationSubscriber extends SingleSubscriber<Map<String,Object>> {

        @Override
        public void onSuccess(Map response) {

        }

        @Override
        public void onError(Throwable error) {
            String logLine="Error while updating live location " + error.getMessage();
            Logger.log(logLine, Log.ERROR);
        }

        public CauseLocationSubscriber() {
            super();
        }
    }
}
