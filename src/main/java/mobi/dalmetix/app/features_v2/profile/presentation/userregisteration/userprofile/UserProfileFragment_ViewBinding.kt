/*
 * Connects three views of the profile fragment's layout to its handlers. The back arrow, the
 * profile picture and the continue button each call the matching fragment method when clicked.
 * Each lookup fails with an error naming that method if the id is missing from the layout. Clicks
 * go through a listener that ignores rapid repeats.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class UserProfileFragment_ViewBinding @UiThread constructor(fragment: UserProfileFragment, view: View): Unbinder {
    init {
        // target is reused for each lookup because only the listener is needed afterwards, not the
        // view.
        var target: View = Utils.findRequiredView(view, R.id.image_view_back_button, "method 'onBackArrowClick'")
        target.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                fragment.onBackArrowClick()
            }
        })
        target = Utils.findRequiredView(view, R.id.image_view_profile_pic, "method 'onProfilePicClick'")
        target.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                fragment.onProfilePicClick()
            }
        })
        target = Utils.findRequiredView(view, R.id.text_view_continue, "method 'onContinueClick'")
        target.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                fragment.onContinueClick()
            }
        })
    }

    // No view references are kept, so there is nothing to release.
    override fun unbind() {}
}
