/*
 * Connects the tv_allow view of a NeedLocationAccessViewHolder to its onLocationAccessAllowClick
 * method; ButterKnife.bind in that holder's init is what creates this binding.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class `AggregatedCommunityDetailsAdapter$NeedLocationAccessViewHolder_ViewBinding` @UiThread constructor(target: AggregatedCommunityDetailsAdapter.NeedLocationAccessViewHolder, source: View) : Unbinder {

    init {
        var view: View
        view = Utils.findRequiredView(source, R.id.tv_allow, "method 'onLocationAccessAllowClick'")
        // The debouncing listener drops clicks that follow too closely before forwarding them to
        // the holder.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onLocationAccessAllowClick()
            }
        })
    }

    /**
     * Does nothing, so the click listener stays attached after unbinding.
     */
    override fun unbind() {
    }
}
