/*
 * Reacts to a permission result for the create-cause screen. Only when the permission is granted
 * does it ask the presenter's view to request storage permission. A denial does nothing, and a
 * null permission name throws through Kotlin's parameter check.
 */
package app.causes.create;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;

import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCausePresenterImpl;

public final class CreateCausePermissionListener implements PermissionCallback {

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }

        if (isGranted) {
            this.presenter.view.requestStoragePermission();
        }

    }

    public CreateCausePermissionListener(CreateCausePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public final CreateCausePresenterImpl presenter;
}
