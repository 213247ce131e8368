package utils.extensions.views.toolbar

import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Sets the font of the toolbar's title (a font file under assets, e.g. "fonts/Muli-Bold.ttf"). A font
 * that cannot be loaded leaves the title as it is.
 */
fun Toolbar.setFont(fontPath: String) {
    val typeface = try {
        Typeface.createFromAsset(context.assets, fontPath)
    } catch (e: RuntimeException) {
        return
    }
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text == title) child.typeface = typeface
    }
}
