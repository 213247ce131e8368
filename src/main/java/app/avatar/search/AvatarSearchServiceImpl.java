/*
 * Implements the avatar search contract by delegating to injected tasks. searchAvatars writes its
 * inputs onto public fields of one reused AvatarSearchTask and then executes it, so that task
 * carries whichever values the latest call wrote. searchAvatarsAsync instead passes every value as
 * an argument to the event task, and findAddresses answers synchronously through the address
 * task's addressSearch.
 */
package app.avatar.search;

import androidx.annotation.NonNull;

import app.avatar.search.api.AddressSearchTask;
import app.avatar.search.api.AvatarSearchTask;
import app.avatar.search.api.DefaultAddressTask;
import app.avatar.search.api.EventAvatarSearchTask;

import rx.Subscriber;
import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;

public class AvatarSearchServiceImpl implements AvatarSearchService {

    /**
     * Reused across calls; searchAvatars reconfigures all its search fields each time.
     */
    public final AvatarSearchTask searchTask;

    public final EventAvatarSearchTask avatarTask;

    /**
     * Holds the AddressSearchTask, used in this class only by findAddresses.
     */
    public final AddressSearchTask addressTask;

    public AvatarSearchServiceImpl(@NonNull AvatarSearchTask userReviewsTask
            , @NonNull EventAvatarSearchTask addTask
            , @NonNull AddressSearchTask searchTask
            , @NonNull DefaultAddressTask addressTask) {
        // Parameters are stored by type, not by name: userReviewsTask becomes searchTask, addTask
        // becomes avatarTask, and searchTask becomes addressTask.
        this.searchTask = userReviewsTask;
        this.avatarTask = addTask;
        this.addressTask = searchTask;
    }

    @Override
    public Observable<AvatarSearchResult> searchAvatars(AvatarSearchParams params,
                                               String type, int limit, String query, AvatarType avatarType) {
        // The search parameters are copied onto the task before its request is built
        searchTask.categories = params.categories;
        searchTask.location = params.location;
        searchTask.distanceOrigin = params.destination;
        searchTask.radius = params.radius;
        searchTask.limit = limit;
        searchTask.query = query;
        // includeHidden lands in the task's zoom field, verifiedOnly in exact, and type in fields.
        searchTask.zoom = params.includeHidden;
        searchTask.exact = params.verifiedOnly;
        searchTask.fields = type;
        searchTask.avatarType = avatarType;
        // No defaults are applied: limit and query pass through as given, and a null params
        // already failed with NullPointerException at the first field read.
        return searchTask.execute();
    }

    @Override
    public void searchAvatarsAsync(String query, List<String> tags, AvatarSearchParams params,
                                   String type, int limit,
                                   String eventState, Long eventId,
                                   Subscriber<AvatarSearchResult> resultObserver) {
        // Nothing is stored on the task here; all thirteen values go straight into execute in this
        // order, with results pushed to resultObserver.
        avatarTask.execute(query, params.categories, tags, params.location, params.destination,
                params.radius, limit, eventState, params.includeHidden, params.verifiedOnly, type, eventId,
                resultObserver);
    }

    @Override
    public List<Address> findAddresses(String query, int limit) {
        // Calls the task's addressSearch directly instead of executing the task, returning its
        // list unchanged.
        return addressTask.addressSearch.searchAddresses(query, limit);
    }
}
