/*
 * Supplies a new CategoryToCategoryRetrofitMapper on each get(), built with no arguments once the
 * module is confirmed non-null.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryToCategoryRetrofitMapper;
import dagger.internal.Preconditions;

public final class CategoryToRetrofitMapperFactory implements Factory<CategoryToCategoryRetrofitMapper> {
    public final AppModule module;

    public CategoryToRetrofitMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CategoryToCategoryRetrofitMapper get() {
        // The module serves only as a null guard; a null value throws a message-less
        // NullPointerException.
        if (module == null) {
            throw new NullPointerException();
        }
        CategoryToCategoryRetrofitMapper mapper = new CategoryToCategoryRetrofitMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
