/*
 * Dagger factory that builds a new CauseMonitor on each get from a Context and a CauseRepository.
 */
package app.di;

import android.content.Context;

import app.cause.repository.CauseRepository;
import app.locationsync.causes.CauseMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocationStoreFactory implements Factory<CauseMonitor> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CauseRepository> cacheProvider;

  public LocationStoreFactory(AppModule module, Provider<Context> contextProvider,
      Provider<CauseRepository> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * The context and cache providers are resolved first; a null module then throws
   * NullPointerException and no monitor is created.
   */
  @Override
  public CauseMonitor get() {
    AppModule module = this.module;
    Context context = contextProvider.get();
    CauseRepository cache = cacheProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CauseMonitor monitor = new CauseMonitor(context, cache);
    // The monitor comes from a constructor call, so it is never null here.
    Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    return monitor;
  }
}
