/*
 * Connects the location-access holder's allow button to its onLocationAccessAllowClick handler;
 * ButterKnife.bind builds this for that holder.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R

class `CommunityTabAdapter$NeedLocationAccessViewHolder_ViewBinding` @UiThread constructor(
    holder: CommunityTabAdapter.NeedLocationAccessViewHolder,
    view: View,
) : Unbinder {
    init {
        // findRequiredView fails if the layout lacks tv_allow, and the debouncing listener ignores
        // clicks that arrive in quick succession.
        Utils.findRequiredView(view, R.id.tv_allow, "method 'onLocationAccessAllowClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View?) {
                holder.onLocationAccessAllowClick()
            }
        })
    }

    // No bound references are kept, so there is nothing to release.
    override fun unbind() {
    }
}
