package app.cause.di;

import app.cause.CauseDetails;
import app.cause.CauseRepository;
import app.user.repository.UserRepository;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the CauseDetails that CauseUseCasesFactory holds as getCauseUseCase, from an executor, a
 * database access manager and the cause repository.
 */
public final class GetCauseUseCaseFactory implements u.b.b {
    public final CauseModule module;
    public final y.a.a<ThreadPoolExecutor> executor;
    public final y.a.a<UserRepository> dbAccessManager;
    public final y.a.a<CauseRepository> causeRepository;

    public GetCauseUseCaseFactory(CauseModule module, y.a.a<ThreadPoolExecutor> executor,
                                  y.a.a<UserRepository> dbAccessManager,
                                  y.a.a<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.dbAccessManager = dbAccessManager;
        this.causeRepository = causeRepository;
    }

    /**
     * All three providers are read before any check. The checks run executor, dbAccessManager,
     * causeRepository, so only the first null value is named. Each call builds a new instance.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        UserRepository dbAccessManager = this.dbAccessManager.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (dbAccessManager == null) {
            Intrinsics.checkNotNullParameter(dbAccessManager, "dbAccessManager");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        CauseDetails useCase = new CauseDetails(executor, dbAccessManager, causeRepository);
        t.p.d.a.a.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
