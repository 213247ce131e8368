/*
 * Dagger factory that builds a MappingRepository of Category domain models, backed by
 * SearchHistoryDao rows of type SearchHistoryEntry. Each get() call pulls the DAO and both mappers
 * from their providers and passes them to the static provideCategoryRepository, so every call
 * returns a new repository instance.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import app.search.cache.SearchHistoryDao;
import app.search.entity.SearchHistoryEntry;

import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRepositoryProvider implements Factory {
  /**
   * Only checked for null; none of its state is used to build the repository.
   */
  public final AppModule module;

  public final Provider<SearchHistoryDao> daoProvider;

  public final Provider<ModelMapper<SearchHistoryEntry, Category>> roomToDomainMapperProvider;

  public final Provider<ModelMapper<Category, SearchHistoryEntry>> domainToRoomMapperProvider;

  public CategoryRepositoryProvider(
      AppModule module,
      Provider<SearchHistoryDao> daoProvider,
      Provider<ModelMapper<SearchHistoryEntry, Category>> roomToDomainMapperProvider,
      Provider<ModelMapper<Category, SearchHistoryEntry>> domainToRoomMapperProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.roomToDomainMapperProvider = roomToDomainMapperProvider;
    this.domainToRoomMapperProvider = domainToRoomMapperProvider;
  }

  @Override
  public Object get() {
    return provideCategoryRepository(module, daoProvider.get(), roomToDomainMapperProvider.get(), domainToRoomMapperProvider.get());
  }

  public static MappingRepository<Category, SearchHistoryEntry> provideCategoryRepository(
      AppModule module, SearchHistoryDao dao,
      ModelMapper<SearchHistoryEntry, Category> roomToDomainMapper,
      ModelMapper<Category, SearchHistoryEntry> domainToRoomMapper) {
    if (module == null) {
      // throw null raises a NullPointerException, so a missing module fails here even though
      // nothing else reads it.
      throw null;
    }
    MappingRepository<Category, SearchHistoryEntry> repository =
        new MappingRepository<>(dao, roomToDomainMapper, domainToRoomMapper);
    // Throws NullPointerException with this message if the value is null; a freshly constructed
    // object is never null, so this check cannot fire here.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
