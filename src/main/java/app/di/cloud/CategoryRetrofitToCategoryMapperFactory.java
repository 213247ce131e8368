/*
 * Supplies a new CategoryRetrofitToCategoryMapper on each get(), built with no arguments once the
 * module passes a null check.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofitToCategoryMapper;
import dagger.internal.Preconditions;

public final class CategoryRetrofitToCategoryMapperFactory implements Factory<CategoryRetrofitToCategoryMapper> {
    public final AppModule module;

    public CategoryRetrofitToCategoryMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CategoryRetrofitToCategoryMapper get() {
        // The module is only tested for null and never called; a null module throws before any
        // mapper is built.
        if (module == null) {
            throw new NullPointerException();
        }
        CategoryRetrofitToCategoryMapper mapper = new CategoryRetrofitToCategoryMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
