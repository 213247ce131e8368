/*
 * Supplies a new OtpRepository on each get(), from a Retrofit value, an Otp-to-OtpRequestBody
 * mapper for outgoing data and an OtpResponseBody-to-Otp mapper for replies. Each call asks all
 * three providers first, then requires the module to be non-null. The module itself is never
 * passed to the repository.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.core.main.data.mapping.cloud.otp.OtpRepository;
import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpRepositoryFactory implements Factory {

    public final AppModule module;
    /**
     * Yields the Retrofit value that is passed first to OtpRepository.
     */
    public final Provider<Retrofit> serviceProvider;
    public final Provider<Mapper<Otp, OtpRequestBody>> otpRequestMapperProvider;
    public final Provider<Mapper<OtpResponseBody, Otp>> otpResponseMapperProvider;

    public OtpRepositoryFactory(AppModule module, Provider<Retrofit> serviceProvider, Provider<Mapper<Otp, OtpRequestBody>> otpRequestMapperProvider, Provider<Mapper<OtpResponseBody, Otp>> otpResponseMapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.otpRequestMapperProvider = otpRequestMapperProvider;
        this.otpResponseMapperProvider = otpResponseMapperProvider;
    }

    @Override
    public Object get() {
        // A local copy of the field, used only for the null check below.
        AppModule module = this.module;
        Retrofit service = serviceProvider.get();
        Mapper<Otp, OtpRequestBody> otpRequestMapper = otpRequestMapperProvider.get();
        Mapper<OtpResponseBody, Otp> otpResponseMapper = otpResponseMapperProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // The Retrofit value goes first, then the request mapper, then the response mapper, as
        // fetched above.
        OtpRepository repository = new OtpRepository(service, otpRequestMapper, otpResponseMapper);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
