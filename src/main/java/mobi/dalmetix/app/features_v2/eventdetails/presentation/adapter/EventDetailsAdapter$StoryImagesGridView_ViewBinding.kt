/*
 * Binds a story-grid view holder to its layout. For each of three slots it looks up a card, an
 * image and a text view in the source view and stores them in the target's fields; a missing
 * required view makes the lookup throw. Each card gets a debouncing click listener that reads the
 * card's tag as an Int and passes it to openStories. unbind does nothing, so the target keeps its
 * view references.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

class `EventDetailsAdapter$StoryImagesGridView_ViewBinding` @UiThread constructor(
        target: EventDetailsAdapter.StoryImagesGridView, source: View) : Unbinder {

    override fun unbind() {
    }

    init {
        // The card view is looked up once, then used both for the field cast and for attaching the
        // click listener.
        val view =
                Utils.findRequiredView(source, R.id.card_grid_1, "field 'firstCardItem' and method 'clickOnCardItem1'")
        target.firstCardItem = Utils.castView(view, R.id.card_grid_1,
                "field 'firstCardItem'", CardView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The tag is read at click time, not at binding time, so the current tag is used.
                // The `as Int` cast throws if the tag is null or not an Int, so the holder must
                // set it before the user can tap.
                target.openStories(target.firstCardItem.getTag() as Int)
            }
        })

        val view2 =
                Utils.findRequiredView(source, R.id.card_grid_2, "field 'secondCardItem' and method 'clickOnCardItem2'")
        target.secondCardItem = Utils.castView(view2, R.id.card_grid_2,
                "field 'secondCardItem'", CardView::class.java)
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.openStories(target.secondCardItem.getTag() as Int)
            }
        })

        val view3 =
                Utils.findRequiredView(source, R.id.card_grid_3, "field 'thirdCardItem' and method 'clickOnCardItem3'")
        target.thirdCardItem = Utils.castView(view3, R.id.card_grid_3,
                "field 'thirdCardItem'", CardView::class.java)
        view3.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.openStories(target.thirdCardItem.getTag() as Int)
            }
        })

        // Images and text views are only assigned to fields and get no listeners.
        target.firstItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_1, "field 'firstItemPic'",
                ImageView::class.java)
        target.secondItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_2, "field 'secondItemPic'",
                ImageView::class.java)
        target.thirdItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_3, "field 'thirdItemPic'",
                ImageView::class.java)

        target.firstItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_1, "field 'firstItemTextView'",
                TextView::class.java)
        target.secondItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_2, "field 'secondItemTextView'",
                TextView::class.java)
        target.thirdItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_3, "field 'thirdItemTextView'",
                TextView::class.java)
    }
}
