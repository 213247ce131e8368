/*
 * Use case that hands its executor to AsyncUseCase and supplies the Single for that base class by
 * asking the repository for AdditionalInfo. Both constructor arguments must be non-null.
 */
package app.additionalinfo.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.core.usecase.AsyncUseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public final class GetAdditionalInfoUseCase extends AsyncUseCase<AdditionalInfo> {

    public final AdditionalInfoRepository repository;

    public GetAdditionalInfoUseCase(
            ThreadPoolExecutor threadPoolExecutor, AdditionalInfoRepository repository) {
        // Java requires super to run first, so the executor reaches the base class before it is
        // null-checked.
        super(threadPoolExecutor);
        if (threadPoolExecutor == null) {
            Intrinsics.checkNotNullParameter(threadPoolExecutor, "threadPoolExecutor");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    @Override
    public Single<AdditionalInfo> buildObservable() {
        // A new Single is requested from the repository on each build, and this class caches no
        // result.
        return repository.getAdditionalInfo();
    }
}
