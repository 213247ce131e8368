/*
 * Wires the allow button (tv_allow) in the location-access row to the holder's
 * onLocationAccessAllowClick, through a listener that drops repeated taps arriving before the
 * first is handled. ButterKnife.bind in the holder finds this class by the holder's binary name
 * plus "_ViewBinding", so the backticked name must match it.
 */
package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class `StoryWallAdapter$NeedLocationAccessViewHolder_ViewBinding` @UiThread constructor(
    target: StoryWallAdapter.NeedLocationAccessViewHolder,
    view: View
) : Unbinder {
    init {
        // findRequiredView throws if the layout has no tv_allow view, so the row layout must
        // contain it.
        Utils.findRequiredView(view, R.id.tv_allow, "method 'onLocationAccessAllowClick'")
            .setOnClickListener(
                object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onLocationAccessAllowClick();
                    }
                }
            )
    }

    /**
     * Does nothing, so the click listener stays on the view for as long as the view exists.
     */
    override fun unbind() {}
}
