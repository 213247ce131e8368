/*
 * Binds a three-slot story grid into CauseDetailsAdapter.StoryImagesGridView, where each slot has
 * a card, an image and a caption. All of them are found under the source view and stored in the
 * holder. Each card gets a debounced click listener that reads the card's tag at click time, casts
 * it to Int and passes it to openStoryViewer. The adapter must therefore set an Int tag on each
 * card before it can be clicked.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.cardview.widget.CardView

import butterknife.Unbinder

import mobi.dalmetix.app.R

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class `CauseDetailsAdapter$StoryImagesGridView_ViewBinding` @UiThread constructor(
        target: CauseDetailsAdapter.StoryImagesGridView, source: View) : Unbinder {

    init {
        // Each card is found untyped, cast into its field and then given its listener. The
        // listener reads the field back, so the field has to be assigned first, as it is here.
        var view = Utils.findRequiredView(source, R.id.card_grid_1, "field 'firstCardItem' and method 'clickOnCardItem1'")
        target.firstCardItem = Utils.castView(view, R.id.card_grid_1, "field 'firstCardItem'",
                CardView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                // The tag is read when the card is tapped, not when it is bound, so a recycled
                // card passes whatever Int was stored last: tag 4 opens the viewer with 4. A null
                // or non-Int tag makes the cast throw.
                target.openStoryViewer(target.firstCardItem.tag as Int)
            }
        })
        view = Utils.findRequiredView(source, R.id.card_grid_2, "field 'secondCardItem' and method 'clickOnCardItem2'")
        target.secondCardItem = Utils.castView(view, R.id.card_grid_2, "field 'secondCardItem'",
                CardView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.openStoryViewer(target.secondCardItem.tag as Int)
            }
        })
        view = Utils.findRequiredView(source, R.id.card_grid_3, "field 'thirdCardItem' and method 'clickOnCardItem3'")
        target.thirdCardItem = Utils.castView(view, R.id.card_grid_3, "field 'thirdCardItem'",
                CardView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.openStoryViewer(target.thirdCardItem.tag as Int)
            }
        })
        target.firstItemPic = Utils.findRequiredViewAsType(source,
                R.id.image_view_grid_1,
                "field 'firstItemPic'",
                ImageView::class.java)
        target.secondItemPic = Utils.findRequiredViewAsType(source,
                R.id.image_view_grid_2,
                "field 'secondItemPic'",
                ImageView::class.java)
        target.thirdItemPic = Utils.findRequiredViewAsType(source,
                R.id.image_view_grid_3,
                "field 'thirdItemPic'",
                ImageView::class.java)
        target.firstItemTextView = Utils.findRequiredViewAsType(source,
                R.id.text_view_grid_1,
                "field 'firstItemTextView'",
                TextView::class.java)
        target.secondItemTextView = Utils.findRequiredViewAsType(source,
                R.id.text_view_grid_2,
                "field 'secondItemTextView'",
                TextView::class.java)
        target.thirdItemTextView = Utils.findRequiredViewAsType(source,
                R.id.text_view_grid_3,
                "field 'thirdItemTextView'",
                TextView::class.java)
    }

    /**
     * Leaves the cards' listeners and the holder's fields in place.
     */
    override fun unbind() {
    }
}
