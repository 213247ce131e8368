/*
 * Implements CauseRepository by handing each call to one of ten use cases chosen at construction,
 * after rejecting null arguments. Writes and lookups go through prepare, execute or a named method
 * on the matching use case, which reports to the caller's subscriber. The four LiveData and cache
 * methods instead reach through getMyCausesUseCase.causeRepository. Two calls act on use case
 * state: syncCauses sets a userId field before executing, and clear disposes four use cases. The
 * object keeps no data of its own beyond these references.
 */
package app.cause.repository.impl;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.cause.CauseDetails;
import app.cause.CauseMediaUpdate;
import app.cause.CauseProfilePicture;
import app.cause.CauseSearch;
import app.cause.DeleteCauseUseCase;
import app.cause.LegalNamesUseCase;
import app.cause.LiveLocationUpdater;
import app.cause.PlaceholderCauseUseCase;
import app.cause.SyncCausesUseCase;
import app.cause.UserCausesUseCase;
import app.cause.repository.CauseRepository;

import app.log.Logger;

import rx.SingleSubscriber;
import rx.CompletableSubscriber;
import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.SearchQuery;

public final class CauseRepositoryImpl implements CauseRepository {
    /**
     * Fields are final and set once. Each backs the method named like it, for example
     * getCausesUseCase backs getCausesByUser. The exception is getMyCausesUseCase, whose
     * causeRepository field backs the four read methods.
     */
    public final CauseProfilePicture createCauseUseCase;
    public final CauseMediaUpdate updateCauseUseCase;
    public final DeleteCauseUseCase deleteCauseUseCase;
    public final CauseSearch searchCausesUseCase;
    public final CauseDetails getCauseUseCase;
    public final UserCausesUseCase getCausesUseCase;
    public final PlaceholderCauseUseCase getMyCausesUseCase;
    public final SyncCausesUseCase syncCausesUseCase;
    public final LegalNamesUseCase getCauseLegalNamesUseCase;
    public final LiveLocationUpdater syncCauseLocationUseCase;

    /**
     * Arguments are checked in order, and the first null throws before any field is set. The
     * message names the field, not the parameter, so a null causeProfilePicture is reported as
     * createCauseUseCase.
     */
    public CauseRepositoryImpl(CauseProfilePicture causeProfilePicture, CauseMediaUpdate causeMediaUpdate, DeleteCauseUseCase deleteCauseUseCase, CauseSearch causeSearch, CauseDetails causeDetails, UserCausesUseCase userCausesUseCase, PlaceholderCauseUseCase placeholderCauseUseCase, SyncCausesUseCase syncCausesUseCase, LegalNamesUseCase legalNamesUseCase, LiveLocationUpdater liveLocationUpdater) {
        if (causeProfilePicture == null) {
            Intrinsics.checkNotNullParameter(causeProfilePicture, "createCauseUseCase");
            throw null;
        }
        if (causeMediaUpdate == null) {
            Intrinsics.checkNotNullParameter(causeMediaUpdate, "updateCauseUseCase");
            throw null;
        }
        if (deleteCauseUseCase == null) {
            Intrinsics.checkNotNullParameter(deleteCauseUseCase, "deleteCauseUseCase");
            throw null;
        }
        if (causeSearch == null) {
            Intrinsics.checkNotNullParameter(causeSearch, "searchCausesUseCase");
            throw null;
        }
        if (causeDetails == null) {
            Intrinsics.checkNotNullParameter(causeDetails, "getCauseUseCase");
            throw null;
        }
        if (userCausesUseCase == null) {
            Intrinsics.checkNotNullParameter(userCausesUseCase, "getCausesUseCase");
            throw null;
        }
        if (placeholderCauseUseCase == null) {
            Intrinsics.checkNotNullParameter(placeholderCauseUseCase, "getMyCausesUseCase");
            throw null;
        }
        if (syncCausesUseCase == null) {
            Intrinsics.checkNotNullParameter(syncCausesUseCase, "syncCausesUseCase");
            throw null;
        }
        if (legalNamesUseCase == null) {
            Intrinsics.checkNotNullParameter(legalNamesUseCase, "getCauseLegalNamesUseCase");
            throw null;
        }
        if (liveLocationUpdater == null) {
            Intrinsics.checkNotNullParameter(liveLocationUpdater, "syncCauseLocationUseCase");
            throw null;
        }
        this.createCauseUseCase = causeProfilePicture;
        this.updateCauseUseCase = causeMediaUpdate;
        this.deleteCauseUseCase = deleteCauseUseCase;
        this.searchCausesUseCase = causeSearch;
        this.getCauseUseCase = causeDetails;
        this.getCausesUseCase = userCausesUseCase;
        this.getMyCausesUseCase = placeholderCauseUseCase;
        this.syncCausesUseCase = syncCausesUseCase;
        this.getCauseLegalNamesUseCase = legalNamesUseCase;
        this.syncCauseLocationUseCase = liveLocationUpdater;
    }

    @Override
    public void createCause(Cause cause, Media media, SingleSubscriber<Cause> resultCallback) {
        // media is not checked and may be null; it reaches prepare unchanged, as does the
        // subscriber that will get the created Cause.
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        }
        if (resultCallback == null) {
            Intrinsics.checkNotNullParameter(resultCallback, "subscriber");
            throw null;
        }
        createCauseUseCase.prepare(cause, media, resultCallback);
    }

    @Override
    public LiveData<List<Cause>> observeCausesByCommunity(String str) {
        // A non-null id returns at once and goes unchanged to observeUserCauses; null falls
        // through to the check, which throws.
        if (str != null) {
            return getMyCausesUseCase.causeRepository.observeUserCauses(str);
        }
        Intrinsics.checkNotNullParameter(str, "communityId");
        throw null;
    }

    @Override
    public List<Cause> getCachedCauses() {
        // Synchronous and argument-free: the inner repository's result is returned directly, with
        // no subscriber.
        return getMyCausesUseCase.causeRepository.getCachedCauses();
    }

    @Override
    public LiveData<List<Cause>> observeMyCauses() {
        // observeMyCauses reads observeCauses on the inner repository, while this class's
        // observeCauses reads observeAllCauses, so the names do not line up one to one.
        return getMyCausesUseCase.causeRepository.observeCauses();
    }

    @Override
    public void updateCause(String causeId, Cause cause, Media media, SingleSubscriber<Cause> subscriber) {
        if (causeId == null) {
            Intrinsics.checkNotNullParameter(causeId, "causeId");
            throw null;
        }
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        updateCauseUseCase.prepare(causeId, cause, media, subscriber);
    }

    @Override
    public LiveData<List<Cause>> observeCauses() {
        // The causes in live location mode (the ones whose location is synced).
        return getMyCausesUseCase.causeRepository.observeAllCauses();
    }

    @Override
    public void deleteCause(String causeId, CompletableSubscriber completableCallback) {
        if (causeId == null) {
            Intrinsics.checkNotNullParameter(causeId, "causeId");
            throw null;
        }
        if (completableCallback == null) {
            Intrinsics.checkNotNullParameter(completableCallback, "subscriber");
            throw null;
        }
        // The subscriber only learns of completion or error; no value is produced.
        deleteCauseUseCase.executeForCause(causeId, completableCallback);
    }

    @Override
    public void searchCauses(SearchQuery searchQuery, String str, int i, String str2, boolean z, SingleSubscriber<CauseSearchResult> resultCallback) {
        if (searchQuery == null) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            throw null;
        }
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "fields");
            throw null;
        }
        if (resultCallback == null) {
            Intrinsics.checkNotNullParameter(resultCallback, "subscriber");
            throw null;
        }
        CauseSearch causeSearch = searchCausesUseCase;
        // If categories, pinLocation or searchLocation is null, the expression check throws here
        // and prepare is never reached, so the subscriber hears nothing.
        List<Category> list = searchQuery.categories;
        Intrinsics.checkExpressionValueIsNotNull(list, "searchQuery.categories");
        Location location = searchQuery.pinLocation;
        Intrinsics.checkExpressionValueIsNotNull(location, "searchQuery.pinLocation");
        Location location2 = searchQuery.searchLocation;
        Intrinsics.checkExpressionValueIsNotNull(location2, "searchQuery.searchLocation");
        causeSearch.prepare(list, location2, location, searchQuery.radius, i, str2, searchQuery.includeClosed, searchQuery.includeHidden, str, z, resultCallback);
    }

    @Override
    public void getCause(String id, String str, boolean z, SingleSubscriber<Cause> subscriber) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // source may be null; forceRefresh is handed on as is, and the Cause arrives through the
        // subscriber.
        getCauseUseCase.prepare(id, str, z, subscriber);
    }

    @Override
    public void getCausesByUser(String userId, SingleSubscriber<List<Cause>> subscriber) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // The user's causes arrive as one list through the subscriber.
        getCausesUseCase.executeForUser(userId, subscriber);
    }

    @Override
    public Observable<List<Cause>> syncCauses(String userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        // userId is a field of the shared use case, and execute takes no argument, so it must be
        // set first; the last value assigned before execute is the one used. Each call also logs
        // at ERROR priority.
        SyncCausesUseCase syncCausesUseCase = this.syncCausesUseCase;
        syncCausesUseCase.userId = userId;
        Logger.log("SyncCauses ", Log.ERROR);
        // The Observable is returned for the caller to subscribe to; the check throws if execute
        // returns null.
        Observable<List<Cause>> requestedObservable = syncCausesUseCase.execute();
        Intrinsics.checkExpressionValueIsNotNull(requestedObservable, "syncCausesUseCase.execute(userId)");
        return requestedObservable;
    }

    @Override
    public void getCauseLegalNames(SingleSubscriber<List<String>> resultCallback) {
        if (resultCallback == null) {
            Intrinsics.checkNotNullParameter(resultCallback, "subscriber");
            throw null;
        }
        // The legal names come back as a list of strings through the subscriber.
        getCauseLegalNamesUseCase.execute(resultCallback);
    }

    @Override
    public void syncCauseLocation(Location location, SingleSubscriber<Void> resultCallback) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (resultCallback == null) {
            Intrinsics.checkNotNullParameter(resultCallback, "subscriber");
            throw null;
        }
        // The subscriber is typed Void, so only success or failure is reported.
        syncCauseLocationUseCase.updateLocation(location, resultCallback);
    }

    @Override
    public void clear() {
        // Create, update, search and legal-name lookups drop their pending requests. Delete keeps
        // no subscription: its subscriber ends with the request.
        createCauseUseCase.dispose();
        // The get, by-user, sync, location and read-method use cases are left untouched by this
        // call.
        updateCauseUseCase.dispose();
        searchCausesUseCase.dispose();
        getCauseLegalNamesUseCase.dispose();
    }
}
