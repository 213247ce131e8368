/*
 * Builds a CategoryRepository for the Dagger graph from a category MappingRepository and an
 * AvatarCategoryDao, each pulled from its Provider on every get call. The AppModule is held only
 * so that get can refuse to build when it is null.
 */
package app.di.local;

import app.avatar.category.entity.AvatarCategoryEntity;
import app.avatar.category.repository.CategoryRepository;
import app.category.dao.AvatarCategoryDao;
import app.data.repository.MappingRepository;
import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Category, AvatarCategoryEntity>> categoryRepositoryProvider;
    public final Provider<AvatarCategoryDao> categoryEntityDaoProvider;

    public CategoryDataSourceFactory(AppModule module, Provider<MappingRepository<Category, AvatarCategoryEntity>> categoryRepositoryProvider, Provider<AvatarCategoryDao> categoryEntityDaoProvider) {
        this.module = module;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.categoryEntityDaoProvider = categoryEntityDaoProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module check, so their get calls still run, and
        // any of their failures surface, even when the module is null.
        MappingRepository<Category, AvatarCategoryEntity> mappingRepository = this.categoryRepositoryProvider.get();
        AvatarCategoryDao avatarCategoryDao = this.categoryEntityDaoProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // The constructor takes the repository first, then the DAO.
            CategoryRepository categoryRepository = new CategoryRepository(mappingRepository, avatarCategoryDao);
            Preconditions.checkNotNull(categoryRepository, "Cannot return null from a non-@Nullable @Provides method");
            return categoryRepository;
        }
        throw null;
    }
}
