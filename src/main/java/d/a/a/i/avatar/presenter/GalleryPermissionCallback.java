/*
 * Permission callback for gallery access: when the permission is granted, it asks the presenter's
 * view to open the gallery. A denial does nothing, and the permission name is ignored.
 */
package d.a.a.i.avatar.presenter;

import app.ui.permission.PermissionCallback;

import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarPresenterImpl;

public final class GalleryPermissionCallback implements PermissionCallback {
    public GalleryPermissionCallback(CreateAvatarPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionResult(String permission, boolean result) {
        if (result) {
            this.presenter.view.openGallery();
        }
    }

    public final CreateAvatarPresenterImpl presenter;
}
