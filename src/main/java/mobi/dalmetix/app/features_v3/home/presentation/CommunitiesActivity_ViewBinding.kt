/*
 * Binds the CommunitiesActivity layout. It fetches the floating post menu and attaches debounced
 * click handlers to the toolbar, search and floating-action views. Each handler either starts
 * another activity, passes the click to the presenter's view, or builds the community search
 * dialog. All lookups run once, in the constructor, against the source view, so the layout must
 * already be inflated and any missing id throws at bind time. The handlers read the target's
 * fields (presenter, preferenceHelper, adapters, searchIconTinted) only when a click happens, so
 * those fields must be set before the user can tap.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.chip.Chip
import app.util.AppUtils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import app.square.communities.CommunityAdapter
import mobi.dalmetix.app.features_v3.more.MoreActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import app.ui.search.RevealAnimation
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog

class CommunitiesActivity_ViewBinding @UiThread constructor(
    target: mobi.dalmetix.app.features_v3.home.presentation.CommunitiesActivity,
    source: View
) : Unbinder {
    init {
        // findRequiredViewAsType throws if the id is absent or the view is not a
        // FloatingActionMenu. The quoted text appears only in that error message.
        target.storyPostFloatingActionMenu =
            Utils.findRequiredViewAsType(
                source,
                R.id.floating_menu_create_post,
                "field 'storyPostFloatingActionMenu'",
                FloatingActionMenu::class.java
            )
        // One `view` variable is reused for every lookup. Each description string names a handler
        // only so a failed lookup can report it. These views are not stored on the target, only
        // given listeners.
        var view = Utils.findRequiredView(source, R.id.chat_button, "method 'onChatClick'")
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until
        // the main thread has handled the current one. A double tap therefore starts only one
        // ChatActivity.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val context: Activity = target
                val intent = Intent(context, ChatActivity::class.java)
                // With NO_HISTORY, the chat screen is dropped from the back stack once the user
                // leaves it. The notification and more buttons below do the same.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(intent)
            }
        })
        view = Utils.findRequiredView(source, R.id.notification_button, "method 'onNotificationButtonClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val context: Activity = target
                val intent = Intent(context, NotificationsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(intent)
            }
        })
        view = Utils.findRequiredView(source, R.id.more_button, "method 'onMoreButtonClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val context: Activity = target
                val intent = Intent(context, MoreActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(intent)
            }
        })
        view = Utils.findRequiredView(source, R.id.text_view_toolbar_location_text, "method 'onLocationTextClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // The presenter's view is cast to Activity, so this click only works while the
                // presenter's view is an Activity. The current location text is passed along with
                // it.
                val presenter = target.presenter
                presenter.locationFacade.openLocationSearch(
                    presenter.view as Activity,
                    presenter.view.getLocationText()
                )
            }
        })
        view = Utils.findRequiredView(source, R.id.image_view_toolbar_menu_search, "method 'onSearchIconClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val target = target
                // searchIconTinted acts as a readiness gate. Until it is true, a tap only shows
                // the loading toast below and no dialog is built.
                if (target.searchIconTinted) {
                    // Set before the dialog opens; nothing in this handler sets it back to false.
                    target.communityPickMode = true
                    // An empty query with null filters asks the presenter for the whole map. Its
                    // keys feed the custom list below, and a mutable copy feeds the dialog, so
                    // both show the same communities.
                    val map = target.presenter
                        .getCommunitiesByFilter("", null)
                    val searchDialog = SearchDialog<Community, List<String>, String>(
                        target,
                        null,
                        map.toMutableMap(),
                        target,
                        SearchDialog.DialogStyle.FULLSCREEN_DIALOG,
                        SearchDialog.SelectionMode.SINGLE_ITEM_CLICK,
                        SearchDialog.SearchMode.AUTOCOMPLETE_AND_FILTER_THE_LIST,
                        true,
                        "Search for Circles or Categories"
                    )
                    // Stored on the activity, replacing any earlier dialog reference. A new dialog
                    // is built on every accepted tap.
                    target.searchDialog = searchDialog
                    searchDialog.closeButton.setVisibility(View.GONE)
                    searchDialog.setHeaderVisibility(View.VISIBLE)
                    searchDialog.searchField
                        .setAdapter(target.communityAutoCompleteAdapter)
                    searchDialog.setAutoCompleteAdapter(target.globalSearchSuggestionsAdapter)
                    // getLocationOnScreen fills the two-element array with the icon's x and y on
                    // screen. RevealAnimation then starts from that point.
                    val view = target.findViewById<View>(R.id.image_view_toolbar_menu_search)
                    val location = intArrayOf(0, 0)
                    view.getLocationOnScreen(location)
                    // The cap is set on the activity's shared adapter, so it stays at 5 after this
                    // dialog closes.
                    target.globalSearchSuggestionsAdapter.maxItems = 5
                    // show() comes before the post so the animation runs on the dialog's content
                    // view only after it is attached and laid out.
                    searchDialog.show()
                    searchDialog.contentView.post(RevealAnimation(searchDialog, location))
                    // Inflated with no parent; the dialog takes it as its custom view below, with
                    // hasCustomView set so it is used.
                    val customRecyclerView =
                        LayoutInflater.from(target).inflate(R.layout.layout_my_circles_recyclerview, null, false) as RecyclerView
                    customRecyclerView.setVisibility(View.VISIBLE)
                    val set = map.keys
                    customRecyclerView.setAdapter(
                        CommunityAdapter(
                            target,
                            target.mediaPlayerFactory,
                            set.toList(),
                            0,
                            true,
                            target,
                            false
                        )
                    )
                    searchDialog.customView = customRecyclerView
                    searchDialog.hasCustomView = true
                    // Redraws the suggestions once both adapters and the custom view are in place.
                    searchDialog.suggestionsAdapter.notifyDataSetChanged()
                    // With a null root, attachToRoot has no effect and inflate returns the Chip
                    // itself. Four chips are added in the order People, Business, NGO, Event; the
                    // number suffixes on the variable names do not follow that order.
                    val createAvatarChip1 = LayoutInflater.from(target).inflate(R.layout.chip_layout, null, true) as Chip
                    AppUtils.configureChipContent(
                        createAvatarChip1,
                        AvatarType.AVATAR_TYPE_PEOPLE.value,
                        "People",
                        R.drawable.ic_avatar_type_people_chip,
                        R.drawable.ic_avatar_type_people_chip
                    )
                    AppUtils.configureChipState(
                        createAvatarChip1,
                        R.color.create_avatar_chip_background,
                        false,
                        false
                    )
                    searchDialog.addSelectedChip(createAvatarChip1)
                    val createAvatarChip3 = LayoutInflater.from(target).inflate(R.layout.chip_layout, null, true) as Chip
                    AppUtils.configureChipContent(
                        createAvatarChip3,
                        AvatarType.AVATAR_TYPE_BUSINESS.value,
                        "Business",
                        R.drawable.ic_avatar_type_business_chip,
                        R.drawable.ic_avatar_type_business_chip
                    )
                    AppUtils.configureChipState(
                        createAvatarChip3,
                        R.color.business_chip_background_selector,
                        false,
                        false
                    )
                    searchDialog.addSelectedChip(createAvatarChip3)
                    val createAvatarChip2 = LayoutInflater.from(target).inflate(R.layout.chip_layout, null, true) as Chip
                    AppUtils.configureChipContent(
                        createAvatarChip2,
                        AvatarType.AVATAR_TYPE_CAUSE.value,
                        "NGO",
                        R.drawable.ic_avatar_type_cause_chip,
                        R.drawable.ic_avatar_type_cause_chip
                    )
                    AppUtils.configureChipState(
                        createAvatarChip2,
                        R.color.cause_chip_background_color_selector,
                        false,
                        false
                    )
                    searchDialog.addSelectedChip(createAvatarChip2)
                    val createAvatarChip = LayoutInflater.from(target).inflate(R.layout.chip_layout, null, true) as Chip
                    AppUtils.configureChipContent(
                        createAvatarChip,
                        AvatarType.AVATAR_TYPE_EVENT.value,
                        "Event",
                        R.drawable.ic_avatar_type_event_chip,
                        R.drawable.ic_avatar_type_event_chip
                    )
                    AppUtils.configureChipState(
                        createAvatarChip,
                        R.color.event_chip_background_color_selector,
                        false,
                        false
                    )
                    searchDialog.addSelectedChip(createAvatarChip)
                    val selectedItemsChipGroup = searchDialog.selectedItemsChipGroup
                    // Single selection keeps at most one type chip checked at a time.
                    // ChipCheckedChangeListener, built on the activity, receives each change.
                    selectedItemsChipGroup.setSingleSelection(true)
                    searchDialog.selectedItemsChipGroup
                        .setOnCheckedChangeListener(ChipCheckedChangeListener(target))
                } else {
                    Toast.makeText(
                        target,
                        "Your app is loading, please wait...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        // The search text is cleared before the bar is hidden, so the bar is empty when it is next
        // shown.
        view = Utils.findRequiredView(source, R.id.image_view_back_arrow, "method 'onBackArrowClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val presenter = target.presenter
                presenter.view.clearSearchText()
                presenter.view.hideSearchBar()
            }
        })
        view = Utils.findRequiredView(source, R.id.image_view_app_logo, "method 'onAppLogoClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                val context: Activity = target
                // Unlike the chat, notification and more buttons above, this intent has no
                // NO_HISTORY flag, so the home page stays on the back stack.
                context.startActivity(Intent(context, NewHomePageActivity::class.java))
            }
        })
        view = Utils.findRequiredView(source, R.id.image_view_toolbar_menu_chat, "method 'onChatMenuClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            // These toolbar handlers do no work of their own and leave everything to the
            // presenter's view.
            override fun doClick(v: View) = (target.presenter).view.openChat()
        })
        view = Utils.findRequiredView(source, R.id.image_view_toolbar_menu_notification, "method 'onNotificationMenuClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) =
                (target.presenter).view.openNotifications()
        })
        view = Utils.findRequiredView(source, R.id.image_view_toolbar_profile_pic, "method 'onUserProfilePicClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = (target.presenter).view.showBottomSheetMenu()
        })
        view = Utils.findRequiredView(source, R.id.fab_story_post, "method 'onCreateStoryFabClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Reset first so a story flow is not taken for event creation.
                target.createEventMode = false
                // Reads the stored boolean under pref_21, which counts as false if absent. When it
                // is true, the story editor opens directly on the WALL tab; otherwise the policy
                // dialog is shown with CreateStoryPolicyListener passed to it.
                if (target.preferenceHelper.getBoolean(
                        "pref_21",
                        false
                    )
                ) {
                    CustomiseStoryActivity.startWithTab(target, Tab.WALL)
                } else {
                    PostPolicyDialogFragment.Companion.show(
                        target.getSupportFragmentManager(),
                        CreateStoryPolicyListener(target)
                    )
                }
                // Runs after either branch, closing the menu without animation.
                target.storyPostFloatingActionMenu.close(false)
            }
        })
        // Follows the same path as the story button, but goes to TextPostActivity and passes
        // TextPostPolicyListener to the policy dialog.
        view = Utils.findRequiredView(source, R.id.fab_text_post, "method 'onTextPostFabClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.createEventMode = false
                if (target.preferenceHelper.getBoolean(
                        "pref_21",
                        false
                    )
                ) {
                    TextPostActivity.startDefault(target, Tab.WALL)
                } else {
                    PostPolicyDialogFragment.Companion.show(
                        target.getSupportFragmentManager(),
                        TextPostPolicyListener(target)
                    )
                }
                target.storyPostFloatingActionMenu.close(false)
            }
        })
        view = Utils.findRequiredView(source, R.id.fab_create_event, "method 'onCreateEventFabClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Closes the menu with animation before starting the activity, then again without
                // animation afterwards. Unlike the two post buttons, this one does not check
                // pref_21 or reset createEventMode.
                target.storyPostFloatingActionMenu.close(true)
                CreateEventActivity.start(
                    target,
                    null,
                    "",
                    null,
                    0,
                    234
                )
                target.storyPostFloatingActionMenu.close(false)
            }
        })
    }

    /**
     * Clears nothing: the listeners and the bound menu field stay in place after unbind.
     */
    override fun unbind() {
    }
}
