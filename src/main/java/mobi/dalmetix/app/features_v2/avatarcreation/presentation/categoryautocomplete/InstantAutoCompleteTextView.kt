/*
 * An auto-complete field that starts filtering as soon as it gains focus and accepts any text
 * length, including empty. This lets suggestions appear before the user types.
 */
package mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * AutoCompleteTextView with ability to show suggestion dropdown onFocus
 */
class InstantAutoCompleteTextView: AppCompatAutoCompleteTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused && adapter != null) {
            // Runs only on gaining focus, with the current text and keyCode 0. Whether the
            // dropdown shows depends on the results the filter publishes.
            performFiltering(text, 0)
        }
    }

    /**
     * Returning true removes the minimum-length threshold, so empty text also filters.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }
}
