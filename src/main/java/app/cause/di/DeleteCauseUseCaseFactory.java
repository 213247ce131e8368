package app.cause.di;

import app.cause.CauseRepository;
import app.cause.DeleteCauseUseCase;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the DeleteCauseUseCase from an executor and the cause repository.
 */
public final class DeleteCauseUseCaseFactory implements u.b.b {
    public final CauseModule module;
    public final y.a.a<ThreadPoolExecutor> executor;
    public final y.a.a<CauseRepository> causeRepository;

    public DeleteCauseUseCaseFactory(CauseModule module, y.a.a<ThreadPoolExecutor> executor,
                                     y.a.a<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.causeRepository = causeRepository;
    }

    /**
     * Both providers are read before the checks. A null executor is reported before a null
     * repository. Each call builds a new instance.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        DeleteCauseUseCase useCase = new DeleteCauseUseCase(executor, causeRepository);
        t.p.d.a.a.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
