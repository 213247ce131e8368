package mobi.dalmetix.app.ui.home.listeners

import android.view.View
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.features_v3.newhomepage.adapter.CommunitiesParentAdapter

/**
 * A story cell of the home neighbourhood list: its tag is the story's index over the featured
 * stories followed by the further ones; cells without an Int tag are ignored.
 */
class StoryClickListener(
    private val holder: CommunitiesParentAdapter.StoriesRowViewHolder,
    private val posts: List<Post>
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = view.tag as? Int ?: return
        holder.adapter.listener.onStoryClicked(position, holder.adapter.storiesMode)
    }
}
