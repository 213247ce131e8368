/*
 * Watches the post content field to cap it at 16 lines and to gate the next control. On each
 * change it looks the field up through the activity and forces a redraw and relayout. After the
 * change, the next view is activated at full opacity only for text that is longer than 10
 * characters and holds at least three words; otherwise it is dimmed and deactivated.
 */
package app.stories.textpost

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity

class TextPostContentWatcher(activity: TextPostActivity?) : TextWatcher {
    private val activity: TextPostActivity

    init {
        // A null activity throws here, at construction.
        this.activity = activity!!
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).invalidate()
        activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).requestLayout()
        if (activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).getText() != null) {
            // Deleting the last character edits the text again, so the watcher is called again for
            // that deletion.
            if (activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).getLineCount() > 16) {
                activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).getText()!!.delete(activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).getText()!!.length - 1, activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).getText()!!.length)
            }
        }

    }

    override fun afterTextChanged(editable: Editable) {
        activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).invalidate()
        activity.findViewById<TextInputEditText>(app.ViewIds.edit_text_content).requestLayout()
        if (editable.length > 10) {
            val content = editable.toString()
            val chars = content.trim()
            // Counts whitespace-separated words in the trimmed text; for example "  hi there all "
            // gives 3, while a 15-character text without spaces gives 1 and keeps the next view
            // dimmed.
            val size = if (chars.isEmpty()) 0 else chars.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
            if (size >= 3) {
                activity.findViewById<TextView>(app.ViewIds.text_view_next).setActivated(true)
                activity.findViewById<TextView>(app.ViewIds.text_view_next).setAlpha(1.0f)
                return
            }
        }
        activity.findViewById<TextView>(app.ViewIds.text_view_next).setAlpha(0.5f)
        activity.findViewById<TextView>(app.ViewIds.text_view_next).setActivated(false)
    }
}
