package mobi.dalmetix.app.features_v2.stories.presentation.policy

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

/**
 * Wires the OK button of the policy dialog: accepting notifies the listener and closes the dialog.
 */
class PostPolicyDialogFragment_ViewBinding @UiThread constructor(
    target: PostPolicyDialogFragment,
    view: View
) : Unbinder {
    init {
        Utils.findRequiredView(view, R.id.material_button_ok, "method 'onOkClick'")
            .setOnClickListener(object : DebouncingOnClickListener() {
                public override fun doClick(p0: View) {
                    target.listener?.onAccept()
                    target.dismiss()
                }
            })
    }

    override fun unbind() {
    }
}
