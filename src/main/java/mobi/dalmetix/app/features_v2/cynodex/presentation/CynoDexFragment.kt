/*
 * Displays a card's details in an inflated layout, filled from a sticky EventBus event rather than
 * by the presenter. onCreate injects dependencies and attaches this fragment to the presenter;
 * onViewCreated binds views and registers for events, and onDestroyView unregisters. When the
 * launch event arrives on the main thread, the handler stores the card on the presenter, reads it
 * back, and calls this fragment's view methods through the presenter's view to set colour, text,
 * rating, tags, picture and badges. Open and share actions go to an externally set listener, and
 * chat sharing goes through the injected notifier.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.status.codes.ErrorCode
import app.links.dialPhone
import app.info.window.CynoDexView

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.Subscribe as l

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.CynoDex

import app.chat.ChatNotifier
import dagger.android.support.AndroidSupportInjection

import org.greenrobot.eventbus.ThreadMode

class CynoDexFragment : Fragment(), CynoDexView {

    @Inject
    lateinit var presenter: CynoDexContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var chatInterface: ChatNotifier

    var listener: CynoDexListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter field is lateinit and would throw if read before this injection runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The event handler later reads this fragment back from the presenter as p.view.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_visiting_card_2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Registering here, after binding, means a sticky launch event that was already posted is
        // delivered at once, and the requireView lookups in the handler have a view to search.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering before the view is torn down keeps events from reaching the handler while
        // requireView would throw.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    // Event calback
    @l(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLaunchCynoDexEvent(event: CynoDexLaunchEvent) {
        // Assumes the injected presenter is CynoDexPresenterImpl; any other Presenter makes
        // this cast throw ClassCastException.
        val p = presenter as CynoDexPresenterImpl
        // The rest of the handler reads the card back from the presenter rather than from the
        // event.
        p.cynoDex = event.cynoDex
        val view = p.view
        // The colour string goes to Color.parseColor, which throws IllegalArgumentException for a
        // string it cannot parse.
        view.showSubtitle(event.infoBackgroundColor)
        val card = p.cynoDex
        view.showHeader(card.name)
        view.showWebsite(card.category)
        // The sort index is written into the distance text, formatted by setTabPosition.
        view.setTabPosition(card.sortIndex)
        view.showCount(0)
        view.selectTab(0)
        val rating = card.rating
        // A negative rating hides the rating text and the separator; zero or above is shown as
        // text.
        if (rating < 0) {
            view.showProgress()
        } else {
            view.showRating(rating)
        }
        if (card.shared) {
            view.reloadCard()
        }
        val tags = card.tags
        // A null tag list hides the sub-category text and re-anchors the info layout below the
        // category; an empty list is still shown, as an empty string.
        if (tags != null) {
            view.showTags(tags)
        } else {
            view.showPhotoPicker()
        }

        var media = card.media
        // The card's own media takes priority; a default drawable is picked only when media is
        // null.
        if (media != null) {
            view.showMedia(media)
        } else {
            val tab = card.tab
            // A null tab falls back to the same drawable as ordinal 1 and any unlisted ordinal.
            if (tab != null) {
                // Default picture chosen by the tab's position
                when (tab.ordinal) {
                    1 -> view.hideKeyboard()
                    2 -> view.hideSubtitle()
                    3 -> view.showDeleteDialog()
                    4 -> view.showEmptyState()
                    else -> view.hideKeyboard()
                }
            } else {
                view.hideKeyboard()
            }
        }

        val extra = card.extra
        // Badges apply only when the extra is a Cause with additional info: a non-empty donation
        // link shows the donation icon, and having both a logo URL and a certificate message shows
        // the certification icon.
        if (extra is Cause) {
            val additionalInfo = extra.additionalInfo
            if (additionalInfo != null) {
                val link = additionalInfo.donationLink
                if (link != null && link.isNotEmpty()) {
                    view.hideGallery()
                }
                if (additionalInfo.logoUrl != null && additionalInfo.certificateMessage != null) {
                    view.dismiss()
                }
            }
        }
    }

    // region CynoDexView implementation
    override fun showCount(count: Int) {

    }

    override fun showSubtitle(color: String) {
        requireView().findViewById<RelativeLayout>(ViewIds.layout_basic_info).setBackgroundColor(Color.parseColor(color))
    }

    override fun hideSubtitle() {
        requireView().findViewById<CircleImageView>(ViewIds.image_view_pic).setImageResource(R.drawable.event_default_pic_1)
    }

    override fun showHeader(name: String) {
        requireView().findViewById<TextView>(ViewIds.text_view_name).text = name
    }

    override fun showRating(rating: Double) {
        requireView().findViewById<TextView>(ViewIds.text_view_rating).visibility = View.VISIBLE
        // Concatenating with an empty string uses Double.toString, so 4.5 is shown as "4.5".
        requireView().findViewById<TextView>(ViewIds.text_view_rating).text = "" + rating
    }

    override fun showProgress() {
        requireView().findViewById<TextView>(ViewIds.text_view_rating).visibility = View.GONE
        requireView().findViewById<ImageView>(ViewIds.image_view_separator).visibility = View.GONE
    }

    override fun setTabPosition(position: Int) {
        val text = requireView().findViewById<TextView>(ViewIds.text_view_distance)
        // Values under 1000 show in metres as given; from 1000 up, the value is divided by 1000
        // and formatted to one decimal with the default locale's separator, so 1500 becomes "1.5
        // km" and 999 stays "999 m".
        var titleText = if (position < 1000) "$position m" else {
            val posKm = position / 1000.0f
            String.format("%.01f", posKm) + " km"
        }
        text.text = titleText
    }

    override fun showWebsite(category: String) {
        val categoryView = requireView().findViewById<TextView>(ViewIds.text_view_category)
        categoryView.text = category
    }

    override fun showTags(subCategories: List<String>) {
        val tags = requireView().findViewById<TextView>(ViewIds.text_view_sub_category)
        // Joins with a bare comma and no space, so ["a", "b"] becomes "a,b".
        tags.text = subCategories.joinToString(",")
    }

    override fun showPhotoPicker() {
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // New params replace the info layout's existing ones, anchoring it directly under the
        // category text so it fills the space of the hidden sub-category.
        params.addRule(RelativeLayout.BELOW, requireView().findViewById<TextView>(ViewIds.text_view_category).id)
        requireView().findViewById<RelativeLayout>(ViewIds.relative_layout_info).layoutParams = params
        requireView().findViewById<TextView>(ViewIds.text_view_sub_category).visibility = View.GONE
    }

    override fun hideGallery() {
        requireView().findViewById<ImageView>(ViewIds.image_view_donation).visibility = View.VISIBLE
    }

    override fun dismiss() {
        requireView().findViewById<ImageView>(ViewIds.image_view_guide_star_certification).visibility = View.VISIBLE
    }

    override fun showDescription(phoneNumber: String) {
        // Launch Dialer
        val phone = phoneNumber
        // activity!! throws if the fragment is not attached to an activity.
        dialPhone(activity!!, phone)
    }

    override fun showMedia(media: Media) {
        // The factory's player is cast to OpenableMediaPlayer to reach loadThumbnail, which
        // receives the target image and default_media as a drawable argument.
        val mediaPlayer = mediaPlayerFactory.create(media) as OpenableMediaPlayer
        val image = requireView().findViewById<CircleImageView>(ViewIds.image_view_pic)
        mediaPlayer.loadThumbnail(activity, image, R.drawable.default_media)
    }

    override fun selectTab(index: Int) {

    }

    override fun showEmptyState() {
        requireView().findViewById<CircleImageView>(ViewIds.image_view_pic)
                .setImageResource(R.drawable.cause_default_pic_1)
    }

    override fun showDeleteDialog() {
        requireView().findViewById<CircleImageView>(ViewIds.image_view_pic)
                .setImageResource(R.drawable.business_default_pic_1)
    }

    override fun reloadCard() {
        requireView().findViewById<TextView>(ViewIds.text_view_take_me_in).visibility = View.VISIBLE
    }

    override fun showCard(cynoDex: CynoDex) {
        // Throws NullPointerException if no listener has been set; the same holds for
        // showCardDetails.
        listener!!.onOpenCynoDex(cynoDex)
    }

    override fun showCardDetails(cynoDex: CynoDex) {
        listener!!.onShareCynoDex(cynoDex)
    }

    override fun shareCard(cynoDex: CynoDex) {
        chatInterface.notifyCynoDex(cynoDex)
    }

    override fun hideKeyboard() {
        requireView().findViewById<CircleImageView>(ViewIds.image_view_pic).setImageResource(R.drawable.people_default_pic_1)
    }

    override fun showError(error: ErrorCode) {
        // Shows the error code's message resource as a long toast.
        Toast.makeText(activity, error.messageResId, Toast.LENGTH_LONG).show()
    }
    // endregion

    interface CynoDexListener {
        fun onOpenCynoDex(card: CynoDex)
        fun onShareCynoDex(card: CynoDex)
    }

    /**
     * Delivered to onLaunchCynoDexEvent; the colour string must be parseable by Color.parseColor.
     */
    data class CynoDexLaunchEvent(val cynoDex: CynoDex, val infoBackgroundColor: String)
}
