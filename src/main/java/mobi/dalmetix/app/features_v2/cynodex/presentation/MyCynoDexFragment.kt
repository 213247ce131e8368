/*
 * Shows a user's card picture and name for a presenter that drives it through CynoDexMediaView,
 * and turns the presenter's media requests into activity launches or calls on CynoDexListener.
 * onCreate injects the presenter and the media player factory and attaches this view.
 * onViewCreated then registers on the default EventBus, and onDestroyView unregisters, so the
 * subscription follows the view's lifetime. The view properties look up their views on each access
 * through requireView, so they work only between onCreateView and onDestroyView.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import javax.inject.Inject

import android.widget.ImageView
import android.widget.TextView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity
import app.image.MediaImageLoader
import app.info.window.CynoDexMediaView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import dagger.android.support.AndroidSupportInjection

/**
 * Card screen that the presenter drives through CynoDexMediaView. Media actions either launch
 * activities or go to the listener.
 */
class MyCynoDexFragment : Fragment(), CynoDexMediaView {
    // Views of fragment_my_visiting_card (in place of the Kotlin synthetic properties).
    private val image_view_pic get() = requireView().findViewById<ImageView>(R.id.image_view_pic)
    private val text_view_name get() = requireView().findViewById<TextView>(R.id.text_view_name)

    interface CynoDexListener {

        fun onRemoveMediaRequested()
        fun onPickMediaRequested()

    }

    /** Set by whoever creates the fragment, as for CynoDexFragment (CynoDexMarkerManager implements it). */
    var listener: CynoDexListener? = null

    /**
     * Injection runs first because presenter is lateinit and attachView reads it; otherwise the
     * access throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    @Inject
    lateinit var presenter: MyCynoDexContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_visiting_card, container, false)
    }

    /**
     * Pairs with the register in onViewCreated, so a recreated view does not register again while
     * still registered, which EventBus rejects with an exception.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * With listener cleared, removeMedia and showMediaPicker do nothing instead of reaching an
     * owner the fragment has left.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchCynoDexEvent(event: MyCynoDexLaunchEvent) {
        presenter.let { throw NullPointerException() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Any sticky MyCynoDexLaunchEvent is delivered during this call.
        EventBus.getDefault().register(this)
    }

    /**
     * The created player is used only as a MediaImageLoader, which loads the picture into
     * image_view_pic and uses default_contact as the placeholder drawable.
     */
    override fun showMedia(profilePic: Media) {
        val player = mediaPlayerFactory.createPlayer(profilePic) as OpenableMediaPlayer
        (player as MediaImageLoader).loadAttachment(requireActivity(), image_view_pic, R.drawable.default_contact)
    }

    /**
     * This method and refreshMedia, showMediaLoading and hideMediaLoading each open
     * TelriLiaActivity on a different Tab: PEOPLE, EVENT, BUSINESS and CAUSE. The context!! throws
     * NullPointerException if the fragment is not attached.
     */
    override fun openMediaGallery() {
        TelriLiaActivity.launch(context!!, Tab.PEOPLE)
    }

    override fun refreshMedia() {
        TelriLiaActivity.launch(context!!, Tab.EVENT)
    }

    override fun removeMedia() {
        listener?.onRemoveMediaRequested()
    }

    /**
     * Opens MyProfileActivity from the fragment's context, so, like the launches above, it needs
     * the fragment to be attached.
     */
    override fun clearMedia() {
        val context = context!!
        context.startActivity(Intent(context, MyProfileActivity::class.java))
    }

    override fun showMediaLoading() {
        TelriLiaActivity.launch(context!!, Tab.BUSINESS)
    }

    override fun hideMediaLoading() {
        TelriLiaActivity.launch(context!!, Tab.CAUSE)
    }

    override fun showMediaPicker() {
        listener?.onPickMediaRequested()
    }

    /**
     * The presenter passes the current user's first name here, so this is where text_view_name
     * gets filled.
     */
    override fun showMediaError(name: String) {
        text_view_name.text = name
    }

    class MyCynoDexLaunchEvent

}
