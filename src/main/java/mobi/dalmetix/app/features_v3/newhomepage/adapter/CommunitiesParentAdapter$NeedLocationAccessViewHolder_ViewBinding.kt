/*
 * Wires the allow button of a NeedLocationAccessViewHolder: a click on tv_allow, debounced by
 * ButterKnife, calls onAllowLocationAccess on the CommunityListener of the holder's adapter.
 */
package mobi.dalmetix.app.features_v3.newhomepage.adapter

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

// The class name is looked up by ButterKnife for NeedLocationAccessViewHolder.
class `CommunitiesParentAdapter$NeedLocationAccessViewHolder_ViewBinding` @UiThread constructor(target: CommunitiesParentAdapter.NeedLocationAccessViewHolder, view: View) : Unbinder {

    init {
        // findRequiredView throws if the layout has no such view; the quoted method name appears
        // only in that error message.
        Utils.findRequiredView(view, R.id.tv_allow, "method 'onLocationAccessAllowClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.adapter.listener.onAllowLocationAccess()
            }
        })
    }

    override fun unbind() {

    }
}
