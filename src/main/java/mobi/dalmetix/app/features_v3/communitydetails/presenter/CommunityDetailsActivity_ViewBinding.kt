/*
 * Sets the four header fields of CommunityDetailsActivity from a root view, in ButterKnife's
 * generated form; the one-argument constructor uses the window's decor view as that root. Each
 * lookup throws if its id is missing or has another type, and unbind leaves the fields set.
 */
package mobi.dalmetix.app.features_v3.communitydetails.presenter

import android.view.View
import android.widget.ImageView
import androidx.annotation.UiThread
import androidx.appcompat.widget.Toolbar
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import mobi.dalmetix.app.R

/**
 * Binds the collapsing header of CommunityDetailsActivity: app bar, collapsing toolbar, picture
 * and toolbar.
 */
class CommunityDetailsActivity_ViewBinding @UiThread
constructor(target: CommunityDetailsActivity, source: View) : Unbinder {

    @UiThread
    constructor(target: CommunityDetailsActivity) : this(target, target.window.decorView)

    // The primary constructor's body runs for both constructors, so the secondary one only
    // supplies the root view.
    init {
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout::class.java)
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar,
            "field 'collapsingToolbarLayout'", CollapsingToolbarLayout::class.java)
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView::class.java)
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar::class.java)
    }

    override fun unbind() {
    }
}
