/*
 * Shows a title and an HTML description taken from the fragment arguments, inflating one layout
 * and filling its two text views; the title is wrapped in bold tags, and then both strings are
 * parsed as HTML.
 */
package app.info.window

import android.util.Log

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.log.Logger
import mobi.dalmetix.app.R

class TextInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_text_info_window, container, false)
        arguments.let { bundle ->
            bundle?.let {
                // With no arguments, the views keep their layout text. With arguments, both
                // "title" and "description" must be String entries, because the casts throw
                // otherwise.
                Logger.log("HTML " + it["title"] as String + it["description"] as String, Log.ERROR)
                view.findViewById<TextView>(R.id.text_view_title).also { titleText ->
                    titleText.text = Html.fromHtml("<b>" + it["title"] as String + "</b>")
                }
                view.findViewById<TextView>(R.id.text_view_description).also { descriptionText ->
                    descriptionText.text = Html.fromHtml(it["description"] as String)
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
