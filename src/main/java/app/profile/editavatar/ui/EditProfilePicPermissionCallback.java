/*
 * When permission is granted, marks the edit-avatar presenter's next image as a profile picture by
 * setting imageType, then asks the view to open the camera. A denied result leaves the presenter
 * untouched.
 */
package app.profile.editavatar.ui;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarPresenterImpl;

public final class EditProfilePicPermissionCallback implements PermissionCallback {

    public final EditAvatarPresenterImpl presenter;

    public EditProfilePicPermissionCallback(EditAvatarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionResult(String permission, boolean permissionGranted) {
        if (permission != null) {
            if (permissionGranted) {
                presenter.imageType = EditAvatarPresenterImpl.ImageType.IMAGE_TYPE_PROFILE_PIC;
                presenter.view.showCamera();
            }
        } else {
            // A null permission name throws from Kotlin's null check, so the camera is never
            // opened.
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }
    }
}
