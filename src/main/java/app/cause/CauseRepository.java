/*
 * Declares the cause operations the use cases in this package rely on, in three styles. RxJava
 * Single, Completable and Observable values handle one-off work. LiveData streams serve observers.
 * Plain calls such as insertCause, loadAllCauses and getCachedCauses act or return their lists
 * directly on the calling thread.
 */
package app.cause;

import androidx.lifecycle.LiveData;

import rx.Completable;
import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;

public interface CauseRepository {
    Single<List<String>> getLegalNames();

    Single<List<Cause>> fetchUserCauses(String userId);

    Single<Cause> createCause(Cause cause);

    Single<Cause> updateCause(String causeId,Cause cause);

    void insertCause(Cause cause);

    LiveData<List<Cause>> observeCauses();

    Single<Cause> fetchCause(String causeId, String userId, boolean refresh);

    Single<CauseSearchResult> searchCauses(String search, List<String> types, Location postalCode, double radius, String distance, int causeId, boolean includeOpen, boolean includePrivate, String touser);

    LiveData<List<Cause>> observeUserCauses(String userId);
    /**
     * LiveLocationUpdater passes Causes here that have only causeId and location set, so an
     * implementation receives partly filled models from that caller.
     */
    Single<Map<String, Object>> uploadCauses(List<Cause> causes);

    List<Cause> loadAllCauses();
    Completable deleteCause(String causeId);
    List<Cause> getCachedCauses();

    LiveData<List<Cause>> observeAllCauses();

    Observable<List<Cause>> getCauses(String userId);
}
