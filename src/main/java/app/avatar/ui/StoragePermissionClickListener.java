/*
 * On click, asks the activity's presenter to request write access to external storage. It passes a
 * PermissionResultHandler, which shows progress once access is granted.
 */
package app.avatar.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarContract;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarPresenterImpl;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final CreateAvatarActivity activity;

    @Override
    public final void onClick(View v) {
        CreateAvatarContract.Presenter presenter = activity.presenter;
        // The presenter is a late-initialised property, so a click before it is assigned throws
        // instead of doing nothing.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The cast needs the presenter to be CreateAvatarPresenterImpl, since requestPermission is
        // called on the implementation.
        CreateAvatarPresenterImpl presenterImpl = (CreateAvatarPresenterImpl) presenter;
        presenterImpl.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                new PermissionResultHandler(presenterImpl));
    }

    public StoragePermissionClickListener(CreateAvatarActivity activity) {
        this.activity = activity;
    }
}
