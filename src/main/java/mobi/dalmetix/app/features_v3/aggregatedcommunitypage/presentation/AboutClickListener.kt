/*
 * Turns taps in a community's about section into listener calls, choosing the call by the index
 * fixed when AboutSectionViewHolder attaches the listener.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.view.View

class AboutClickListener(private val index: Int,
                                    private val holder: AggregatedCommunityDetailsAdapter.AboutSectionViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val community = holder.adapter.communityProvider?.getCommunity() ?: return
        // 0 is the join button, 1 contact us, 2 the about layout and 3 the description overlay;
        // any other value does nothing.
        when (index) {
            0 -> {
                holder.adapter.listener.showCommunity(community)
            }
            1 -> {
                holder.adapter.listener.showCommunityDetails(community)
            }
            2 -> {
                holder.adapter.listener.showJoinedCommunity(community);
            }
            3 -> {
                holder.adapter.listener.showJoinedCommunity(community);
            }
        }
    }
}
