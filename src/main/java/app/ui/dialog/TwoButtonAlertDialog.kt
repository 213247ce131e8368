/*
 * Shows a cancelable alert with a custom title view, a message and bold positive and negative
 * buttons, and reports true or false to a ResultListener. show stores the four texts in the
 * arguments and attaches the listener. onCreateDialog inflates blue_alert_box_title for the title
 * and reads the rest from the arguments. Only the buttons call the listener, so closing the dialog
 * any other way reports nothing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.dalmetix.app.R

class TwoButtonAlertDialog : DialogFragment() {

    var listener: ResultListener? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String,
            listener: ResultListener
        ) {
            val dialog = TwoButtonAlertDialog()
             val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("positive_button", positiveButtonText)
            args.putString("negative_button", negativeButtonText)
            dialog.arguments = args
            dialog.listener = listener

            dialog.isCancelable = true
            dialog.show(fragmentManager, "alert_dialog_fragment")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val callingIntent = Intent()
        callingIntent.putExtras(arguments)

        // The title view is inflated with no parent because the builder attaches it itself as the
        // custom title.
        val titleLayout = LayoutInflater.from(context).inflate(R.layout.blue_alert_box_title, null, false)
        titleLayout.findViewById<TextView>(R.id.title).text = arguments!!.getString("title")


        val dialog = AlertDialog.Builder(activity!!, R.style.AppThemePermissionsDialog)
            .setCustomTitle(titleLayout)
            .setMessage(arguments!!.getString("message"))
            .setCancelable(false)
            .setPositiveButton(
                Html.fromHtml("<b> " + arguments!!.getString("positive_button") + " </b>"),
                { _, _ -> listener?.onResult(true) })
            .setNegativeButton(
                Html.fromHtml("<b> " + arguments!!.getString("negative_button") + " </b>"),
                { _, _ -> listener?.onResult(false) })
            .create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ResultListener {
        fun onResult(result: Boolean)
    }
}
