/*
 * Builds a new AddressTask on each get() call, pairing the shared-style executor provider with an
 * AddressDataSource provider. The module is only null-checked. Through the raw Factory type the
 * task comes back as Object, so the caller must cast it.
 */
package app.di.factory;

import app.domain.tasks.AddressDataSource;
import app.domain.tasks.AddressTask;

import dagger.internal.Factory;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class OtpVerifyTaskFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<AddressDataSource> verifyProvider;

  public OtpVerifyTaskFactory(ProvidersModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<AddressDataSource> verifyProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.verifyProvider = verifyProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    AddressDataSource dataSource = verifyProvider.get();
    // The providers are read first, so a null module fails here only after both get() calls have
    // run.
    if (module == null) {
      throw null;
    }
    AddressTask task = new AddressTask(executor, dataSource);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
