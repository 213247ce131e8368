/*
 * Handles a permission result for the profile picture of a cause being edited. On a grant it sets
 * the presenter's image type to profile picture before asking the view to request storage
 * permission. A denial leaves the presenter untouched.
 */
package app.causes.edit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;

import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImpl;

public final class EditCauseProfilePermissionListener implements PermissionCallback {

    @Override
    public void onPermissionResult( String permission, boolean isGranted) {
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }

        if (isGranted) {
            this.presenter.imageType = EditCausePresenterImpl.ImageType.IMAGE_TYPE_PROFILE_PIC;
            this.presenter.view.requestEditStoragePermission();
        }

    }

    public EditCauseProfilePermissionListener(EditCausePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public final EditCausePresenterImpl presenter;
}
