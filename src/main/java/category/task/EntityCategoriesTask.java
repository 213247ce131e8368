/*
 * Loads an entity's categories from the cloud, optionally filtered, using the executor passed to
 * ThreadPoolUseCase. subscribeForEntityCategories saves entity and filters into fields and calls
 * execute. buildUseCase reads those fields to call getEntityCategories. Each subscribe call
 * overwrites the request held by the instance.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;

import usecase.base.ThreadPoolUseCase;

public final class EntityCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    public Entity entity;

    /**
     * Optional map from filter key to allowed values. It may be null and is forwarded unchanged.
     */
    public HashMap<String, String[]> filters;

    public final CategoryRepository categoryRepository;

    public final void subscribeForEntityCategories(Entity entity, HashMap<String, String[]> filters,
                                                   SingleSubscriber<List<Category>> subscriber) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Fields are set before execute so that buildUseCase sees this request.
        this.entity = entity;
        this.filters = filters;
        super.execute(subscriber);
    }

    @Override
    public Single<List<Category>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        Entity currentEntity = this.entity;
        // Guards against building before any subscribe call by throwing
        // UninitializedPropertyAccessException naming entity.
        if (currentEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entity");
            throw null;
        }

        return repository.getEntityCategories(currentEntity, this.filters);
    }

    public EntityCategoriesTask(ThreadPoolExecutor executor,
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
