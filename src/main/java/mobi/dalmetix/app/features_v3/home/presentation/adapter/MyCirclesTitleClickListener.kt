/*
 * Toggles the My Circles list when its title is clicked: a visible list collapses and the divider
 * is hidden, otherwise it expands and the divider is shown, both from the animation's update
 * callback.
 */
package mobi.dalmetix.app.features_v3.home.presentation.adapter

import android.view.View


import mobi.dalmetix.app.extensions.collapse
import mobi.dalmetix.app.extensions.expand
import mobi.dalmetix.app.features_v3.animation.DividerAnimationCallback

class MyCirclesTitleClickListener(private val itemView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reads the visibility of the row's list, held since construction, not of the clicked
        // view.
        if(itemView.my_circles_recycler_view.visibility == View.VISIBLE) {
            itemView.my_circles_recycler_view.collapse(object : DividerAnimationCallback {
                override fun onAnimationUpdate(value: Float) {
                    itemView.my_circles_divider.visibility = View.GONE
                }
            })
        } else {
            itemView.my_circles_recycler_view.expand(object : DividerAnimationCallback {
                override fun onAnimationUpdate(value: Float) {
                    itemView.my_circles_divider.visibility = View.VISIBLE
                }
            })
        }
    }
}
