/*
 * Binds a three-cell story grid onto StoryImagesGridView, where each cell is a CardView holding an
 * image and a caption. Tapping a card calls openStories with the Int stored in that card's tag, so
 * whatever fills the grid must give every visible card an Int tag before it can be tapped. The
 * images and captions are only stored on the holder; the cards are the only views that respond to
 * taps.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.cardview.widget.CardView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R

internal class `AvatarDetailsAdapter$StoryImagesGridView_ViewBinding` @UiThread constructor(target: AvatarDetailsAdapter.StoryImagesGridView, source: View) : Unbinder {
    init {
        // The three cards follow the same pattern: each keeps its own view for the field and its
        // listener, and each reads only its own tag.
        val firstCardView = Utils.findRequiredView(source, R.id.card_grid_1, "field 'firstCardItem' and method 'clickOnCardItem1'")
        target.firstCardItem = Utils.castView(firstCardView, R.id.card_grid_1, "field 'firstCardItem'", CardView::class.java)
        firstCardView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The tag is cast when the card is tapped: a tag of 4 opens openStories(4), while
                // a null or non-Int tag throws at the cast.
                target.openStories(target.firstCardItem.tag as Int)
            }
        })
        val secondCardView = Utils.findRequiredView(source, R.id.card_grid_2, "field 'secondCardItem' and method 'clickOnCardItem2'")
        target.secondCardItem = Utils.castView(secondCardView, R.id.card_grid_2, "field 'secondCardItem'", CardView::class.java)
        secondCardView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.openStories(target.secondCardItem.tag as Int)
            }
        })
        val thirdCardView = Utils.findRequiredView(source, R.id.card_grid_3, "field 'thirdCardItem' and method 'clickOnCardItem3'")
        target.thirdCardItem = Utils.castView(thirdCardView, R.id.card_grid_3, "field 'thirdCardItem'", CardView::class.java)
        thirdCardView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.openStories(target.thirdCardItem.tag as Int)
            }
        })

        // These image and caption views get no listeners, so taps on them are handled by the
        // enclosing card.
        target.firstItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_1, "field 'firstItemPic'", ImageView::class.java)
        target.secondItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_2, "field 'secondItemPic'", ImageView::class.java)
        target.thirdItemPic = Utils.findRequiredViewAsType(source, R.id.image_view_grid_3, "field 'thirdItemPic'", ImageView::class.java)
        target.firstItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_1, "field 'firstItemTextView'", TextView::class.java)
        target.secondItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_2, "field 'secondItemTextView'", TextView::class.java)
        target.thirdItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_grid_3, "field 'thirdItemTextView'", TextView::class.java)
    }

    override fun unbind() {
    }
}
