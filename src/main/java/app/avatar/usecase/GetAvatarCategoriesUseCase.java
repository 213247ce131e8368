package app.avatar.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

public final class GetAvatarCategoriesUseCase extends app.core.usecase.RxObservableUseCase<List<Category>> {
    public final AvatarCategoryRepository avatarCategoryRepository;
    /** The avatar type (people, business) whose categories the next run reads. */
    public String avatarType;

    /**
     * Both arguments must be non-null; a null one makes the constructor throw before anything is
     * stored.
     */
    public GetAvatarCategoriesUseCase(ThreadPoolExecutor executor, AvatarCategoryRepository avatarCategoryRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (avatarCategoryRepository == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryRepository, "avatarCategoryRepository");
            throw null;
        }
        this.avatarCategoryRepository = avatarCategoryRepository;
    }

    /** The categories a card of this avatar type can take; the subscriber hears them on the main thread. */
    public void execute(String avatarType, rx.Subscriber<? super List<Category>> subscriber) {
        this.avatarType = avatarType;
        subscriptions.add(execute().observeOn(app.core.usecase.RxSingleUseCase.mainThread()).subscribe(subscriber));
    }

    @Override
    public rx.Observable<List<Category>> buildUseCase() {
        return avatarCategoryRepository.getCategories(avatarType);
    }
}
