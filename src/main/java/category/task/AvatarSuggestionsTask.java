/*
 * Fetches avatar search suggestions for a community near a location, using the executor passed to
 * ThreadPoolUseCase. subscribeForAvatarSuggestions stores its arguments in fields and then calls
 * execute. buildUseCase reads those fields to ask the repository for suggestions. Because the
 * request lives in shared mutable fields, a later subscribe call replaces the values of an earlier
 * one.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;

import usecase.base.ThreadPoolUseCase;

public final class AvatarSuggestionsTask extends ThreadPoolUseCase<List<? extends AvatarSearchSuggestion>> {

    /**
     * Null until the first subscribe call. buildUseCase throws if it is still null.
     */
    public Location location;

    /**
     * Optional. A null value is passed through, and the repository then sends null as the avatar
     * type.
     */
    public AvatarType avatarType;

    public String communityId;

    public final CategoryRepository categoryRepository;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming communityId or location if
     * either field is unset, so it depends on subscribeForAvatarSuggestions having run first.
     */
    @Override
    public Single<List<AvatarSearchSuggestion>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        String currentCommunityId = this.communityId;
        if (currentCommunityId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communityId");
            throw null;
        }

        Location currentLocation = this.location;
        if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
            throw null;
        }

        return repository.getAvatarSuggestions(currentCommunityId, currentLocation, this.avatarType);
    }

    public final void subscribeForAvatarSuggestions(String communityId,
                                                    Location location,
                                                    AvatarType avatarType,
                                                    SingleSubscriber<List<AvatarSearchSuggestion>> subscriber) {
        if (communityId == null) {
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // The fields are written before execute so that buildUseCase sees this call's values, not
        // the previous call's.
        this.communityId = communityId;
        this.location = location;
        this.avatarType = avatarType;
        super.execute(subscriber);
    }

    /**
     * The executor goes to the superclass constructor before its null check runs here.
     */
    public AvatarSuggestionsTask(ThreadPoolExecutor executor,
                                 CategoryRepository categoryRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
        this.categoryRepository = categoryRepository;
    }
}
