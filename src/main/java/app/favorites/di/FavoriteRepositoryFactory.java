/*
 * Assembles the repository-package FavoriteRepositoryImpl from twelve use-case providers and two
 * mapper providers. The constructor and the static create method only store the providers, and
 * nothing is resolved until get(). Each get() call pulls every provider once, in declaration
 * order, and passes the values positionally to a new FavoriteRepositoryImpl, so each call yields a
 * separate repository. Whether its use cases are shared with other objects depends only on what
 * the providers return. The provider names used here differ from the field names the repository
 * gives the same objects.
 */
package app.favorites.di;

import app.favorites.repository.FavoriteRepositoryImpl;
import app.favorites.usecase.AllFavoritesUseCase;
import app.favorites.usecase.DeleteFavoriteUseCase;
import app.favorites.usecase.FavoritesByEntityUseCase;
import app.favorites.usecase.FavoritesLoadUseCase;
import app.favorites.usecase.NullFavoriteListUseCase;
import app.favorites.usecase.NullFavoritesUseCase;
import app.favorites.usecase.ReplaceFavoritesUseCase;
import app.favorites.usecase.SaveFavoriteUseCase;
import app.favorites.usecase.SaveFavoriteWithEntityUseCase;
import app.favorites.usecase.SaveFavoritesUseCase;
import app.favorites.usecase.UnfavoriteUseCase;
import app.favorites.usecase.UnsupportedFavoritesUseCase;

import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Warnings are suppressed because Factory is implemented as a raw type and get() returns Object.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FavoriteRepositoryFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<SaveFavoritesUseCase> streamTaskProvider;

  public final Provider<ReplaceFavoritesUseCase> dispatchTaskProvider;

  public final Provider<SaveFavoriteWithEntityUseCase> executorTaskProvider;

  public final Provider<NullFavoriteListUseCase> refreshTaskProvider;

  public final Provider<NullFavoritesUseCase> queryTaskProvider;

  // UnsupportedFavoritesUseCase provider; its value becomes the repository's entityFavoriteFinder,
  // which serves lookups by entity and by key.
  public final Provider<UnsupportedFavoritesUseCase> syncTaskProvider;

  // AllFavoritesUseCase provider; its value reaches the repository's cachedFavoriteFactory
  // parameter and is stored as remoteDataSource, which backs fetchFavorites and getAllFavorites.
  public final Provider<AllFavoritesUseCase> flushTaskProvider;

  // FavoritesLoadUseCase provider; its value becomes remoteRequestDispatcher, which backs
  // fetchSyncedFavorites and getFavoritesSnapshot.
  public final Provider<FavoritesLoadUseCase> lookupTaskProvider;

  public final Provider<FavoritesByEntityUseCase> reportTaskProvider;

  public final Provider<UnfavoriteUseCase> importTaskProvider;

  // DeleteFavoriteUseCase provider; the repository's fetchEventFavorite executes it with a mapped
  // Event.
  public final Provider<DeleteFavoriteUseCase> batchTaskProvider;

  // SaveFavoriteUseCase provider; the repository's removeFavorite hands its work to this use case.
  public final Provider<SaveFavoriteUseCase> cleanupTaskProvider;

  // Supplies the mapper the repository uses to turn an Avatar into one Favorite or into a list of
  // them.
  public final Provider<Mapper<Avatar, Favorite>> avatarMapperProvider;

  public final Provider<Mapper<Event, Favorite>> eventMapperProvider;

  public FavoriteRepositoryFactory(ProvidersModule module,
      Provider<SaveFavoritesUseCase> streamTaskProvider,
      Provider<ReplaceFavoritesUseCase> dispatchTaskProvider,
      Provider<SaveFavoriteWithEntityUseCase> executorTaskProvider,
      Provider<NullFavoriteListUseCase> refreshTaskProvider,
      Provider<NullFavoritesUseCase> queryTaskProvider,
      Provider<UnsupportedFavoritesUseCase> syncTaskProvider,
      Provider<AllFavoritesUseCase> flushTaskProvider,
      Provider<FavoritesLoadUseCase> lookupTaskProvider,
      Provider<FavoritesByEntityUseCase> reportTaskProvider,
      Provider<UnfavoriteUseCase> importTaskProvider,
      Provider<DeleteFavoriteUseCase> batchTaskProvider,
      Provider<SaveFavoriteUseCase> cleanupTaskProvider,
      Provider<Mapper<Avatar, Favorite>> avatarMapperProvider,
      Provider<Mapper<Event, Favorite>> eventMapperProvider) {
    this.module = module;
    this.streamTaskProvider = streamTaskProvider;
    this.dispatchTaskProvider = dispatchTaskProvider;
    this.executorTaskProvider = executorTaskProvider;
    this.refreshTaskProvider = refreshTaskProvider;
    this.queryTaskProvider = queryTaskProvider;
    this.syncTaskProvider = syncTaskProvider;
    this.flushTaskProvider = flushTaskProvider;
    this.lookupTaskProvider = lookupTaskProvider;
    this.reportTaskProvider = reportTaskProvider;
    this.importTaskProvider = importTaskProvider;
    this.batchTaskProvider = batchTaskProvider;
    this.cleanupTaskProvider = cleanupTaskProvider;
    this.avatarMapperProvider = avatarMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
  }

  // Static entry point with the same parameter list as the constructor; it adds no checks or
  // caching.
  public static FavoriteRepositoryFactory create(ProvidersModule module,
      Provider<SaveFavoritesUseCase> streamTaskProvider,
      Provider<ReplaceFavoritesUseCase> dispatchTaskProvider,
      Provider<SaveFavoriteWithEntityUseCase> executorTaskProvider,
      Provider<NullFavoriteListUseCase> refreshTaskProvider,
      Provider<NullFavoritesUseCase> queryTaskProvider,
      Provider<UnsupportedFavoritesUseCase> syncTaskProvider,
      Provider<AllFavoritesUseCase> flushTaskProvider,
      Provider<FavoritesLoadUseCase> lookupTaskProvider,
      Provider<FavoritesByEntityUseCase> reportTaskProvider,
      Provider<UnfavoriteUseCase> importTaskProvider,
      Provider<DeleteFavoriteUseCase> batchTaskProvider,
      Provider<SaveFavoriteUseCase> cleanupTaskProvider,
      Provider<Mapper<Avatar, Favorite>> avatarMapperProvider,
      Provider<Mapper<Event, Favorite>> eventMapperProvider) {
    return new FavoriteRepositoryFactory(module, streamTaskProvider, dispatchTaskProvider, executorTaskProvider, refreshTaskProvider, queryTaskProvider, syncTaskProvider, flushTaskProvider, lookupTaskProvider, reportTaskProvider, importTaskProvider, batchTaskProvider, cleanupTaskProvider, avatarMapperProvider, eventMapperProvider);
  }

  @Override
  public Object get() {
    // Each provider is resolved once per get() call and in this order, so any side effects of the
    // providers happen in this sequence. The locals reuse the field names and shadow them, which
    // is why the fields are read through this.
    SaveFavoritesUseCase streamTaskProvider = this.streamTaskProvider.get();
    ReplaceFavoritesUseCase dispatchTaskProvider = this.dispatchTaskProvider.get();
    SaveFavoriteWithEntityUseCase executorTaskProvider = this.executorTaskProvider.get();
    NullFavoriteListUseCase refreshTaskProvider = this.refreshTaskProvider.get();
    NullFavoritesUseCase queryTaskProvider = this.queryTaskProvider.get();
    UnsupportedFavoritesUseCase syncTaskProvider = this.syncTaskProvider.get();
    AllFavoritesUseCase flushTaskProvider = this.flushTaskProvider.get();
    FavoritesLoadUseCase lookupTaskProvider = this.lookupTaskProvider.get();
    FavoritesByEntityUseCase reportTaskProvider = this.reportTaskProvider.get();
    UnfavoriteUseCase importTaskProvider = this.importTaskProvider.get();
    DeleteFavoriteUseCase batchTaskProvider = this.batchTaskProvider.get();
    SaveFavoriteUseCase cleanupTaskProvider = this.cleanupTaskProvider.get();
    Mapper<Avatar, Favorite> avatarMapperProvider = this.avatarMapperProvider.get();
    Mapper<Event, Favorite> eventMapperProvider = this.eventMapperProvider.get();
    // Arguments are positional and must follow the repository constructor's order, where
    // NullFavoriteListUseCase comes fourth and AllFavoritesUseCase seventh; that order differs
    // from the repository's field declaration order.
    FavoriteRepositoryImpl instance2 = new FavoriteRepositoryImpl(streamTaskProvider, dispatchTaskProvider, executorTaskProvider, refreshTaskProvider, queryTaskProvider, syncTaskProvider, flushTaskProvider, lookupTaskProvider, reportTaskProvider, importTaskProvider, batchTaskProvider, cleanupTaskProvider, avatarMapperProvider, eventMapperProvider);
    Preconditions.checkNotNull(instance2, "Cannot return null from a non-@Nullable @Provides method");
    return instance2;
  }

}
