package mobi.dalmetix.app.features_v3.home.presentation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.chip.ChipGroup
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment

/** Pull to refresh of the communities screen: the sections and stories of the location load again. */
class RefreshListener(private val activity: CommunitiesActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.presenter.reloadForLocation()
}

/** The post menu shows a red cross while open and a red edit icon while closed. */
class MenuToggleListener(private val activity: CommunitiesActivity) : FloatingActionMenu.OnMenuToggleListener {
    override fun onMenuToggle(opened: Boolean) {
        activity.storyPostFloatingActionMenu.menuIconView.setImageResource(
            if (opened) R.drawable.ic_cross_red_background else R.drawable.ic_edit_red_background)
    }
}

/** The post policy was accepted from the story button: it is not asked again, and the story editor opens. */
class CreateStoryPolicyListener(private val activity: CommunitiesActivity) : PostPolicyDialogFragment.PolicyListener {
    override fun onAccept() {
        activity.presenter.refreshSections()
        CustomiseStoryActivity.startWithTab(activity, Tab.WALL)
    }
}

/** As CreateStoryPolicyListener, for the text post button. */
class TextPostPolicyListener(private val activity: CommunitiesActivity) : PostPolicyDialogFragment.PolicyListener {
    override fun onAccept() {
        activity.presenter.refreshSections()
        TextPostActivity.startDefault(activity, Tab.WALL)
    }
}

/** An avatar type chip of the search dialog was (un)checked: the circles listed follow the query and the chip. */
class ChipCheckedChangeListener(private val activity: CommunitiesActivity) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        activity.onQueryChanged(activity.searchDialog.searchField.text.toString(), emptyMap(), false)
    }
}
