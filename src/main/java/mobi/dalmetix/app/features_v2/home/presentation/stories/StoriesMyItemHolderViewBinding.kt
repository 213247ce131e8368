/*
 * Connects the header's image_view_story_item to onAddStoryClick when ButterKnife.bind builds the
 * header holder. Quick repeat taps are dropped, findRequiredView throws if the view is absent, and
 * unbind releases nothing.
 */
package mobi.dalmetix.app.features_v2.home.presentation.stories

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

// ButterKnife finds this binding by the holder's class name plus "_ViewBinding"
class `StoriesAdapter$StoriesMyItemHolder_ViewBinding`

@UiThread
constructor(

	target: StoriesAdapter.StoriesMyItemHolder,

	view: View) : Unbinder {

	init {

		Utils.findRequiredView(view, R.id.image_view_story_item, "method 'onItemClick'").setOnClickListener(

			object : DebouncingOnClickListener() {

				override		  fun doClick(view: View) {


					target.outer.listener.onAddStoryClick()

				}

			})

	}

	override fun unbind() {
	}

}
