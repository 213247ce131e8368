package app.di.factories3;

import app.mapping.cloud.remote.source.RemoteDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds one new RemoteDataSource from the value the context provider gives.
 */
public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
  public final AppModule module;

  public final Provider<f0.o> context;

  public RemoteDataSourceFactory(AppModule module, Provider<f0.o> context) {
    this.module = module;
    this.context = context;
  }

  @Override public RemoteDataSource get() {
    // Taken before the module check, so the provider runs even if get() throws.
    f0.o client = context.get();
    if (module == null) {
      throw new NullPointerException();
    }
    RemoteDataSource dataSource = new RemoteDataSource(client);
    t.p.d.a.a.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
