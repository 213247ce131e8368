/*
 * Wraps the cloud OtpRepository from its provider in a new OtpRepositoryImpl on each get call,
 * yielding the app.otp.data repository type.
 */
package app.di.module;

import app.data.cloud.OtpRepository;
import app.otp.data.OtpRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpRepositoryFactory implements Factory {
   public final AppModule module;
   public final Provider<OtpRepository> apiClientProvider;

   public OtpRepositoryFactory(AppModule module, Provider<OtpRepository> apiClientProvider) {
      this.module = module;
      this.apiClientProvider = apiClientProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      OtpRepository apiClient = this.apiClientProvider.get();
      // The cloud client is fetched first; a null module then throws NullPointerException and no
      // repository is built.
      if (module == null) {
         throw null;
      }
      OtpRepositoryImpl repository = new OtpRepositoryImpl(apiClient);
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
