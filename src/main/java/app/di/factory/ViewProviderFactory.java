/*
 * Builds a MediaRepositoryImpl from a MediaDao and a repository provider. get resolves both
 * providers, checks the module and constructs the result itself, with no static helper in between;
 * each call creates a new instance.
 */
package app.di.factory;

import app.avatar.loader.MediaRepositoryImpl;
import app.data.dao.MediaDao;
import app.data.cloud.MediaRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Uses app.data.cloud.MediaRepository, not the app.media.detach type that the task factories
 * use.
 */
public final class ViewProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<MediaRepository> configProvider;

  public final Provider<MediaDao> storeProvider;

  public ViewProviderFactory(AppModule module, Provider<MediaRepository> configProvider,
      Provider<MediaDao> storeProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved before the module check, so a null module is detected only after
    // these lookups.
    MediaRepository config = configProvider.get();
    MediaDao store = storeProvider.get();
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // The constructor takes the store before the config, the reverse of the order in which they
    // are fetched above.
    MediaRepositoryImpl view = new MediaRepositoryImpl(store, config);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
