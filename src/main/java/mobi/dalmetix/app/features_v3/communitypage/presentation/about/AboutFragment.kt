/*
 * Drives a community's about tab. The host activity supplies the Community, and this code turns it
 * into avatar count labels, then attaches itself to an injected presenter that calls back into the
 * display methods for title, description, picture, contact group and join or manage button. The
 * host context must implement CommunityPageHostView, and injection happens in onCreate before any
 * view work. Several callbacks cast the contract presenter to AboutPresenter to reach methods the
 * contract lacks. User actions open other activities or go through the chat notifier.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import javax.inject.Inject

import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.community.page.ui.CommunityPageActions
import app.community.page.ui.CommunityPageHostView
import app.shared.main.features.community.page.about.AboutView
import app.image.MediaImageLoader
import app.chat.ChatNotifier
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity

class AboutFragment : Fragment(), CommunityPageActions, AboutView, TextInputDialogFragment.Listener{

    /**
     * Set in onAttach by casting the context. Reading it earlier throws
     * UninitializedPropertyAccessException, and a host that does not implement the interface makes
     * onAttach throw ClassCastException.
     */
    private lateinit var communityPage: CommunityPageHostView

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var chatInterface: ChatNotifier

    /**
     * Only direct children of the layout are enabled here; views nested inside those children keep
     * their own enabled state.
     */
    override fun enableChildren() {
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.layout_about_fragment)
        for (i in 0 until layout.childCount) {
            val child = requireView().findViewById<ConstraintLayout>(ViewIds.layout_about_fragment).getChildAt(i)
            child.isEnabled = true
        }
    }

    /**
     * The field is assigned before rebinding because bindCommunity reads the role from the
     * presenter's own community rather than from its argument.
     */
    override fun showCommunityDetails(community: Community) {
        (presenter as AboutPresenter).community = community
        (presenter as AboutPresenter).bindCommunity(community)
    }

    /**
     * Callbacks cast this to AboutPresenter, so binding any other Presenter implementation makes
     * those callbacks throw ClassCastException.
     */
    @Inject
    lateinit var presenter: AboutContract.Presenter

    override fun getCommunity(): Community {
        return communityPage.getCommunity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communityPage = context as CommunityPageHostView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the presenter, media factory and chat notifier are set before
        // onViewCreated and the display callbacks use them.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater parameter;
     * attachToRoot is false because the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = layoutInflater.inflate(R.layout.fragment_community_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
            // Null counts and totals fall back to 0, so a community with peopleCount null and
            // peopleTotal 12 formats the people label with 0 and 12.
            val affiliatedCats = communityPage.getCommunity().categories
            val peopleCount = communityPage.getCommunity().peopleCount ?: 0
            val businessCount = communityPage.getCommunity().businessCount ?: 0
            val causeCount = communityPage.getCommunity().causeCount ?: 0
            val eventCount = communityPage.getCommunity().eventsCount ?: 0

            val peopleTotal = communityPage.getCommunity().peopleTotal ?: 0
            val businesseTotal = communityPage.getCommunity().businessTotal ?: 0
            val causeTotal = communityPage.getCommunity().causeTotal ?: 0
            val eventTotal = communityPage.getCommunity().eventTotal ?: 0

            requireView().findViewById<TextView>(ViewIds.text_view_people_count).text = getCountText(AvatarType.AVATAR_TYPE_PEOPLE, peopleCount, peopleTotal)
            requireView().findViewById<TextView>(ViewIds.text_view_business_count).text  = getCountText(AvatarType.AVATAR_TYPE_BUSINESS, businessCount, businesseTotal)
            requireView().findViewById<TextView>(ViewIds.text_view_event_count).text = getCountText(AvatarType.AVATAR_TYPE_EVENT, eventCount, eventTotal)
            requireView().findViewById<TextView>(ViewIds.text_view_cause_count).text = getCountText(AvatarType.AVATAR_TYPE_CAUSE, causeCount, causeTotal)


        // A count of 0 hides its label even when the matching total is non-zero, so the people
        // label from the example above is never shown.
        requireView().findViewById<TextView>(ViewIds.text_view_people_count).visibility = if (peopleCount == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.text_view_business_count).visibility = if (businessCount == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.text_view_event_count).visibility = if (eventCount == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.text_view_cause_count).visibility = if (causeCount == 0) View.GONE else View.VISIBLE

        // Attached last, after the labels exist, because the presenter's display callbacks reach
        // widgets through requireView().
        presenter.attachView(this)
    }

    override fun openCreateAvatar() {
        val createAvatarIntent = Intent(context, CreateAvatarActivity::class.java)
        // The community goes under the "circle" key, and the tag is added only when it is
        // non-null, so the receiver must treat a missing "community_tag" as absent.
        createAvatarIntent.putExtra("circle", getCommunity())
        if(getCommunity().tag != null) {
            createAvatarIntent.putExtra("community_tag", getCommunity().tag)
        }
        startActivity(createAvatarIntent)
    }

    override fun showTitle(title: String?) {
        requireView().findViewById<TextView>(ViewIds.text_view_title).text = title
    }

    override fun showCommunityPicture(url: String?) {
        (mediaPlayerFactory.create("image/*") as MediaImageLoader).loadUrlImage(requireActivity(), requireView().findViewById<ImageView>(ViewIds.image_view_community_pic), url)
    }

    override fun showDescription(description: String?) {
        requireView().findViewById<TextView>(ViewIds.text_view_description).text  = description
    }

    override fun showSuggestion(suggestion: AvatarSearchSuggestion, location: Location?) {
        // The about tab has no search, so any caller routing suggestions or categories here
        // crashes.
        throw UnsupportedOperationException("This CommunityPageTab doesn't support search operation")
    }

    override fun showCategory(category: Category?, type: AvatarType?) {
        throw UnsupportedOperationException("This CommunityPageTab doesn't support search operation")
    }

    /**
     * Hides both the join message and the button; the presenter picks this when the user is not a
     * member and has no positive role.
     */
    override fun hideEmptyState2() {
        requireView().findViewById<TextView>(ViewIds.text_view_join_message).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.text_view_join).visibility = View.GONE
    }

    /**
     * Makes the message visible but leaves its text unchanged, then styles the button blue with
     * the join label.
     */
    override fun showJoinButton() {
        requireView().findViewById<TextView>(ViewIds.text_view_join_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.text_view_join).text = getText(R.string.join)
        requireView().findViewById<TextView>(ViewIds.text_view_join).setTextColor(resources.getColor(R.color.bright_blue))
        requireView().findViewById<TextView>(ViewIds.text_view_join).background = requireContext().getDrawable(R.drawable.rounded_edge_bright_blue_stroke_2_dp)
    }

    /**
     * Retry does not reload; the presenter re-reads the community and pushes an empty title with
     * groups and joined on and business off.
     */
    override fun showRetry() {
        (presenter as AboutPresenter).resetSearchFilters()
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(ViewIds.progress_bar_circular_loading).visibility = View.VISIBLE
    }

    override fun hideEmptyStateUnused() {
        //Do nothing
    }

    override fun showLoading3() {
        (presenter as AboutPresenter).clearToolbarTitle()
    }

    override fun showToolbarTitle(title: String) {
        communityPage.setToolbarTitle(title)
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(ViewIds.progress_bar_circular_loading).visibility = View.GONE

    }

    /**
     * This tab never reports an active search.
     */
    override fun isSearchActive(): Boolean {
        return false
    }

    override fun updateSearchFilters(title: String, groups: Boolean, business: Boolean, joined: Boolean) {
        // Filters are forwarded before the host shows its content, so the content appears with the
        // new filters.
        communityPage.updateSearchFilters(title, groups, business, joined)
        communityPage.showContent()
    }

    /**
     * Changes only texts and styling. The message's visibility is not touched, so it keeps
     * whatever the layout or an earlier showJoinButton set.
     */
    override fun showManageAvatars() {
        requireView().findViewById<TextView>(ViewIds.text_view_join_message).text = getText(R.string.about_joined_message)
        requireView().findViewById<TextView>(ViewIds.text_view_join).text = getText(R.string.manage_avatars)
        requireView().findViewById<TextView>(ViewIds.text_view_join).setTextColor(resources.getColor(R.color.chateaugreen))
        requireView().findViewById<TextView>(ViewIds.text_view_join).background = requireContext().getDrawable(R.drawable.rounded_edge_green_stroke_2dp)
    }

    override fun openCommunityMembers(avatarType: AvatarType, userId: String, moderator: Boolean){
        // The `!!` on activity and communityId throws NullPointerException if the fragment is
        // detached or the community has no id.
        CommunityMembersListActivity.start(activity!!, getCommunity().communityId!!, userId, avatarType, moderator)
    }

    override fun openTelriLia(userId: String, communityId: String, affiliatedCategories: HashMap<String, List<String>>) {
        // The screen title comes from R.string.my_avatars, and the final argument is always null.
        TelriLiaActivity.start(requireContext(), communityId, userId, getString(R.string.my_avatars), affiliatedCategories, null)
    }

    override fun showContactGroup(email: String?, phone: String?) {
        // The contact group is shown only when both email and phone are non-empty. Nothing here
        // hides it, so otherwise it keeps its layout visibility.
        if(!email.isNullOrEmpty() && !phone.isNullOrEmpty()) {
            requireView().findViewById<Group>(ViewIds.constraint_group_contact_us).visibility = View.VISIBLE
        }
    }

    override fun sendMessage(senderId: String?, sendername: String?, avatarName: String, avatarCategory: String, avatarType: AvatarType, message: String) {
        // Nothing is sent and no toast appears unless both sender id and name are present. The
        // toast follows the call at once, without waiting for any result.
        if (senderId != null && sendername != null) {
            chatInterface.sendGroupMessage(message, senderId, sendername, avatarName, avatarCategory, avatarType.value)
            Toast.makeText(context, "Sent successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Business, event and cause use a singular string only when count is exactly 1: business count
     * 1 with total 5 formats business_avatar_about_count with (1, 5), and count 2 uses the plural.
     * People always use one string, and any other type yields an empty string.
     */
    private fun getCountText(avatarType: AvatarType, count: Int?, totalAvatars: Int?): String {
        when(avatarType) {
            AvatarType.AVATAR_TYPE_PEOPLE -> {
               return requireContext().getString(R.string.people_avatars_about_count, count, totalAvatars)
            }
            AvatarType.AVATAR_TYPE_BUSINESS -> {
                return if (count == 1)  requireContext().getString(R.string.business_avatar_about_count, count, totalAvatars) else requireContext().getString(R.string.business_avatars_about_count, count, totalAvatars)
            }
            AvatarType.AVATAR_TYPE_EVENT -> {
                return if(count == 1) requireContext().getString(R.string.event_avatar_about_count, count, totalAvatars) else requireContext().getString(R.string.event_avatars_about_count, count, totalAvatars)
            }
            AvatarType.AVATAR_TYPE_CAUSE -> {
                return if (count == 1) requireContext().getString(R.string.cause_avatar_about_count, count, totalAvatars) else requireContext().getString(R.string.cause_avatars_about_count, count, totalAvatars)
            }
            else -> {
                return ""
            }
        }
    }


    /**
     * Any other request code is ignored. The presenter sends the message only when the community
     * has a phone.
     */
    override fun onTextSubmitted(requestCode: Int, message: String) {
        // Request code 1 is the contact-us message input
        if(requestCode == 1) {
            (presenter as AboutPresenter).sendMessage(message)
        }
    }
}
