/*
 * Wires AvatarDetailsActivity's layout into the activity: each required view is found by id and
 * stored on a target field, and three debounced click handlers are attached. Every handler reaches
 * into the activity's presenter, which must be an AvatarPresenterImpl, and drives that presenter's
 * AvatarDetailsView directly. The constructor must run once the layout is in source, since each
 * lookup throws if its view is missing. Unbind does nothing, so fields and listeners stay in
 * place.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.avatar.details.AvatarDetailsView;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AvatarDetailsActivity_ViewBinding implements Unbinder {
   @UiThread
   public AvatarDetailsActivity_ViewBinding(final AvatarDetailsActivity target, View source) {
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar_details, "field 'toolbar'", Toolbar.class);
      target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
      target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", InstaDotView.class);
      target.relativeIndicator = Utils.findRequiredViewAsType(source, R.id.relative_indicator, "field 'relativeIndicator'", RelativeLayout.class);
      target.recyclerViewAvatarDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_avatar_details, "field 'recyclerViewAvatarDetails'", RecyclerView.class);
      target.tvStoriesCount = Utils.findRequiredViewAsType(source, R.id.text_view_stories_count, "field 'tvStoriesCount'", TextView.class);
      target.tvFollowersCount = Utils.findRequiredViewAsType(source, R.id.text_view_followers_count, "field 'tvFollowersCount'", TextView.class);
      Utils.findRequiredViewAsType(source, R.id.scroll_view_coordinator_layout_avatar_details, "field 'avatarDetailScroll'", NestedScrollView.class);
      target.ivDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_default_pic, "field 'ivDefaultPic'", ImageView.class);
      target.fabCreatePost = Utils.findRequiredViewAsType(source, R.id.floating_menu_create_post, "field 'fabCreatePost'", FloatingActionMenu.class);
      // The description string names both the field and the click method, so a missing view
      // reports both in its exception.
      View view = Utils.findRequiredView(source, R.id.text_view_new_event_available, "field 'newEventTextView' and method 'newEventAvailable'");
      Utils.castView(view, R.id.text_view_new_event_available, "field 'newEventTextView'", TextView.class);
      view.setOnClickListener( new DebouncingOnClickListener() {
         public void doClick( View p0) {
            // The cast requires the activity's presenter to be an AvatarPresenterImpl, or the tap
            // throws ClassCastException.
            AvatarPresenterImpl presenter = (AvatarPresenterImpl) target.presenter;
            List newEvents = presenter.events;
            // While the presenter holds no events (null) the tap does nothing; otherwise the whole
            // list goes to the event-selection dialog.
            if (newEvents != null) {
               ((AvatarDetailsView) presenter.view).showSelectEventDialog(newEvents);
            }
         }
      });
      target.frameLayoutAlbum = Utils.findRequiredViewAsType(source, R.id.frame_layout_album, "field 'frameLayoutAlbum'", FrameLayout.class);
      target.textAlbumCount = Utils.findRequiredViewAsType(source, R.id.text_album_count, "field 'textAlbumCount'", TextView.class);
      target.textAlbum = Utils.findRequiredViewAsType(source, R.id.text_album, "field 'textAlbum'", TextView.class);
      target.mainLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mainLayout'", CoordinatorLayout.class);
      target.loadingIcon = Utils.findRequiredView(source, R.id.loading, "field 'loadingIcon'");
      view = Utils.findRequiredView(source, R.id.fab_story_post, "method 'onStoryCreateFabClick'");
      ((View)view).setOnClickListener( new DebouncingOnClickListener() {
         public void doClick( View p0) {
            AvatarPresenterImpl presenter = (AvatarPresenterImpl) target.presenter;
            // pref_21 reads as false when it was never stored, so until it is set the dialog call
            // receives true, and afterwards false.
            boolean pref21 = presenter.preferenceHelper.getBoolean("pref_21", false);
            Avatar avatar = presenter.avatar;
            // With no avatar loaded nothing is launched, but the menu below still closes.
            if (avatar != null) {
               AvatarDetailsView avatarView = (AvatarDetailsView) presenter.view;
               AvatarType avatarType = avatar.avatarType;
               avatarView.showRegisterDialogAndLaunchAddStory(avatarType, !pref21);
            }
            // Closes the floating action menu with animation after every tap, whether or not a
            // dialog was shown.
            target.fabCreatePost.close(true);
         }
      });
      view = Utils.findRequiredView(source, R.id.fab_text_post, "method 'onTextStoryCreateFabClick'");
      ((View)view).setOnClickListener( new DebouncingOnClickListener() {
         public void doClick( View p0) {
            // Same flow as the story button, but it ends in showPolicyDialogAndLaunchTextPost. The
            // negated pref_21 flag and the avatar's type are passed the same way, and the menu
            // again closes even when no avatar is loaded.
            AvatarPresenterImpl presenter = (AvatarPresenterImpl) target.presenter;
            boolean pref21 = presenter.preferenceHelper.getBoolean("pref_21", false);
            Avatar avatar = presenter.avatar;
            if (avatar != null) {
               AvatarDetailsView avatarView = (AvatarDetailsView) presenter.view;
               AvatarType avatarType = avatar.avatarType;
               avatarView.showPolicyDialogAndLaunchTextPost(avatarType, !pref21);
            }
            target.fabCreatePost.close(true);
         }
      });
   }

   @CallSuper
   public void unbind() {
   }
}
