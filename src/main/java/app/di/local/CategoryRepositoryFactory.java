/*
 * Builds the MappingRepository that links AvatarCategoryDao rows to Category domain objects from a
 * DAO and one mapper for each direction, all drawn from Providers on each get call. A new
 * repository is made per call, guarded by the AppModule being non-null.
 */
package app.di.local;

import app.avatar.category.entity.AvatarCategoryEntity;
import app.category.dao.AvatarCategoryDao;
import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRepositoryFactory implements Factory {
    public final AppModule module;
    public final Provider<AvatarCategoryDao> categoryDaoProvider;
    public final Provider<ModelMapper<AvatarCategoryEntity, Category>> categoryToDomainMapperProvider;
    public final Provider<ModelMapper<Category, AvatarCategoryEntity>> categoryToEntityMapperProvider;

    public CategoryRepositoryFactory(AppModule module, Provider<AvatarCategoryDao> categoryDaoProvider, Provider<ModelMapper<AvatarCategoryEntity, Category>> categoryToDomainMapperProvider, Provider<ModelMapper<Category, AvatarCategoryEntity>> categoryToEntityMapperProvider) {
        this.module = module;
        this.categoryDaoProvider = categoryDaoProvider;
        this.categoryToDomainMapperProvider = categoryToDomainMapperProvider;
        this.categoryToEntityMapperProvider = categoryToEntityMapperProvider;
    }

    @Override
    public Object get() {
        AvatarCategoryDao avatarCategoryDao = this.categoryDaoProvider.get();
        // The mappers are held as raw ModelMapper so they fit the raw MappingRepository
        // constructor; their generic types are enforced only by the provider fields.
        ModelMapper modelMapper = this.categoryToDomainMapperProvider.get();
        ModelMapper modelMapper2 = this.categoryToEntityMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // Argument order is DAO, entity-to-domain mapper, then domain-to-entity mapper;
            // swapping the two mappers would still compile because of the raw types.
            MappingRepository mappingRepository = new MappingRepository(avatarCategoryDao, modelMapper, modelMapper2);
            Preconditions.checkNotNull(mappingRepository, "Cannot return null from a non-@Nullable @Provides method");
            return mappingRepository;
        }
        throw null;
    }
}
