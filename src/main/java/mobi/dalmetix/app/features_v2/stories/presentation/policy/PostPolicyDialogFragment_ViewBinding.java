/*
 * Wires the policy dialog's OK button: when a listener is set, a tap reports acceptance and then
 * dismisses the dialog.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.policy;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class PostPolicyDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public PostPolicyDialogFragment_ViewBinding(final PostPolicyDialogFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.material_button_ok, "method 'onOkClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PostPolicyDialogFragment.Listener listener = target.listener;
                // With no listener the tap neither reports nor dismisses, so the dialog stays
                // open.
                if (listener != null) {
                    listener.onPolicyAccepted();
                    // dismiss runs only after onPolicyAccepted returns, so the listener still sees
                    // the dialog showing.
                    target.dismiss();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }

}
