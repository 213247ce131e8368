package app.avatar.usecase;

import a0.t.d.i;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

public final class GetAvatarCategoriesUseCase extends t.b.a.a.a.e<List<Category>> {
    public final AvatarCategoryRepository avatarCategoryRepository;

    /**
     * Both arguments must be non-null; a null one makes the constructor throw before anything is
     * stored.
     */
    public GetAvatarCategoriesUseCase(ThreadPoolExecutor executor, AvatarCategoryRepository avatarCategoryRepository) {
        super(executor);
        if (executor == null) {
            i.a("executor");
            throw null;
        }
        if (avatarCategoryRepository == null) {
            i.a("avatarCategoryRepository");
            throw null;
        }
        this.avatarCategoryRepository = avatarCategoryRepository;
    }

    @Override
    public g0.o<List<Category>> a() {
        i.b();
        throw null;
    }
}
