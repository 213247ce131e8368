/*
 * Handles a permission result for the create-event presenter. When permission is granted, it
 * stores pictureType 0 and passes that value to the view through setPrivacy. A denial leaves the
 * presenter and view unchanged.
 */
package app.createevent.ui;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;
import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventPresenterImpl;

public final class CreateEventZeroPermissionCallback implements PermissionCallback {

    public final CreateEventPresenterImpl presenter;

    public CreateEventZeroPermissionCallback(CreateEventPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionResult(String permission, boolean permissionGranted) {
        if (permission != null) {
            if (permissionGranted) {
                presenter.pictureType = 0;
                presenter.view.setPrivacy(presenter.pictureType);
            }
        } else {
            // A null permission name fails Kotlin's parameter null check, which throws before the
            // throw null line is reached.
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }
    }
}
