/*
 * Builds the MappingRepository linking HelpDao rows of AvatarCategoryHelp to Category domain
 * objects, the repository type the CategoryCache binding in this package consumes. The static
 * provideSubCategoryRepository does the construction, and get only resolves the DAO and both
 * mappers from their Providers and hands them over.
 */
package app.di.local;

import app.avatar.category.help.dao.HelpDao;
import app.avatar.help.entity.AvatarCategoryHelp;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubCategoryRepositoryFactory implements Factory {
    public final AppModule module;
    public final Provider<HelpDao> subCategoryDaoProvider;
    public final Provider<ModelMapper<AvatarCategoryHelp, Category>> subCategoryToDomainMapperProvider;
    public final Provider<ModelMapper<Category, AvatarCategoryHelp>> domainToSubCategoryMapperProvider;

    public SubCategoryRepositoryFactory(AppModule module, Provider<HelpDao> subCategoryDaoProvider, Provider<ModelMapper<AvatarCategoryHelp, Category>> subCategoryToDomainMapperProvider, Provider<ModelMapper<Category, AvatarCategoryHelp>> domainToSubCategoryMapperProvider) {
        this.module = module;
        this.subCategoryDaoProvider = subCategoryDaoProvider;
        this.subCategoryToDomainMapperProvider = subCategoryToDomainMapperProvider;
        this.domainToSubCategoryMapperProvider = domainToSubCategoryMapperProvider;
    }

    /**
     * Requires a non-null AppModule and otherwise throws a NullPointerException. Arguments pass
     * straight through in the order DAO, to-domain mapper, to-subcategory mapper, with no null
     * checks of their own.
     */
    public static MappingRepository<Category, AvatarCategoryHelp> provideSubCategoryRepository(AppModule instance, HelpDao subCategoryDao, ModelMapper<AvatarCategoryHelp, Category> subCategoryToDomainMapper, ModelMapper<Category, AvatarCategoryHelp> domainToSubCategoryMapper) {
        if (instance != null) {
            // The raw MappingRepository drops the generic types, and the method's declared return
            // type restores them by unchecked conversion.
            MappingRepository mappingRepository = new MappingRepository(subCategoryDao, subCategoryToDomainMapper, domainToSubCategoryMapper);
            Preconditions.checkNotNull(mappingRepository, "Cannot return null from a non-@Nullable @Provides method");
            return mappingRepository;
        }
        throw null;
    }

    @Override
    public Object get() {
        // Providers are called left to right, starting with the DAO.
        return provideSubCategoryRepository(this.module, this.subCategoryDaoProvider.get(), this.subCategoryToDomainMapperProvider.get(), this.domainToSubCategoryMapperProvider.get());
    }
}
