/*
 * Contract for cause data. Create, update, delete, fetch, search and location sync report through
 * RxJava subscribers. The observe methods return LiveData, getCachedCauses answers synchronously,
 * and syncCauses returns an Observable for the caller to subscribe to. clear is where an
 * implementation releases pending work.
 */
package app.cause.repository;

import androidx.lifecycle.LiveData;

import rx.SingleSubscriber;
import rx.CompletableSubscriber;
import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.SearchQuery;

public interface CauseRepository {
    void clear();

    void createCause(Cause cause, Media media, SingleSubscriber<Cause> subscriber);

    void deleteCause(String causeId, CompletableSubscriber subscriber);

    /**
     * In CauseRepositoryImpl, source may be null and forceRefresh goes unchanged to the use case.
     */
    void getCause(String id, String source, boolean forceRefresh, SingleSubscriber<Cause> subscriber);

    void getCauseLegalNames(SingleSubscriber<List<String>> subscriber);

    void getCausesByUser(String userId, SingleSubscriber<List<Cause>> subscriber);

    List<Cause> getCachedCauses();

    LiveData<List<Cause>> observeCausesByCommunity(String communityId);
    LiveData<List<Cause>> observeCauses();
    LiveData<List<Cause>> observeMyCauses();

    /**
     * limit, fields and desc are passed beside the SearchQuery rather than inside it.
     */
    void searchCauses(SearchQuery searchQuery, String source, int limit, String fields, boolean desc, SingleSubscriber<CauseSearchResult> subscriber);

    void syncCauseLocation(Location location, SingleSubscriber<Void> subscriber);

    Observable<List<Cause>> syncCauses(String userId);

    void updateCause(String causeId, Cause cause, Media media, SingleSubscriber<Cause> subscriber);
}
