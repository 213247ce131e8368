/*
 * Activity base that passes system permission answers to its presenter. Subclasses supply the
 * presenter through getPresenter, which must not return null once results can arrive.
 */
package mobi.dalmetix.app.core.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PermissionsBaseActivity extends DaggerBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and its result are forwarded, and the request code is not
        // checked. Empty arrays, as in an interrupted request, forward nothing.
        if (permissions.length > 0 && grantResults.length > 0) {
            getPresenter().deliverPermissionResult(permissions[0], grantResults[0]);
        }
    }

    public abstract BasePresenter getPresenter();
}
