package mobi.dalmetix.app.screens.avatar.creation

import android.view.View
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity

/**
 * The close icon of a selected category's chip: unselects the category in the community.
 */
class ChipCloseListener(
    private val activity: CreateAvatarActivity,
    private val community: Community,
    private val categoryName: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onChipClosed(community, categoryName, view)
    }
}
