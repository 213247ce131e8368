/*
 * Supplies the metrics repository backed by the Retrofit client. The client provider is read
 * before the module null check, so that provider call happens even when get() then throws
 * NullPointerException.
 */
package app.di.cloud;

import app.metrics.cloud.MetricsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

/**
 * Each get() builds one new MetricsRepository (the metrics API) from the value the context provider gives.
 */
public final class RemoteDataSourceFactory implements Factory<MetricsRepository> {
  public final AppModule module;

  public final Provider<Retrofit> context;

  public RemoteDataSourceFactory(AppModule module, Provider<Retrofit> context) {
    this.module = module;
    this.context = context;
  }

  @Override public MetricsRepository get() {
    Retrofit client = context.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // The repository is built from the client alone, with no mapper involved, unlike the other
    // cloud repository factories here.
    MetricsRepository dataSource = new MetricsRepository(client);
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}
