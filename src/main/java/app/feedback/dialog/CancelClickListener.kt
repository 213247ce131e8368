package app.feedback.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes the feedback dialog without sending anything.
 */
class CancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
