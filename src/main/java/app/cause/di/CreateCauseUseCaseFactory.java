package app.cause.di;

import app.cause.CauseProfilePicture;
import app.cause.CauseRepository;
import app.media.service.MediaService;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the CauseProfilePicture that CauseUseCasesFactory holds as createCauseUseCase, from an
 * executor, a media service and the cause repository.
 */
public final class CreateCauseUseCaseFactory implements u.b.b {
    public final CauseModule module;
    public final y.a.a<ThreadPoolExecutor> executor;
    public final y.a.a<MediaService> mediaManager;
    public final y.a.a<CauseRepository> causeRepository;

    public CreateCauseUseCaseFactory(CauseModule module, y.a.a<ThreadPoolExecutor> executor,
                                     y.a.a<MediaService> mediaManager, y.a.a<CauseRepository> causeRepository) {
        this.module = module;
        this.executor = executor;
        this.mediaManager = mediaManager;
        this.causeRepository = causeRepository;
    }

    /**
     * All three providers are read before any check. A null value is named by its field, and throw
     * null then raises a NullPointerException. Each call builds a new instance.
     */
    @Override public Object get() {
        CauseModule module = this.module;
        ThreadPoolExecutor executor = this.executor.get();
        MediaService mediaManager = this.mediaManager.get();
        CauseRepository causeRepository = this.causeRepository.get();
        if (module == null) {
            throw null;
        }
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
        t.p.d.a.a.a(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
