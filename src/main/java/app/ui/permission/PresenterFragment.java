/*
 * Fragment base that passes a permission request's outcome to the presenter a subclass supplies.
 */
package app.ui.permission;

import androidx.annotation.NonNull;

import mobi.dalmetix.app.core.base.BasePresenter;

/**
 * A base fragment that forwards permission results to its presenter
 */
abstract public class PresenterFragment extends BaseFragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty result arrays skip delivery; with several permissions, only the first one and its
        // grant result are forwarded.
        if(permissions.length > 0 && grantResults.length > 0) {
            getPresenter().deliverPermissionResult(permissions[0], grantResults[0]);
        }
    }

    abstract public BasePresenter getPresenter();
}
