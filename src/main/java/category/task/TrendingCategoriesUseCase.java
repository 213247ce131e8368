package category.task;

import app.user.repository.UserRepository;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;

import usecase.base.ThreadPoolUseCase;

/**
 * The categories of an entity trending around a location, for the current user. entity, location
 * and radius are held between subscribe and build, like the other category tasks.
 */
public final class TrendingCategoriesUseCase extends ThreadPoolUseCase<List<? extends Category>> {

    /** The number of categories asked for. */
    static final int COUNT = 10;

    public Entity entity;
    public Location location;
    public double radius;

    public final UserRepository dbAccessManager;
    public final CategoryRepository categoryRepository;

    public TrendingCategoriesUseCase(ThreadPoolExecutor executor, UserRepository dbAccessManager,
                                     CategoryRepository categoryRepository) {
        super(executor);
        this.dbAccessManager = dbAccessManager;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Single<List<Category>> buildUseCase() {
        return categoryRepository.getRecommendedEntityCategories(entity, dbAccessManager.getCurrentUser().userId,
                location, radius, COUNT);
    }

    public final void subscribeForTrendingCategories(Entity entity, Location location, double radius,
                                                     SingleSubscriber<List<Category>> subscriber) {
        this.entity = entity;
        this.location = location;
        this.radius = radius;
        super.execute(subscriber);
    }
}
