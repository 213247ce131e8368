package mobi.dalmetix.app.features_v3.profile.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class TelriLiaActivity_ViewBinding implements Unbinder {
    @UiThread
    public TelriLiaActivity_ViewBinding(final TelriLiaActivity target, View view) {
        // The cast requires presenter to be a TelriLiaPresenterImpl, or the tap throws
        // ClassCastException. The create action is reached through the presenter's view.
        View view2 = Utils.findRequiredView(view, R.id.material_button_create_avatar, "method 'onMaterialButtonFabClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ((TelriLiaPresenterImpl) target.presenter).view.startCreateAvatar();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
