/*
 * Callback for a permission request made by the avatar presenter: when access is granted, it tells
 * the presenter's view to show progress; a refusal does nothing.
 */
package app.avatar.ui;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarPresenterImpl;

public final class PermissionResultHandler implements PermissionCallback {
    public final CreateAvatarPresenterImpl presenter;

    public PermissionResultHandler(CreateAvatarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionResult(String permission, boolean granted) {
        // A null permission name is rejected even when granted is false.
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }
        if (granted) {
            presenter.view.showProgress();
        }
    }
}
