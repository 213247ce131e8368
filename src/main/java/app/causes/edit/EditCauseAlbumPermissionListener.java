/*
 * Handles a permission result for the album picture of a cause being edited. On a grant it records
 * the album-picture image type on the presenter first and only then asks the view to request
 * storage permission, so the type is already set when that request runs.
 */
package app.causes.edit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.permission.PermissionCallback;

import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImpl;

public final class EditCauseAlbumPermissionListener implements PermissionCallback {

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }

        if (isGranted) {
            this.presenter.imageType = EditCausePresenterImpl.ImageType.IMAGE_TYPE_ALBUM_PIC;
            this.presenter.view.requestEditStoragePermission();
        }

    }

    public EditCauseAlbumPermissionListener(EditCausePresenterImpl presenter) {
        this.presenter = presenter;
    }

    public final EditCausePresenterImpl presenter;
}
