package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.github.clans.fab.FloatingActionMenu
import mobi.dalmetix.app.R

/**
 * Binds the wall's create-post menu (fab_create_story) to WallFragment.storyPostFloatingActionMenu, and its entries.
 */
class WallFragment_ViewBinding @UiThread
constructor(target: WallFragment, source: View) : Unbinder {

    init {
        target.storyPostFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fab_create_story,
            "field 'storyPostFloatingActionMenu'", FloatingActionMenu::class.java)
        // The menu's entries and the event button: each picks what is made, closes the menu and
        // hands the wall's community to the presenter, which opens the creator (the post policy
        // first while it was not accepted).
        bind(target, source, R.id.fab_story_post, "method 'onCreateStoryFabClick'", WallPresenter.CreationMode.IMAGE_STORY_CREATION)
        bind(target, source, R.id.fab_text_post, "method 'onTextPostFabClick'", WallPresenter.CreationMode.TEXT_STORY_CREATION)
        bind(target, source, R.id.fab_create_event, "method 'onCreateEventFabClick'", WallPresenter.CreationMode.EVENT_CREATION)
    }

    private fun bind(target: WallFragment, source: View, id: Int, what: String, mode: WallPresenter.CreationMode) {
        Utils.findRequiredView(source, id, what).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val presenter = target.presenter as WallPresenter
                presenter.creationMode = mode
                target.closeStoryPostMenu()
                presenter.onCommunitySelected(target.getCommunity())
            }
        })
    }

    override fun unbind() {
    }
}
