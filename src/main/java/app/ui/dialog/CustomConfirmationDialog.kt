/*
 * Shows a custom-layout confirmation dialog with a title, a message and two text buttons, and
 * reports the choice to a ConfirmationListener. DialogFactory.show packs the four texts into the
 * fragment arguments, attaches the listener and shows the dialog as non-cancelable. onCreateView
 * clears the window background and title, and onViewCreated reads the arguments back into the
 * layout. The listener is kept only in a field, not in the arguments, so an instance rebuilt by
 * the system has none and its buttons only dismiss.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ViewIds
import mobi.dalmetix.app.R

class CustomConfirmationDialog : DialogFragment() {

    var listener: ConfirmationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //显示对话框之后，让背景透明
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before the window's content is set, which is why it comes
            // before the view is returned.
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.custom_confirmation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.title).text = arguments!!.getString("title")
        view.findViewById<TextView>(ViewIds.description).text = arguments!!.getString("message")

        // SET SUBMIT TEXTVIEW
        view.findViewById<TextView>(ViewIds.text_view_submit_dialog_fragment).text = arguments!!.getString("okString")
        view.findViewById<TextView>(ViewIds.text_view_submit_dialog_fragment).setOnClickListener {
            // Both buttons report through the listener before dismissing, and a null listener just
            // dismisses.
            listener?.onResult(true)
            dismiss()
        }

        // SET CANCEL TEXTVIEW
        view.findViewById<TextView>(ViewIds.text_view_cancel_dialog_fragment).text = arguments!!.getString("cancelString")
        view.findViewById<TextView>(ViewIds.text_view_cancel_dialog_fragment).setOnClickListener {
            listener?.onResult(false)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ConfirmationListener {
        fun onResult(confirmed: Boolean)
    }

    companion object DialogFactory {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            listener: ConfirmationListener,
            okButtonTextString: String? = "OK",
            cancelButtonTextString: String? = "CANCEL"
        ) {
            val dialog = CustomConfirmationDialog()

            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            // A null text for either button is stored as it is, so that button shows an empty
            // label.
            args.putString("okString", okButtonTextString)
            args.putString("cancelString", cancelButtonTextString)

            dialog.arguments = args
            dialog.listener = listener
            // The dialog is not cancelable, so back presses and outside taps are ignored and it
            // closes only through its buttons.
            dialog.isCancelable = false
            dialog.show(fragmentManager, "alert_dialog_fragment")

        }
    }
}
