package util.view.text.font

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import uk.co.chrisjenx.calligraphy.CalligraphyUtils

/**
 * Sets a font from the app's assets (e.g. "fonts/Muli-Bold.ttf") on the title of a toolbar.
 */
object ToolbarFontUtils {
    @JvmStatic
    fun applyFont(toolbar: Toolbar, fontPath: String) {
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView && child.text == toolbar.title) {
                CalligraphyUtils.applyFontToTextView(toolbar.context, child, fontPath)
            }
        }
    }
}
