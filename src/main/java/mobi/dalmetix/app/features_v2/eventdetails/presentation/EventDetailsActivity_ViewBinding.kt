/*
 * Binds an EventDetailsActivity's views into its fields and wires click handlers, all inside the
 * constructor, which must run on the UI thread. Each lookup uses findRequiredViewAsType, or
 * findRequiredView followed by castView, so a missing or wrongly typed view throws with the quoted
 * field description. Each click handler is a DebouncingOnClickListener. It reaches the activity's
 * presenter cast to EventPresenterImpl, then calls back into that presenter's view cast to
 * EventDetailsView. Two lookups keep no reference, and unbind releases nothing.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.event.details.EventDetailsView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView

/**
 * target receives the bound views; rootView is searched for every id.
 */
class EventDetailsActivity_ViewBinding @UiThread constructor(target:EventDetailsActivity,rootView: View): Unbinder {
  init {
    target.toolbar=Utils.findRequiredViewAsType(rootView, R.id.toolbar_avatar_details, "field 'toolbar'", Toolbar::class.java)
    target.collapsingToolbarLayout=Utils.findRequiredViewAsType(rootView, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout::class.java)
    target.mPager=Utils.findRequiredViewAsType(rootView, R.id.pager, "field 'mPager'", ViewPager::class.java)
    target.appBarLayout=Utils.findRequiredViewAsType(rootView, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout::class.java)
    target.mIndicator=Utils.findRequiredViewAsType(rootView, R.id.indicator, "field 'mIndicator'", InstaDotView::class.java)
    target.relativeIndicator=Utils.findRequiredViewAsType(rootView, R.id.relative_indicator, "field 'relativeIndicator'", RelativeLayout::class.java)
    target.recyclerViewAvatarDetails=Utils.findRequiredViewAsType(rootView, R.id.recycler_view_avatar_details, "field 'recyclerViewAvatarDetails'", RecyclerView::class.java)
    target.tvStoriesCount=Utils.findRequiredViewAsType(rootView, R.id.text_view_stories_count, "field 'tvStoriesCount'", TextView::class.java)
    // This view both fills tvFollowersCount and handles taps, so it is found once, cast, then
    // given a listener.
    Utils.findRequiredView(rootView, R.id.text_view_followers_count, "field 'tvFollowersCount' and method 'onClickJoins'").apply { 
      target.tvFollowersCount=Utils.castView(this, R.id.text_view_followers_count, "field 'tvFollowersCount'", TextView::class.java)
      setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          // Throws ClassCastException if the activity's presenter is another implementation.
          val presenter = target.presenter as EventPresenterImpl
          // A tap before the presenter holds an event does nothing.
          if (presenter.event != null) {
            val moderators = presenter.event!!.moderators
            // The first moderator's id is passed, or an empty string when there is none. Both
            // branches read the "is_my_event" attribute as a Boolean, taking false when
            // attributes is null or lacks that key.
            if (moderators != null && moderators.isNotEmpty()) {
              (presenter.view as EventDetailsView).showVisibility(presenter.event!!.id, ((presenter.event!!.attributes?.get("is_my_event") as? Boolean) == true), presenter.event!!.open, moderators.keys.first())
            }else{
              (presenter.view as EventDetailsView).showVisibility(presenter.event!!.id, ((presenter.event!!.attributes?.get("is_my_event") as? Boolean) == true), presenter.event!!.open, "")
            }
          }
        }
      })
    }
    target.fabCreatePost=Utils.findRequiredViewAsType(rootView, R.id.floating_menu_create_post, "field 'fabCreatePost'", FloatingActionMenu::class.java)
    // Looked up only to verify that the view exists.
    Utils.findRequiredViewAsType(rootView, R.id.scroll_view_coordinator_layout_avatar_details, "field 'avatarDetailScroll'", NestedScrollView::class.java)
    target.ivDefaultPic=Utils.findRequiredViewAsType(rootView, R.id.iv_default_pic, "field 'ivDefaultPic'", ImageView::class.java)
    // Looked up only to verify that the view exists.
    Utils.findRequiredViewAsType(rootView, R.id.text_view_new_event_available, "field 'newEventTextView'", TextView::class.java)
    target.layoutCounts=Utils.findRequiredViewAsType(rootView, R.id.layout_counts, "field 'layoutCounts'", LinearLayout::class.java)
    // A tap on the join requests count calls showMap on the view.
    Utils.findRequiredView(rootView, R.id.text_view_join_requests_count, "field 'tvJoinRequestCounts' and method 'onClickJoinRequests'").apply { 
      target.tvJoinRequestCounts=Utils.castView(this, R.id.text_view_join_requests_count, "field 'tvJoinRequestCounts'", TextView::class.java)
      setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          ((target.presenter as EventPresenterImpl).view as EventDetailsView).showMap()
        }
      })
    }
    target.frameLayoutAlbum=Utils.findRequiredViewAsType(rootView, R.id.frame_layout_album, "field 'frameLayoutAlbum'", FrameLayout::class.java)
    target.textAlbumCount=Utils.findRequiredViewAsType(rootView, R.id.text_album_count, "field 'textAlbumCount'", TextView::class.java)
    target.textAlbum=Utils.findRequiredViewAsType(rootView, R.id.text_album, "field 'textAlbum'", TextView::class.java)
    target.mainLayout=Utils.findRequiredViewAsType(rootView, R.id.layout_main, "field 'mainLayout'", CoordinatorLayout::class.java)
    // Only a click listener is attached here; no field keeps this view.
    Utils.findRequiredView(rootView, R.id.fab_story_post, "method 'onStoryCreateFabClick'").apply { 
      setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          val presenter = target.presenter as EventPresenterImpl
          // Reads "pref_21", which defaults to false when unset. Refreshing is switched on only
          // when it is false: for example, false gives setRefreshing(true), and refresh runs in
          // either case.
          val newTabSwitch = presenter.preferenceHelper.getBoolean("pref_21", false)
          (presenter.view as EventDetailsView).setRefreshing(!newTabSwitch)
          (presenter.view as EventDetailsView).refresh()
        }
      })
    }
    Utils.findRequiredView(rootView, R.id.fab_text_post, "method 'onTextStoryCreateFabClick'").apply { 
      setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
          val presenter = target.presenter as EventPresenterImpl
          // Runs the same preference check as the story button but sets the loading state instead;
          // with pref_21 true this calls setLoading(false), then refresh.
          val newTabSwitch = presenter.preferenceHelper.getBoolean("pref_21", false)
          (presenter.view as EventDetailsView).setLoading(!newTabSwitch)
          (presenter.view as EventDetailsView).refresh()
        }
      })
    }
  }

  /**
   * No references are held here, so there is nothing to release, and the fields set on target stay
   * assigned.
   */
  override fun unbind() {
  }
}
