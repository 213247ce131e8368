/*
 * Provides the CategoryCache binding as a HelpRepository built from a MappingRepository of
 * Category to AvatarCategoryHelp and a HelpDao. The Factory get method resolves both providers and
 * delegates to the static provideCategoryProvider, which callers can also use directly with
 * instances they already hold.
 */
package app.di.local;

import app.avatar.category.help.dao.HelpDao;
import app.avatar.category.help.repository.HelpRepository;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.data.dao.CategoryCache;
import app.data.repository.MappingRepository;
import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryProviderFactory implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Category, AvatarCategoryHelp>> subCategoryRepositoryProvider;
    public final Provider<HelpDao> subCategoryDaoProvider;

    public CategoryProviderFactory(AppModule module, Provider<MappingRepository<Category, AvatarCategoryHelp>> subCategoryRepositoryProvider, Provider<HelpDao> subCategoryDaoProvider) {
        this.module = module;
        this.subCategoryRepositoryProvider = subCategoryRepositoryProvider;
        this.subCategoryDaoProvider = subCategoryDaoProvider;
    }

    /**
     * Needs a non-null AppModule and throws a NullPointerException when it is null. The repository
     * and DAO arguments are passed to HelpRepository as given, without checks here.
     */
    public static CategoryCache provideCategoryProvider(AppModule instance, MappingRepository<Category, AvatarCategoryHelp> subCategoryRepository, HelpDao subCategoryDao) {
        if (instance != null) {
            HelpRepository helpRepository = new HelpRepository(subCategoryRepository, subCategoryDao);
            Preconditions.checkNotNull(helpRepository, "Cannot return null from a non-@Nullable @Provides method");
            return helpRepository;
        }
        throw null;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the repository provider runs before the DAO
        // provider.
        return provideCategoryProvider(this.module, this.subCategoryRepositoryProvider.get(), this.subCategoryDaoProvider.get());
    }
}
