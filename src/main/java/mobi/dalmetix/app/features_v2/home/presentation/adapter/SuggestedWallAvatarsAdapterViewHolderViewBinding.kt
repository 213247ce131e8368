/*
 * Routes taps on a suggested card's create button to onPrimaryAction; ButterKnife.bind constructs
 * it from the holder's init. The handler reads cynoDex and outer.tabKey at tap time, so it reports
 * the item last bound and the current tab. Quick repeat taps are dropped, and unbind releases
 * nothing.
 */
package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Tab

// ButterKnife finds this binding by the holder's class name plus "_ViewBinding"
class `SuggestedWallAvatarsAdapter$ViewHolder_ViewBinding`

@UiThread
constructor(

	target: SuggestedWallAvatarsAdapter.ViewHolder,

	view: View) : Unbinder {

	init {

		Utils.findRequiredView(view, R.id.text_view_create_button, "method 'onActionButtonClick'").setOnClickListener(

			object : DebouncingOnClickListener() {

				override		  fun doClick(view: View) {


					target.outer.listener.onPrimaryAction(target.cynoDex, Tab.fromValue(target.outer.tabKey))

				}

			})

	}

	override fun unbind() {
	}

}
