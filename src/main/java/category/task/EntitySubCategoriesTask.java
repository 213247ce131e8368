/*
 * Loads the sub-categories of an entity from the cloud by its path, using the executor passed to
 * ThreadPoolUseCase. subscribeForEntitySubCategories stores the entity and calls execute, and
 * buildUseCase reads the stored entity to call getEntitySubCategories. The entity field is shared,
 * so a newer subscribe call replaces an older one.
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

public final class EntitySubCategoriesTask extends ThreadPoolUseCase<List<? extends Category>> {

    public Entity entity;

    public final CategoryRepository categoryRepository;

    public final void subscribeForEntitySubCategories(Entity entity,
                                                      SingleSubscriber<List<Category>> subscriber) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Set before execute so that buildUseCase reads this entity.
        this.entity = entity;
        super.execute(subscriber);
    }

    @Override
    public Single<List<Category>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        Entity currentEntity = this.entity;
        // If no entity has been stored yet, this throws UninitializedPropertyAccessException
        // naming entity.
        if (currentEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entity");
            throw null;
        }
        return repository.getEntitySubCategories(currentEntity);
    }

    public EntitySubCategoriesTask(ThreadPoolExecutor executor,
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
