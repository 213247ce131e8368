/*
 * Connects a story row's image_story to onStoryClick when ButterKnife.bind builds the holder. Each
 * debounced tap reads storyPosition and the adapter's postGroups at that moment, so it reports
 * what the row was last bound to; unbind does nothing.
 */
package mobi.dalmetix.app.features_v2.home.presentation.stories

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

// ButterKnife finds this binding by the holder's class name plus "_ViewBinding"
class `StoriesAdapter$StoriesItemHolder_ViewBinding`

@UiThread
constructor(

	target: StoriesAdapter.StoriesItemHolder,

	view: View) : Unbinder {

	init {

		Utils.findRequiredView(view, R.id.image_story, "method 'onItemClick'").setOnClickListener(

			object : DebouncingOnClickListener() {

				override		  fun doClick(view: View) {


					target.outer.listener.onStoryClick(target.outer.postGroups, target.storyPosition)

				}

			})

	}

	override fun unbind() {
	}

}
