/*
 * Supplies a CauseProfilePicture built from a ThreadPoolExecutor, a MediaService and a
 * CauseRepository, each taken from its own provider. The constructor stores the providers. get()
 * draws one value from each, rejects a null module or value in a fixed order, then constructs a
 * new CauseProfilePicture, so every call returns a distinct object.
 */
package app.cause.di;

import app.cause.CauseProfilePicture;
import app.cause.CauseRepository;
import app.media.service.MediaService;
import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCauseUseCaseFactory implements Factory {
    public final CauseModule module;
    public final Provider<ThreadPoolExecutor> executor;
    public final Provider<MediaService> mediaManager;
    public final Provider<CauseRepository> causeRepository;

    public CreateCauseUseCaseFactory(CauseModule module, Provider<ThreadPoolExecutor> executor,
                                     Provider<MediaService> mediaManager, Provider<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.mediaManager = mediaManager;
        this.causeRepository = causeRepository;
    }

    /**
     * All three providers are called before any check runs, so each provider's work is done even
     * if get() then throws.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        MediaService mediaManager = this.mediaManager.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
        // Only the first null value is reported: with executor and mediaManager both null, the
        // message names executor. The throw null runs only if checkNotNullParameter returns.
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (mediaManager == null) {
            Intrinsics.checkNotNullParameter(mediaManager, "mediaManager");
            throw null;
        }
        if (causeRepository == null) {
            Intrinsics.checkNotNullParameter(causeRepository, "causeRepository");
            throw null;
        }
        CauseProfilePicture useCase = new CauseProfilePicture(executor, mediaManager, causeRepository);
        // A constructor result is never null, so this check passes and the use case is returned.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
