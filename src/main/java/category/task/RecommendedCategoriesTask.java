/*
 * Loads recommended community categories near a location, using the executor passed to
 * ThreadPoolUseCase. subscribeForRecommendedCategories copies all request values into fields and
 * calls execute. buildUseCase reads them back to call getRecommendedCommunityCategories. As in the
 * other tasks, the fields belong to the instance, so a second subscribe call replaces the first
 * request.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

import usecase.base.ThreadPoolUseCase;

public final class RecommendedCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    /**
     * Required. buildUseCase throws if it is still null.
     */
    public Location location;

    /**
     * Kept as a double and forwarded without truncation.
     */
    public double radius;

    public int offset;

    public int size;

    public String community;

    /**
     * Optional. It is forwarded as the repository's userId argument.
     */
    public String communityId;

    /**
     * Optional. A null value makes the repository send a null avatar type.
     */
    public AvatarType avatarType;

    public final CategoryRepository categoryRepository;

    @Override
    public Single<List<Category>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        // communityId and avatarType are not checked here, so null values pass through.
        String currentCommunityId = this.communityId;

        AvatarType currentAvatarType = this.avatarType;

        Location currentLocation = this.location;
        if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
            throw null;
        }

        // Example: subscribe("c1", null, loc, 5.7, 20, 10, s, "x") leads to
        // getRecommendedCommunityCategories("c1", null, loc, 5.7, 20, 10, "x"). Here "c1" fills
        // the userId parameter.
        return repository.getRecommendedCommunityCategories(currentCommunityId, currentAvatarType, currentLocation, this.radius, this.offset, this.size, this.community);
    }

    public final void subscribeForRecommendedCategories(String communityId,
                                                        AvatarType avatarType,
                                                        Location location,
                                                        double radius,
                                                        int offset,
                                                        int size,
                                                        SingleSubscriber<List<Category>> subscriber,
                                                        String community) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Every field is written before execute so that buildUseCase uses this call's values.
        this.communityId = communityId;
        this.avatarType = avatarType;
        this.location = location;
        this.radius = radius;
        this.offset = offset;
        this.size = size;
        this.community = community;
        super.execute(subscriber);
    }

    public RecommendedCategoriesTask(ThreadPoolExecutor executor,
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
