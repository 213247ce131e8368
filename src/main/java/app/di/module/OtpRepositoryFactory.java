package app.di.module;

import app.data.repository3.OtpRepository;
import app.otp.data.OtpRepositoryImpl;

/**
 * Wraps the remote repository in an OtpRepositoryImpl. Its fetchOtp casts that repository to
 * OtpCloudRepository, so the provider must supply one.
 */
public final class OtpRepositoryFactory implements u.b.b {
   public final AppModule module;
   public final y.a.a<OtpRepository> apiClientProvider;

   public OtpRepositoryFactory(AppModule module, y.a.a<OtpRepository> apiClientProvider) {
      this.module = module;
      this.apiClientProvider = apiClientProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      OtpRepository apiClient = this.apiClientProvider.get();
      // The provider has already been asked. A null module then throws a NullPointerException.
      if (module == null) {
         throw null;
      }
      OtpRepositoryImpl repository = new OtpRepositoryImpl(apiClient);
      t.p.d.a.a.a(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
