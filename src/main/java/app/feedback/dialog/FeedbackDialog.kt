/*
 * Builds a feedback dialog from an inflated card layout and fills in the title and message. It
 * wires the confirm button to FeedbackClickListener and the cancel button to CancelClickListener.
 * It then shows the dialog and resizes its window to a fraction of the screen width.
 */
package app.feedback.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import mobi.dalmetix.app.R

object FeedbackDialog {

    interface FeedbackListener {
        fun onSubmit(value: Boolean, feedback: String)
    }

    fun show(activity: Activity, title: String, message: String, listener: FeedbackListener) {
        val view = LayoutInflater.from(activity).inflate(R.layout.feedback_dialog, null, false)
        // The cast assumes the layout root is a CardView; any other root throws
        // ClassCastException.
        val cardView = view as CardView
        cardView.findViewById<TextView>(R.id.feedback_dialog_title).text = title
        cardView.findViewById<TextView>(R.id.feedback_dialog_description).text = message
        val dialog = AlertDialog.Builder(activity, R.style.AppThemePermissionsDialog)
            .setView(cardView)
            .create()
        cardView.findViewById<Button>(R.id.ok_button).setOnClickListener(
            FeedbackClickListener(listener, cardView, dialog)
        )

        cardView.findViewById<Button>(R.id.cancel_button).setOnClickListener(
            CancelClickListener(dialog)
        )

        // Background and width are set after show, because the window layout is applied on show
        // and earlier changes can be overwritten.
        dialog.show()

        // A transparent window background leaves only the card's own drawing visible.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val metrics = DisplayMetrics()

        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val width = metrics.widthPixels

        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first means only the width changes.
        layoutParams.copyFrom(dialog.window?.attributes)
        // On a 1080-pixel-wide display, 1080 × 0.766 = 827.28, which toInt truncates to 827
        // pixels.
        layoutParams.width = (width * 0.766f).toInt()

        dialog.window?.attributes = layoutParams
    }
}
