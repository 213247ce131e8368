/*
 * Supplies a CauseSearch use case that needs five collaborators: a ThreadPoolExecutor, an
 * AvatarUtil, a UserRepository, a CauseRepository and a CategoryRepository from the category.task
 * package. The constructor stores their providers unchanged. get() draws one value from every
 * provider, checks the module and each value for null in declaration order, and passes the five
 * values to a new CauseSearch in that same order, so each call returns a distinct object.
 */
package app.cause.di;

import category.task.CategoryRepository;
import app.cause.CauseRepository;
import app.cause.CauseSearch;
import app.data.util.AvatarUtil;
import app.user.repository.UserRepository;
import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCausesUseCaseFactory implements Factory {
    public final CauseModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<AvatarUtil> avatarUtil;
    public final Provider<UserRepository> dbAccessManager;
    public final Provider<CauseRepository> causeRepository;
    public final Provider<CategoryRepository> categoryRepository;

    /**
     * None of the five providers is checked here; a null provider makes get() fail with
     * NullPointerException when it is called.
     */
    public SearchCausesUseCaseFactory(CauseModule module, Provider<ThreadPoolExecutor> executor,
                                      Provider<AvatarUtil> avatarUtil, Provider<UserRepository> dbAccessManager,
                                      Provider<CauseRepository> causeRepository,
                                      Provider<CategoryRepository> categoryRepository) {
        this.module = module;
        this.executor = executor;
        this.avatarUtil = avatarUtil;
        this.dbAccessManager = dbAccessManager;
        this.causeRepository = causeRepository;
        this.categoryRepository = categoryRepository;
    }

    /**
     * All five providers are called before any check runs, so a failure in the module check still
     * leaves every provider's work done.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        AvatarUtil avatarUtil = this.avatarUtil.get();
        UserRepository dbAccessManager = this.dbAccessManager.get();
        CauseRepository causeRepository = this.causeRepository.get();
        CategoryRepository categoryRepository = this.categoryRepository.get();
        // A null module throws NullPointerException, even though the module is not handed to
        // CauseSearch.
        if (module == null) {
            throw null;
        }
        // Checks stop at the first null value: if avatarUtil and categoryRepository were both
        // null, the message would name avatarUtil. Each throw null runs only if
        // checkNotNullParameter returns.
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (avatarUtil == null) {
            Intrinsics.checkNotNullParameter(avatarUtil, "avatarUtil");
            throw null;
        }
        // The UserRepository is held in dbAccessManager, and the exception message uses that field
        // name.
        if (dbAccessManager == null) {
            Intrinsics.checkNotNullParameter(dbAccessManager, "dbAccessManager");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
        // Argument order matches the field order: executor, avatarUtil, dbAccessManager,
        // causeRepository, categoryRepository.
        CauseSearch useCase = new CauseSearch(executor, avatarUtil, dbAccessManager, causeRepository, categoryRepository);
        // A constructor result is never null, so this check passes and the search use case is
        // returned.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
