/*
 * Handles the confirm button by passing the typed feedback to the listener and then closing the
 * dialog.
 */
package app.feedback.dialog

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import mobi.dalmetix.app.R

class FeedbackClickListener(
    private val listener: FeedbackDialog.FeedbackListener,
    private val card: CardView,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The text is read at click time, and this button always passes true.
        listener.onSubmit(true, card.findViewById<EditText>(R.id.feedback_field).text.toString())
        dialog.dismiss()
    }
}
