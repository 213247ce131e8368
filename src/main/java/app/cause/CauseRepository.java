package app.cause;

import androidx.lifecycle.LiveData;

import g0.c;
import g0.o;
import g0.w_2;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Async reads and writes return Rx Single, Completable or Observable, observation goes through
 * LiveData, and loadAllCauses and getCachedCauses return plain lists synchronously.
 */
public interface CauseRepository {
    w_2<List<String>> getLegalNames();

    w_2<List<Cause>> fetchUserCauses(String userId);

    w_2<Cause> createCause(Cause cause);

    w_2<Cause> updateCause(String causeId,Cause cause);

    void insertCause(Cause cause);

    LiveData<List<Cause>> observeCauses();

    w_2<Cause> fetchCause(String causeId, String userId, boolean refresh);

    /**
     * postalCode is a Location rather than a string, and the radius and distance values are passed
     * as given.
     */
    w_2<CauseSearchResult> searchCauses(String search, List<String> types, Location postalCode, double radius, String distance, int causeId, boolean includeOpen, boolean includePrivate, String touser);

    LiveData<List<Cause>> observeUserCauses(String userId);
    w_2<Map<String, Object>> uploadCauses(List<Cause> causes);

    List<Cause> loadAllCauses();
    c deleteCause(String causeId);
    /**
     * LiveLocationUpdater iterates the returned list directly, so this must not return null.
     */
    List<Cause> getCachedCauses();

    LiveData<List<Cause>> observeAllCauses();

    o<List<Cause>> getCauses(String userId);
}
