/*
 * Starts location observation once a permission is granted, using the presenter's location
 * selector, the host activity and the presenter's lifecycle owner. A denied result does nothing.
 */
package app.community.wall.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.ui.permission.PermissionCallback;
import app.location.LocationSelector;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallPresenter;

public final class WallPermissionListener implements PermissionCallback {
    public final WallPresenter presenter;

    @SuppressLint({"MissingPermission"})
    @Override
    public void onPermissionResult(String permission, boolean result) {
        // A null permission name throws, even though the name is not otherwise used.
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }

        if (result) {
            WallPresenter presenter = this.presenter;
            LocationSelector locationFacade = presenter.locationFacade;
            Activity activity = presenter.view.getHostActivity();
            LifecycleOwner lifecycleOwner = presenter.lifecycleOwner;
            // A null lifecycle owner throws here, before observeLocation is reached.
            Intrinsics.checkExpressionValueIsNotNull(lifecycleOwner, "lifecycleOwner");
            locationFacade.observeLocation(activity, lifecycleOwner);
        }
    }

    public WallPermissionListener(WallPresenter presenter) {
        this.presenter = presenter;
    }
}
