/*
 * Supplies a CauseDetails use case built from a ThreadPoolExecutor, a UserRepository and a
 * CauseRepository. The constructor stores their providers. get() draws one value from each, checks
 * the module and the three values for null in declaration order, and returns a newly constructed
 * CauseDetails on every call.
 */
package app.cause.di;

import app.cause.CauseDetails;
import app.cause.CauseRepository;
import app.user.repository.UserRepository;
import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class GetCauseUseCaseFactory implements Factory {
    public final CauseModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<UserRepository> dbAccessManager;
    public final Provider<CauseRepository> causeRepository;

    /**
     * Providers are stored as given; a null one causes NullPointerException only when get() calls
     * it.
     */
    public GetCauseUseCaseFactory(CauseModule module, Provider<ThreadPoolExecutor> executor,
                                  Provider<UserRepository> dbAccessManager,
                                  Provider<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.dbAccessManager = dbAccessManager;
        this.causeRepository = causeRepository;
    }

    /**
     * All providers are called first and checked afterwards, so a provider runs even if an
     * earlier-listed value later turns out null.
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
        // The UserRepository is held in the field dbAccessManager, and the exception message uses
        // that name. With both it and causeRepository null, only dbAccessManager is reported.
        if (dbAccessManager == null) {
            Intrinsics.checkNotNullParameter(dbAccessManager, "dbAccessManager");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        CauseDetails useCase = new CauseDetails(executor, dbAccessManager, causeRepository);
        // Never null after a constructor call, so the check passes and the use case is returned.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
