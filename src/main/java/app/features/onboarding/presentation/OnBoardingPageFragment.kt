/*
 * Inflates the onboarding page layout without attaching it to the container, then fills its two
 * text views from the fragment's argument Bundle, so each instance shows the strings it was
 * created with.
 */
package app.features.onboarding.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import mobi.dalmetix.app.R

/**
 * One onboarding page: the title and subtitle given in its arguments ("title_text",
 * "sub_title_text").
 */
class OnBoardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_on_boarding_page, container, false)
        // With no arguments or a missing key, the safe call yields null and the TextView shows
        // empty text.
        view.findViewById<TextView>(R.id.text_view_title).text = arguments?.getString("title_text")
        view.findViewById<TextView>(R.id.text_view_sub_title_text).text = arguments?.getString("sub_title_text")
        return view
    }
}
