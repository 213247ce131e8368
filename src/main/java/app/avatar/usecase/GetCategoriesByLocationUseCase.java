/*
 * Category use case built on the executor-based RxObservableUseCase, taking a location manager and
 * a category repository. The constructor rejects a null for any of its three arguments. Each check
 * raises the Kotlin null-parameter exception named after that argument. The executor reaches the
 * superclass before its own check.
 */
package app.avatar.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.location.LocationManager;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

public final class GetCategoriesByLocationUseCase extends app.core.usecase.RxObservableUseCase<List<Category>> {

    public GetCategoriesByLocationUseCase(ThreadPoolExecutor executor, LocationManager locationManager,
                                          AvatarCategoryRepository avatarCategoryRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (locationManager == null) {
            Intrinsics.checkNotNullParameter(locationManager, "locationManager");
            throw null;
        }
        if (avatarCategoryRepository == null) {
            Intrinsics.checkNotNullParameter(avatarCategoryRepository, "avatarCategoryRepository");
            throw null;
        }
    }

    @Override
    public rx.Observable<List<Category>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }
}
