/*
 * Connects the cause-details layout to CauseDetailsActivity. Each required view is looked up once,
 * cast and stored in a target field, and several views get debounced click handlers. Each handler
 * casts target.presenter to CausePresenterImpl and reads its cause, preferences or media before
 * calling a CauseDetailsView method on presenter.view. The presenter must be that class, and must
 * hold a view, whenever a tap arrives. Every id must exist in the inflated layout with the
 * expected type, or construction stops with IllegalStateException naming the field.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.cause.details.CauseDetailsView;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CauseDetailsActivity_ViewBinding implements Unbinder {

    @UiThread
    public CauseDetailsActivity_ViewBinding(final CauseDetailsActivity target, View view) {
        // Fields are assigned directly from this class, so they cannot be private on
        // CauseDetailsActivity.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_avatar_details, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'mIndicator'", InstaDotView.class);
        target.relativeIndicator = Utils.findRequiredViewAsType(view, R.id.relative_indicator, "field 'relativeIndicator'", RelativeLayout.class);
        target.recyclerViewCauseDetails = Utils.findRequiredViewAsType(view, R.id.recycler_view_avatar_details, "field 'recyclerViewCauseDetails'", RecyclerView.class);
        target.tvStoriesCount = Utils.findRequiredViewAsType(view, R.id.text_view_stories_count, "field 'tvStoriesCount'", TextView.class);
        target.tvFollowersCount = Utils.findRequiredViewAsType(view, R.id.text_view_followers_count, "field 'tvFollowersCount'", TextView.class);
        NestedScrollView causeDetailScroll = Utils.findRequiredViewAsType(view, R.id.scroll_view_coordinator_layout_avatar_details, "field 'causeDetailScroll'", NestedScrollView.class);
        target.ivDefaultPic = Utils.findRequiredViewAsType(view, R.id.iv_default_pic, "field 'ivDefaultPic'", ImageView.class);
        target.fabCreatePost = Utils.findRequiredViewAsType(view, R.id.floating_menu_create_post, "field 'fabCreatePost'", FloatingActionMenu.class);
        // findRequiredView followed by castView is used where one view is both a field and a click
        // target. The first call returns a plain View for the listener, and the second checks the
        // type.
        View newEventView = Utils.findRequiredView(view, R.id.text_view_new_event_available, "field 'newEventTextView' and method 'newEventAvailable'");
        TextView newEventTextView = Utils.castView(newEventView, R.id.text_view_new_event_available, "field 'newEventTextView'", TextView.class);
        newEventView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the new-event banner asks the presenter for its media and passes the
                // list on as events. A null result leaves the screen unchanged.
                CausePresenterImpl presenter = (CausePresenterImpl) target.presenter;
                List newEvents = presenter.getMedia();
                if (newEvents != null) {
                    ((CauseDetailsView) presenter.view).showEvents(newEvents);
                }
            }
        });
        target.frameLayoutAlbum = Utils.findRequiredViewAsType(view, R.id.frame_layout_album, "field 'frameLayoutAlbum'", FrameLayout.class);
        target.textAlbumCount = Utils.findRequiredViewAsType(view, R.id.text_album_count, "field 'textAlbumCount'", TextView.class);
        target.textAlbum = Utils.findRequiredViewAsType(view, R.id.text_album, "field 'textAlbum'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.layout_main, "field 'mainLayout'", CoordinatorLayout.class);
        View donateView = Utils.findRequiredView(view, R.id.image_view_has_donate_link, "field 'donateLogo' and method 'onHasDonateLogoClick'");
        target.donateLogo = Utils.castView(donateView, R.id.image_view_has_donate_link, "field 'donateLogo'", ImageView.class);
        donateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CausePresenterImpl presenter = (CausePresenterImpl) target.presenter;
                CauseDetailsView causeView = (CauseDetailsView) presenter.view;
                // Nothing here is null-checked. The presenter's cause and its additionalInfo must
                // both be set before the donate logo is tapped, or the handler throws
                // NullPointerException. The donation link is passed to showName as it stands.
                Cause cause = presenter.cause;
                Cause.AdditionalInfo additionalInfo = cause.additionalInfo;
                causeView.showName(additionalInfo.donationLink);
            }
        });
        View guideStarView = Utils.findRequiredView(view, R.id.image_view_guidestar_certified, "field 'guideStarCertificateLogo' and method 'onGuideStarLogoClick'");
        target.guideStarCertificateLogo = Utils.castView(guideStarView, R.id.image_view_guidestar_certified, "field 'guideStarCertificateLogo'", ImageView.class);
        guideStarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CausePresenterImpl presenter = (CausePresenterImpl) target.presenter;
                Cause cause = presenter.cause;
                Cause.AdditionalInfo additionalInfo = cause.additionalInfo;
                String guideStarName = additionalInfo.certificateMessage;
                // The certificate is shown only when both message and logo exist; if either is null
                // the tap does nothing. cause and additionalInfo must still be non-null.
                if (guideStarName != null) {
                    String guideStarUrl = additionalInfo.logoUrl;
                    if (guideStarUrl != null) {
                        ((CauseDetailsView) presenter.view).showAddress(guideStarUrl, guideStarName);
                    }
                }
            }
        });
        Utils.findRequiredView(view, R.id.fab_story_post, "method 'onStoryCreateFabClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CausePresenterImpl presenter = (CausePresenterImpl) target.presenter;
                // The flag is read from presenter.preferences under "pref_21" and defaults to
                // false when absent. setEditable receives its negation: an unset flag gives
                // setEditable(true), and a stored true gives setEditable(false).
                boolean preferenceFlag = presenter.preferences.getBoolean("pref_21", false);
                // The setter is skipped when no cause is loaded, but refresh below runs on every
                // tap either way.
                if (presenter.cause != null) {
                    ((CauseDetailsView) presenter.view).setEditable(!preferenceFlag);
                }
                ((CauseDetailsView) presenter.view).refresh();
            }
        });
        Utils.findRequiredView(view, R.id.fab_text_post, "method 'onTextStoryCreateFabClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CausePresenterImpl presenter = (CausePresenterImpl) target.presenter;
                // This follows the same pattern as the story button, except the negated flag goes
                // to setLoading. With the flag unset this calls setLoading(true) before refresh.
                boolean preferenceFlag = presenter.preferences.getBoolean("pref_21", false);
                if (presenter.cause != null) {
                    ((CauseDetailsView) presenter.view).setLoading(!preferenceFlag);
                }
                ((CauseDetailsView) presenter.view).refresh();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
