/*
 * Use case over an AvatarRepository: the constructor passes the executor to the UseCase base class
 * and keeps the repository in a public final field.
 */
package app.domain.repository;

import kotlin.jvm.internal.Intrinsics;

import app.core.usecase.UseCase;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

public final class AvatarsFetcher extends UseCase<List<? extends Avatar>> {

    public final AvatarRepository avatarRepository;

    public AvatarsFetcher(final ThreadPoolExecutor threadPoolExecutor,
                          final AvatarRepository avatarRepository) {
        super(threadPoolExecutor);
        // Java runs super first, so a null executor reaches the base constructor before this check
        // throws NullPointerException.
        if (threadPoolExecutor == null) {
            Intrinsics.checkNotNullParameter(threadPoolExecutor, "threadPoolExecutor");
            throw null;
        }
        // A null repository is rejected before the field is assigned.
        if (avatarRepository == null) {
            Intrinsics.checkNotNullParameter(avatarRepository, "avatarRepository");
            throw null;
        }
        this.avatarRepository = avatarRepository;
    }

    @Override
    public Single<List<? extends Avatar>> buildSource() {
        Intrinsics.throwUninitializedPropertyAccessException("userId");
        throw null;
    }
}
