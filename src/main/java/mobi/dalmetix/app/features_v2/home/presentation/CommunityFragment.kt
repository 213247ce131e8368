/*
 * A platform Fragment that only inflates a layout for its view; the onCreate and onDestroyView
 * overrides just call through to the superclass.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.dalmetix.app.R

class CommunityFragment: Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With attachToRoot false, the returned view is not yet in the container, which the
        // fragment system attaches afterwards.
        return inflater.inflate(R.layout.layout_people_fragment, container, false )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
