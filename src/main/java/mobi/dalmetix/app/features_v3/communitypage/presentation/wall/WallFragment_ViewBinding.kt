package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.github.clans.fab.FloatingActionMenu
import mobi.dalmetix.app.R

/**
 * Binds the wall's create-post menu (fab_create_story) to WallFragment.storyPostFloatingActionMenu.
 */
class WallFragment_ViewBinding @UiThread
constructor(target: WallFragment, source: View) : Unbinder {

    init {
        target.storyPostFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fab_create_story,
            "field 'storyPostFloatingActionMenu'", FloatingActionMenu::class.java)
    }

    override fun unbind() {
    }
}
