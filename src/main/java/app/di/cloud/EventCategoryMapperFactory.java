/*
 * Pairs an instance get() with a static create() that holds all the logic. create() null-checks
 * the module and returns a new EventCategoryMapper, typed as a mapper from EventCategoryRetrofit
 * to Category. That return type lets it be supplied wherever such a mapper is asked for.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.mapper.category.convert.EventCategoryMapper;
import dagger.internal.Factory;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;
import dagger.internal.Preconditions;

public final class EventCategoryMapperFactory implements Factory<Mapper<EventCategoryRetrofit, Category>> {
    public final AppModule module;

    public EventCategoryMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Mapper<EventCategoryRetrofit, Category> get() {
        // Delegates to create(), so the static and instance paths always behave the same.
        return create(module);
    }

    /**
     * Usable without a Factory instance; the module is required non-null but nothing is read from
     * it.
     */
    public static Mapper<EventCategoryRetrofit, Category> create(AppModule module) {
        if (module == null) {
            throw new NullPointerException();
        }
        EventCategoryMapper mapper = new EventCategoryMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
