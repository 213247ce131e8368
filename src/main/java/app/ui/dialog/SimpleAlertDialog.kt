/*
 * Shows a single-button, non-cancelable alert whose OK button calls OnConfirmListener.onConfirm.
 * show puts the title and message into the arguments and sets the listener field. onCreateDialog
 * reads those arguments back to build an AlertDialog with the permissions dialog theme.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.dalmetix.app.R

class SimpleAlertDialog : DialogFragment() {

    var listener: OnConfirmListener? = null

    //Init
    companion object {
        fun show(fragmentManager: FragmentManager, title: String, message: String, listener: OnConfirmListener) {
            val dialog = SimpleAlertDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            dialog.arguments = args
            dialog.listener = listener
            dialog.isCancelable = false
            dialog.show(fragmentManager, "alert_dialog_fragment")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callingIntent = Intent()
        callingIntent.putExtras(arguments)
        // Both the fragment and the built dialog are non-cancelable, so pressing OK is the only
        // way to close it. The listener runs before the dialog closes itself.
        val dialog = AlertDialog.Builder(activity!!, R.style.AppThemePermissionsDialog)
            .setTitle(arguments!!.getString("title"))
            .setMessage(arguments!!.getString("message"))
            .setCancelable(false).setPositiveButton(R.string.OK) { dialog, which -> listener?.onConfirm() }.create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
