/*
 * Supplies a PlaceholderCauseUseCase built from a ThreadPoolExecutor and a CauseRepository. get()
 * pulls both values from their providers, throws on a null module or value, and constructs a fresh
 * use case on each call.
 */
package app.cause.di;

import app.cause.CauseRepository;
import app.cause.PlaceholderCauseUseCase;
import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class GetMyCausesUseCaseFactory implements Factory {
    public final CauseModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<CauseRepository> causeRepository;

    public GetMyCausesUseCaseFactory(CauseModule module, Provider<ThreadPoolExecutor> executor,
                                     Provider<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.causeRepository = causeRepository;
    }

    /**
     * Both providers run before the module is checked, so their side effects happen even when the
     * module is null.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
        // executor is validated before causeRepository, so when both are null only executor is
        // named. The throw null runs only if checkNotNullParameter returns.
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        PlaceholderCauseUseCase useCase = new PlaceholderCauseUseCase(executor, causeRepository);
        // Passes always, since the value is a newly constructed object.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
