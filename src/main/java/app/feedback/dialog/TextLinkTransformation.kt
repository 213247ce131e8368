/*
 * Turns text in a view into a spannable copy whose web addresses, e-mail addresses and phone
 * numbers become link spans.
 */
package app.feedback.dialog

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.util.Linkify
import android.view.View

/**
 * Shows the web addresses, e-mail addresses and phone numbers in a text as tappable links.
 */
class TextLinkTransformation(private val context: Context) : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (source == null) return null
        // Linkify attaches spans only to a Spannable, so the source is copied rather than changed.
        val linked = SpannableString(source)
        Linkify.addLinks(linked, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        return linked
    }

    /**
     * Focus changes leave the links as they are.
     */
    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
}
