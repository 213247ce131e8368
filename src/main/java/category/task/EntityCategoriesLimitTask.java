/*
 * Reads up to limit categories of an entity's type from the repository, using the executor passed
 * to ThreadPoolUseCase. subscribeForEntityCategoriesLimit stores entity and limit and calls
 * execute. buildUseCase reads them to call getEntityCategoriesLimit. A later subscribe call on the
 * same instance replaces the stored request.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;

import usecase.base.ThreadPoolUseCase;

public final class EntityCategoriesLimitTask extends ThreadPoolUseCase<List<? extends Category>> {

    public Entity entity;

    /**
     * Defaults to 0 until a subscribe call sets it. It is not range-checked before being
     * forwarded.
     */
    public int limit;

    public final CategoryRepository categoryRepository;

    /**
     * Throws UninitializedPropertyAccessException naming entity if no subscribe call has stored
     * one yet.
     */
    @Override
    public Single<List<Category>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        Entity currentEntity = this.entity;
        if (currentEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entity");
            throw null;
        }

        return repository.getEntityCategoriesLimit(currentEntity, this.limit);
    }

    public final void subscribeForEntityCategoriesLimit(Entity entity,
                                                        int limit,
                                                        SingleSubscriber<List<Category>> subscriber) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Stored before execute so that buildUseCase reads this call's entity and limit.
        this.entity = entity;
        this.limit = limit;
        super.execute(subscriber);
    }

    public EntityCategoriesLimitTask(ThreadPoolExecutor executor,
                                     CategoryRepository repository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.categoryRepository = repository;
    }
}
