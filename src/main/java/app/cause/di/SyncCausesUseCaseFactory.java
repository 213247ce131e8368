/*
 * Supplies a SyncCausesUseCase from a ThreadPoolExecutor and a CauseRepository. get() pulls both
 * values from their providers, rejects a null module or value, and constructs a new use case on
 * every call.
 */
package app.cause.di;

import app.cause.CauseRepository;
import app.cause.SyncCausesUseCase;
import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCausesUseCaseFactory implements Factory {
    public final CauseModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<CauseRepository> causeRepository;

    /**
     * Providers are stored without checks; a null one fails with NullPointerException only inside
     * get().
     */
    public SyncCausesUseCaseFactory(CauseModule module, Provider<ThreadPoolExecutor> executor,
                                    Provider<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.causeRepository = causeRepository;
    }

    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
        // executor is checked before causeRepository, so when both are null the message names
        // executor. The throw null runs only if checkNotNullParameter returns.
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        SyncCausesUseCase useCase = new SyncCausesUseCase(executor, causeRepository);
        // Always passes, since a constructor never returns null.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
