/*
 * Runs the screen for a single event: a square collapsing header with a swipeable media album,
 * count badges, an options menu, a create-post floating menu, and a RecyclerView adapter that
 * holds event info, reviews, join state and stories. The activity serves as EventDetailsView for
 * the injected presenter. Many click handlers cast that presenter to EventPresenterImpl and read
 * its fields (event, review, joinEvent, joinCount) directly or call its repositories, and results
 * come back through the show methods here. The event id comes from intent extras set by the static
 * start helpers. onCreate attaches the view, and every onStart asks the presenter's eventManager
 * to fetch the event again.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.media.service.MediaService;
import app.event.details.EventDetailsView;
import app.links.ShareLinks;
import app.imageslider.ImagePagerAdapter;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.metrics.MetricsRepository;
import app.analytics.AnalyticsTracker;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.ui.dialog.CustomConfirmationDialog;
import app.image.MediaImageLoader;
import app.event.details.EventBackClickListener;
import app.log.Logger;
import app.chat.ChatNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.DaggerBaseActivity;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.event.presentation.SelectEventLocationActivity;
import mobi.dalmetix.app.features.event.presentation.eventnotification.EventNotificationActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.JoinDropDownAdapter;
import mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment;
import mobi.dalmetix.app.features_v2.causedetails.presentation.MoreInfoDetailFragment;
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter.EventDetailsAdapter;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;
import mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v2.webview.WebActivity;

/**
 * One object handles the view contract and the callbacks from the text dialog, review popup menu,
 * album adapter, FAB menu toggle, avatar picker, more-info fragment and story list. Callbacks from
 * all of these arrive here and are mostly forwarded to the presenter.
 */
public class EventDetailsActivity extends DaggerBaseActivity implements EventDetailsView, TextInputDialogFragment.Listener, PopupMenu.OnMenuItemClickListener, ImagePagerAdapter.DataChangeListener, FloatingActionMenu.OnMenuToggleListener, SelectAvatarDialogFragment.AvatarSelectionListener, MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener, EventDetailsAdapter.StoryListener {
    public ChatNotifier dataStore;
    /**
     * onCreate calls attachView on this, so it must be set before onCreate runs. Most handlers
     * cast it to EventPresenterImpl and depend on that concrete type's fields.
     */
    public EventContract.Presenter presenter;
    public AnalyticsTracker bookmarkManager;
    public MetricsRepository imageHelper;
    /**
     * The same instance is handed to both the details adapter and the album adapter in onCreate.
     */
    public MediaPlayerFactory imageLoader;
    public MediaService avatarSelector;

    /**
     * The address goes to the presenter's view, which is this activity, so it ends in
     * showDescription and a mailto intent. A null address throws before anything is opened.
     */
    @Override
    public void onEmailClicked(String emailId) {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (emailId == null) {
            Intrinsics.checkNotNullParameter(emailId, "emailId");
            throw null;
        }
        ((EventDetailsView) eventPresenter.view).showDescription(emailId);
    }

    /**
     * The link goes back through the presenter's view to showName. showName adds an http scheme
     * when needed and opens a browser.
     */
    @Override
    public void onWebsiteClicked(String link) {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (link == null) {
            Intrinsics.checkNotNullParameter(link, "url");
            throw null;
        }
        ((EventDetailsView) eventPresenter.view).showName(link);
    }

    @Override
    public void onGuideStarClicked(String url) {
    }

    @Override
    public void onGivingTuesdayClicked(String url) {
    }

    /**
     * Returns the COMMUNITY_ID extra. It is null when the screen was opened with start(), which
     * never sets that extra. Whether it is null becomes the last constructor flag of the details
     * adapter. The value is also passed to the post, story and avatar-details launchers.
     */
    @Override
    @Nullable
    public String getEventName() {
        return getIntent().getStringExtra("COMMUNITY_ID");
    }

    /**
     * Prefers EVENT_ID and falls back to SHARE_ID, which startFromShare sets in place of EVENT_ID.
     * onStart sends this value to fetchEvent, so it decides which event the screen loads.
     */
    @Override
    public String getOrganizerName() {
        String organizerName = getIntent().getStringExtra("EVENT_ID");
        return organizerName == null ? getIntent().getStringExtra("SHARE_ID"): organizerName;
    }

    /**
     * Given to the details adapter at construction. Later story lists arrive through showPosts and
     * setStories instead.
     */
    public ArrayList<Post> posts = new ArrayList<>();
    @BindView(R.id.recycler_view_business_avatar_details)
    public RecyclerView recyclerViewAvatarDetails;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_default_pic)
    public ImageView ivDefaultPic;
    /**
     * Title shown only while the app bar is fully collapsed. It stays empty until showEventActions
     * copies event.name into it.
     */
    public String eventName = "";
    @BindView(R.id.mPager)
    public ViewPager mPager;
    @BindView(R.id.indicator)
    public InstaDotView mIndicator;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.fab_create_post)
    public FloatingActionMenu fabCreatePost;
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout mainLayout;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.text_total_posts_count)
    public TextView tvStoriesCount;
    @BindView(R.id.text_total_followers_count)
    public TextView tvFollowersCount;
    /**
     * Last event delivered to showEventActions. onPrepareOptionsMenu reads its attributes map to
     * choose between the notify and report items.
     */
    public Event event = null;
    /**
     * Stays null until setFabVisibility runs. While it is null, onPrepareOptionsMenu returns false
     * and Android does not show the menu, so the menu appears only after the avatar type is known.
     */
    public Boolean bookmarkVisible;
    /**
     * Chooses the filled or empty bookmark icon in onPrepareOptionsMenu. It changes through
     * setFavorite, which also rebuilds the menu. Which bookmark call runs on a click depends on
     * the presenter's own isBookmarked, not this field.
     */
    public boolean isBookmarked = false;
    @BindView(R.id.text_total_join_requests_count)
    public TextView tvJoinRequestCounts;
    @BindView(R.id.layout_counts)
    public LinearLayout layoutCounts;
    @BindView(R.id.text_album_count)
    public TextView textAlbumCount;
    @BindView(R.id.text_album)
    public TextView textAlbum;
    @BindView(R.id.framelayout_album)
    public FrameLayout frameLayoutAlbum;
    @BindView(R.id.relative_indicator)
    public RelativeLayout relativeIndicator;
    /**
     * Handed to the album adapter at construction. showEventActions and showMedia then work
     * through albumAdapter rather than this field.
     */
    public List<Media> mediaList = new ArrayList<>();
    public ImagePagerAdapter albumAdapter;
    public EventDetailsAdapter detailsAdapter;
    /**
     * Placeholder drawable for the album. It is used at construction and again when
     * showEventActions adds the event's cover page.
     */
    public int defaultPicRes = R.drawable.event_default_pic_1;
    /**
     * Views are bound before any of them are used. The header is sized, the collapse listener is
     * installed, and both adapters are built. attachView comes last, so any view call the
     * presenter makes from it already finds detailsAdapter and albumAdapter set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_avatar_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The navigation icon's click goes to EventBackClickListener instead of
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new EventBackClickListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title stays empty while the header is expanded. The offset listener below fills it
        // in only when the bar is fully collapsed.
        getSupportActionBar().setTitle(null);

        fabCreatePost.setIconAnimated(false);
        fabCreatePost.setClosedOnTouchOutside(true);
        fabCreatePost.setOnMenuToggleListener(this);
        eventName = "";
        // The toolbar menu is captured once here. The collapse listener tints every item icon in
        // it, and items with no icon are skipped.
        Menu menu = toolbar.getMenu();
        DisplayMetrics displaymetrics = new DisplayMetrics();

        // Header height is set to the screen width in pixels, which makes the expanded header
        // square. For example, a 1080 px wide display gives a 1080 px tall app bar.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        appBarLayout.setMinimumHeight(displaymetrics.widthPixels);

        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        params.height = displaymetrics.widthPixels;
        appBarLayout.setLayoutParams(params);
        // Asks for a new layout pass so the changed app bar height takes effect.
        mainLayout.requestLayout();

        // The offset is 0 when fully expanded and reaches minus the total scroll range when fully
        // collapsed. Every position in between takes the expanded branch.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // With a scroll range of 600, an offset of -600 takes the collapsed branch. An
                // offset of -599 still takes the expanded branch and clears the title.
                if (Math.abs(offset) == scrollRange) {
                    // When collapsed, the scrim is white, so the title and icons are tinted
                    // black_2_0 to stay readable on it.
                    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.white));
                    // Set only when it changes: setting the title lays the toolbar out again, which calls this again.
                    if (!android.text.TextUtils.equals(getSupportActionBar().getTitle(), eventName)) getSupportActionBar().setTitle(eventName);
                    // This relies on a navigation icon being present.
                    // setDisplayHomeAsUpEnabled(true) in onCreate is what provides it.
                    toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                    for (int i = 0; i < menu.size(); i++) {
                        if (menu.getItem(i).getIcon() != null) {
                            menu.getItem(i).getIcon().setColorFilter(getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } else {
                    // When not collapsed, the scrim is transparent, the title is cleared, and the
                    // nav and item icon tints are removed so the icons render in their own colours
                    // over the header image.
                    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.transparent));
                    getSupportActionBar().setTitle(null);
                    toolbar.getNavigationIcon().setColorFilter(null);
                    for (int i = 0; i < menu.size(); i++) {
                        if (menu.getItem(i).getIcon() != null) {
                            menu.getItem(i).getIcon().setColorFilter(null);
                        }
                    }
                }
            }
        });
        layoutCounts.setVisibility(View.VISIBLE);
        recyclerViewAvatarDetails.setHasFixedSize(true);
        // This activity is passed both as context and as the StoryListener. The final flag is true
        // only when a COMMUNITY_ID extra was supplied.
        detailsAdapter = new EventDetailsAdapter(this, getSupportFragmentManager(), avatarSelector, imageLoader,false,posts, this, getEventName()!=null);
        recyclerViewAvatarDetails.setAdapter(detailsAdapter);

        // This activity is registered as the adapter's DataChangeListener. Whenever the album
        // changes, onDataChanged resizes the dot indicator.
        albumAdapter = new ImagePagerAdapter(this, mediaList, imageLoader, defaultPicRes, this);
        mPager.setAdapter(albumAdapter);
        // Sets the dot count for the initial, still empty album. showEventActions and showMedia
        // set it again as pages are added.
        mIndicator.setNoOfPages(albumAdapter.getCount());
        mPager.addOnPageChangeListener(pageChangeListener);

        presenter.attachView(this);
    }
    /**
     * Page 0 is the event cover. Later pages are counted as album items. With 5 pages, positions 1
     * to 4 show 1/4 to 4/4, and the album label appears only on position 1. Position 0 hides the
     * counter and shows the follower counts again.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {
            // onPageScrolled reports the leftmost visible page, so the counter switches as soon as
            // a drag moves past a page boundary, not only when the page settles.
            Logger.log("onPage Scrolled position " + position, Log.ERROR);
            if (position > 0) {
                frameLayoutAlbum.setVisibility(View.VISIBLE);
                layoutCounts.setVisibility(View.GONE);
                textAlbumCount.setText("" + position + "/" + (albumAdapter.getCount() - 1));
                if (position == 1) {
                    textAlbum.setVisibility(View.VISIBLE);
                } else {
                    textAlbum.setVisibility(View.GONE);
                }
            } else {
                frameLayoutAlbum.setVisibility(View.GONE);
                layoutCounts.setVisibility(View.VISIBLE);
            }
            // The dot indicator follows the same scroll position as the counter text.
            mIndicator.onPageChange(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.log("onPage Scrolled state " + state, Log.ERROR);
        }

        @Override
        public void onPageSelected(int position) {
            Logger.log("onPage Selected position " + position, Log.ERROR);
        }
    };

    /**
     * Each inflated title is redrawn at 90% size by a RelativeSizeSpan covering the whole title.
     * Returning true lets the menu be shown, although onPrepareOptionsMenu can still hold it back.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.business_avatar_details_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString mNewTitle = new SpannableString(menu.getItem(i).getTitle().toString());
            int mNewTitleLength = mNewTitle.length();
            mNewTitle.setSpan(new RelativeSizeSpan(0.9f), 0, mNewTitleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(mNewTitle);
        }
        return true;
    }

    /**
     * Handles the popup menu on the user's own review. Edit goes through the presenter's view to
     * showAlert, which switches the adapter into editing mode. Delete sends the review to
     * reviewService with a ReviewDeleteCallback. Both throw if the presenter has no review, and
     * delete also throws if it has no event.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rating_edit: {
                EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
                Review review = eventPresenter.review;
                if (review == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ((EventDetailsView) eventPresenter.view).showAlert((int) review.rating, "", review.comment);
                return true;
            }

            case R.id.rating_delete: {
                EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
                Event currentEvent = eventPresenter.event;
                if (currentEvent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String eventId = currentEvent.id;
                Review review = eventPresenter.review;
                if (review == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                eventPresenter.reviewService.removeReview(eventId, review, eventPresenter.new ReviewDeleteCallback());
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Each toolbar item is mapped to a code: 1 report, 2 bookmark, 3 share, 4 send notification.
     * The code is then run against the presenter's current event. If no event has loaded yet, the
     * click is still consumed and does nothing. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        int what = -1;
        switch (mi.getItemId()) {
            case R.id.report_event:
                what = 1;
                break;
            case R.id.bookmark_menu:
                Logger.log("clicked on bookmark", Log.INFO);
                what = 2;
                break;
            case R.id.share:
                what = 3;
                break;
            case R.id.send_notification:
                what = 4;
                break;
            default:
                return super.onOptionsItemSelected(mi);
        }

        // The default case returns early, so this block only ever sees codes 1 to 4.
        if (what >= 0) {
            EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
            if (eventPresenter == null) {
                throw null;
            }
            Event currentEvent = eventPresenter.event;
            if (currentEvent != null) {
                // Report opens the text dialog in showEventImage, share builds a link in
                // showEventHeader, and send notification opens EventNotificationActivity through
                // showEventMap.
                if (what == 1) {
                    ((EventDetailsView) eventPresenter.view).showEventImage(currentEvent);
                } else if (what == 2) {
                    // The presenter's own bookmark flag picks the call. When it is set,
                    // fetchEventFavorite is called, otherwise fetchEventFavorites. The presenter
                    // is the callback in both cases.
                    if (eventPresenter.isBookmarked) {
                        eventPresenter.bookmarkRepository.fetchEventFavorite(currentEvent, eventPresenter);
                    } else {
                        eventPresenter.bookmarkRepository.fetchEventFavorites(currentEvent, eventPresenter);
                    }
                } else if (what == 3) {
                    ((EventDetailsView) eventPresenter.view).showEventHeader(currentEvent);
                } else if (what == 4) {
                    ((EventDetailsView) eventPresenter.view).showEventMap(currentEvent);
                }
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns false until setFabVisibility has set bookmarkVisible, so nothing is shown before
     * then. The claim and report-avatar items are always hidden. Only one of send_notification and
     * report_event is switched on. The other keeps the visibility it was inflated with.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (bookmarkVisible == null) return false;
        MenuItem bookmarkItem = menu.findItem(R.id.bookmark_menu);
        MenuItem shareItem = menu.findItem(R.id.share);
        if (shareItem != null)
            shareItem.setVisible(true);
        menu.findItem(R.id.claim_avatar).setVisible(false);
        menu.findItem(R.id.report_avatar).setVisible(false);
        Boolean eventId = false;
        if (event != null) {
            Map attributes = event.attributes;
            // A missing attributes map, or no is_my_event key, counts as not the user's event. A
            // present value must be a Boolean for the cast to succeed.
            eventId = (Boolean) (attributes == null ? null : attributes.get("is_my_event"));
        }

        if (Boolean.TRUE.equals(eventId)) {
            menu.findItem(R.id.send_notification).setVisible(true);
        } else {
            menu.findItem(R.id.report_event).setVisible(true);
        }

        if (bookmarkItem != null) {
            if (isBookmarked) {
                bookmarkItem.setIcon(R.drawable.book_mark_selected);
            } else {
                bookmarkItem.setIcon(R.drawable.book_mark_not_selected);
            }
        }

        // Unboxing is safe here because the early return has already ruled out null.
        menu.findItem(R.id.bookmark_menu).setVisible(bookmarkVisible);
        menu.findItem(R.id.three_dot_menu).setVisible(true);
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The fetch runs on every start, not only on the first creation, so the event reloads when the
     * user returns from payment, web or post screens. The id is read through the presenter's view,
     * which is this activity's getOrganizerName.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        eventPresenter.eventManager.fetchEvent(((EventDetailsView) eventPresenter.view).getOrganizerName(), eventPresenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (eventPresenter == null) {
            throw null;
        }
    }

    /**
     * When the create-post menu is open, back only closes it. The next back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (fabCreatePost.isOpened()) {
            refresh();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A business avatar gets the create-post FAB and loses the bookmark item, and any other avatar
     * gets the reverse. invalidateOptionsMenu reruns onPrepareOptionsMenu. On the first call, that
     * is also what lets the menu appear at all.
     */
    public void setFabVisibility(boolean isBusinessAvatar) {
        if (isBusinessAvatar) {
            fabCreatePost.setVisibility(View.VISIBLE);
            bookmarkVisible = false;
        } else {
            fabCreatePost.setVisibility(View.GONE);
            bookmarkVisible = true;
        }
        invalidateOptionsMenu();
    }

    /**
     * Sets only EVENT_ID and DISTANCE. Without COMMUNITY_ID, getEventName returns null and the
     * details adapter gets false for its community flag.
     */
    @Deprecated
    public static void start(@NonNull Context context, @NonNull String eventId, int selected) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("DISTANCE", selected);
        context.startActivity(intent);
    }

    /**
     * communityId may be null, which leaves getEventName null just as start() does. DISTANCE is
     * read back by getSelectedTab.
     */
    public static void startWithCommunity(@NonNull Context context, @NonNull String eventId, @Nullable String communityId, int selected) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("COMMUNITY_ID", communityId);
        intent.putExtra("DISTANCE", selected);
        context.startActivity(intent);
    }

    /**
     * SHARE_ID replaces EVENT_ID, so getOrganizerName falls back to it and isJoined reports true.
     * The intent is added on top of the caller's back stack, and startActivities launches the
     * whole stack at once.
     */
    public static void startFromShare(@NonNull Context context, @NonNull TaskStackBuilder taskStackBuilder, @NonNull String shareId, @Nullable String communityId, int selected) {
        Intent intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("SHARE_ID", shareId);
        intent.putExtra("DISTANCE", selected);
        intent.putExtra("COMMUNITY_ID", communityId);
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.startActivities();
    }


    /**
     * Closes the create-post menu with animation. onBackPressed uses this to collapse an open
     * menu.
     */
    @Override
    public void refresh() {
        fabCreatePost.close(true);
    }

    /**
     * When the presenter reports that the posting policy is still needed, the text post screen
     * opens only after the policy dialog is accepted. Otherwise it opens at once with the same
     * community id, event id and EVENT tab.
     */
    @Override
    public void setLoading(boolean isPolicyNeeded) {
        if (isPolicyNeeded) {
            PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener() {
                @Override
                public void onAccept() {
                    // After the accepted launch, true is written under the pref_21 key through the
                    // presenter's preferenceHelper.
                    TextPostActivity.Launcher.startWithRestrictions(EventDetailsActivity.this, getEventName(), getOrganizerName(), Tab.EVENT,null);
                    ((EventPresenterImpl) presenter).preferenceHelper.putBoolean("pref_21", true);
                }
            });
        } else {
            TextPostActivity.Launcher.startWithRestrictions(this, getEventName(), getOrganizerName(), Tab.EVENT,null);
        }
    }

    /**
     * Follows the same policy gate as setLoading, but the target is the story customisation screen
     * instead of a text post.
     */
    @Override
    public void setRefreshing(boolean isPolicyNeeded) {
        if (isPolicyNeeded) {
            PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener() {
                @Override
                public void onAccept() {
                    CustomiseStoryActivity.Launcher.startWithCommunity(EventDetailsActivity.this, getEventName(), getOrganizerName(), Tab.EVENT,null);
                    ((EventPresenterImpl) presenter).preferenceHelper.putBoolean("pref_21", true);
                }
            });
        } else {
            CustomiseStoryActivity.Launcher.startWithCommunity(this, getEventName(), getOrganizerName(), Tab.EVENT,null);
        }
    }

    /**
     * The menu button shows a cross while the menu is open and the edit icon while it is closed.
     */
    @Override
    public void onMenuToggle(boolean isVisible) {
        if (isVisible) {
            fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_cross_red_background);
        } else {
            fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_edit_red_background);
        }

    }
    /**
     * A null community throws before the adapter is touched. Otherwise the whole list is redrawn
     * with the new community.
     */
    @Override
    public void showCommunity(Community community) {
        if (community == null) {
            Intrinsics.checkNotNullParameter(community, "community");
            throw null;
        }
        detailsAdapter.setCommunity(community);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * True only when the screen was opened through startFromShare, the only launcher that sets
     * SHARE_ID.
     */
    @Override
    public boolean isJoined () {
        return getIntent().getStringExtra("SHARE_ID") != null;
    }
    /**
     * onRegistrationClicked reaches this through the presenter's view, with the event name as the
     * page title.
     */
    @Override
    public void showLink (String name, String link) {
        WebActivity.Companion.start(this, name, link);
    }

    /**
     * Unlike showEventActions, only adapter position 0 is redrawn here, not the whole list.
     */
    @Override
    public void showEventInfo(Event event) {
        detailsAdapter.setEvent(event);
        detailsAdapter.notifyItemChanged(0);
    }

    /**
     * The share text is built from a fixed web host, the url_path_share_event string formatted
     * with event.subtitle, and the community-id parameter from ShareLinks called with null. A
     * thumbnail URL is included only when the event has media.
     */
    @Override
    public void showEventHeader(Event event) {
        MediaImageLoader iconLoader = new MediaImageLoader();
        String imageUrl = null;
        if (event.media != null) {
            iconLoader.media = event.media;
            imageUrl = iconLoader.getThumbnailUrl();
        }

        ShareLinks.Companion urls = ShareLinks.Companion;
        String shareLink = "http://web.sample-events.example" + getString(R.string.url_path_share_event, event.subtitle) + urls.communityIdParam(this, null);

        app.share.ShareText.share(shareLink, event.name, event.organizer, imageUrl, this);
    }

    /**
     * A null value throws. Otherwise the adapter stores it as the distance and redraws every row.
     */
    @Override
    public void showTitle(String title) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "distance");
            throw null;
        }
        detailsAdapter.setDistance(title);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Only the leading digits of the formatted string are enlarged to 1.5 times. For count 12 the
     * span covers 2 characters, so the resource string is expected to begin with the number.
     */
    @Override
    public void showCount(int count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.text_view_stories, count));
        ssb.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(count).length(), 0);
        tvStoriesCount.setText(ssb);
    }

    /**
     * The same digit-enlarging layout is used as in showCount. The followers count is made visible
     * and is clickable for any count except 0. showFavoriteResult calls this after changing the
     * presenter's joinCount by one.
     */
    @Override
    public void showSelection(int joinCount) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.text_view_joined, joinCount));
        ssb.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(joinCount).length(), 0);
        tvFollowersCount.setVisibility(View.VISIBLE);
        tvFollowersCount.setText(ssb);
        if (joinCount == 0) {
            tvFollowersCount.setClickable(false);
        } else {
            tvFollowersCount.setClickable(true);
        }
    }

    /**
     * Formats the join-request badge the same way, with the leading digits enlarged.
     */
    @Override
    public void showRating(int joinRequestCounts) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.text_view_join_requests, joinRequestCounts));
        ssb.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(joinRequestCounts).length(), 0);
        tvJoinRequestCounts.setText(ssb);
    }

    /**
     * Opens the notification screen for this event. event.categories must be an ArrayList for the
     * raw cast to succeed.
     */
    @Override
    public void showEventMap(Event event) {
        EventNotificationActivity.start(this, event.id, event.name, (ArrayList) event.categories);
    }

    /**
     * Resets the album for a newly delivered event. It clears the adapter's list and removes views
     * from the adapter's parent container. Setting the adapter again restarts the pager at page 0,
     * and then the cover is added as the first page. Clearing comes before addMedia, so a reload
     * does not add a second cover page.
     */
    @Override
    public void showEventActions(Event event) {
        this.event = event;
        eventName = event.name;
        detailsAdapter.setEvent(event);
        detailsAdapter.notifyDataSetChanged();
        albumAdapter.mediaList.clear();
        ViewGroup container = albumAdapter.parent;
        if (container != null) {
            container.removeAllViews();
        }
        albumAdapter.notifyDataSetChanged();
        mIndicator.activePage = 0;
        mPager.setAdapter(albumAdapter);
        // The listener is removed before it is added, so after repeated deliveries it is still
        // registered exactly once, together with the registration made in onCreate.
        mPager.removeOnPageChangeListener(pageChangeListener);
        mPager.addOnPageChangeListener(pageChangeListener);
        Media media = event.media;
        albumAdapter.addMedia(media, defaultPicRes);
        mIndicator.setNoOfPages(albumAdapter.getCount());
    }

    /**
     * Keeps the menu icon in step with the bookmark result. invalidateOptionsMenu makes
     * onPrepareOptionsMenu swap the drawable.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        this.isBookmarked = isFavorite;
        invalidateOptionsMenu();
    }

    /**
     * ACTION_SENDTO with a mailto URI is answered only by mail apps. Any exception from
     * startActivity, such as when no app can handle it, becomes a long toast instead of a crash.
     */
    @Override
    public void showDescription(String mailId) {
        String uriText = "mailto:" + mailId;

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uriText));

        try {
            startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(this, "Email App undetected in your device", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showName(String name) {
        String url = name;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context and a short toast, and the screen stays open.
     */
    @Override
    public void showFavoriteUpdate(SuccessCode successCode) {
        Toast.makeText(getApplicationContext(), getString(successCode.messageResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is created with request code 1. When the user submits, the text comes back to
     * onTextSubmitted with what equal to 1.
     */
    @Override
    public void showEventImage(Event event) {
        TextInputDialogFragment.Companion.newInstance(getString(R.string.report_event), getString(R.string.report_event_hint) + " " + event.name, 1).show(getSupportFragmentManager(), "report_dialog");
    }

    /**
     * Only request code 1, the report dialog, is acted on, and other codes are ignored. The report
     * is sent for the presenter's current event with a ReportCallback. It throws if the text, the
     * event or its id is null.
     */
    @Override
    public void onTextSubmitted(int what, String text) {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (eventPresenter == null) {
            throw null;
        }
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "message");
            throw null;
        }
        if (what == 1) {
            Event currentEvent = eventPresenter.event;
            if (currentEvent == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String eventId = currentEvent.id;
            Intrinsics.checkExpressionValueIsNotNull(eventId, "event!!.id");
            eventPresenter.sendReportUseCase.sendReport(eventId, text, eventPresenter.new ReportCallback());
        }
    }

    /**
     * Builds the PaymentActivity intent from the avatar and event. user_id is taken from
     * avatar.firstName and amount from event.radius. The ids, join type and nickname are all
     * checked before the intent exists, so any null among them throws without opening payment.
     */
    @Override
    public void showAvatarDetails(Event event, Avatar avatar, String mJoinAs) {
        String userId = avatar.firstName;
        String avatarId = avatar.avatarId;
        String eventId = event.id;
        String avatarName = avatar.nickname;
        // The first primary phone is used. An avatar with no phone of that type sends no phone.
        ArrayList<Phone> primaryPhones = (ArrayList<Phone>) avatar.getPhonesByType("primary");
        // Sent as a double extra, so PaymentActivity has to read it back as a double.
        double amount = event.radius;
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }
        if (eventId == null) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            throw null;
        }
        if (mJoinAs == null) {
            Intrinsics.checkNotNullParameter(mJoinAs, "joinAs");
            throw null;
        }
        if (avatarName == null) {
            Intrinsics.checkNotNullParameter(avatarName, "avatarName");
            throw null;
        }
        Intent intent = new Intent();
        intent.setClass(this, PaymentActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("avatar_id", avatarId);
        intent.putExtra("event_id", eventId);
        intent.putExtra("join_as", mJoinAs);
        intent.putExtra("avatar_name", avatarName);
        // The phone extra is added only when the primary phone list is not empty.
        if (!primaryPhones.isEmpty()) {
            intent.putExtra("phone", primaryPhones.get(0).getNumber());
        }
        intent.putExtra("amount", amount);
        startActivity(intent);
    }

    /**
     * Leaves review-editing mode and stores the user's review, which may be null. The whole list
     * is redrawn.
     */
    @Override
    public void showReview(@Nullable Review review) {
        detailsAdapter.setEditingMyReview(false);
        detailsAdapter.setMyReview(review);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * The cast only changes the generic type, so the adapter receives the same list object.
     */
    @Override
    public void showReviews(List<? extends Review> reviews) {
        Logger.log("Showing reviews " + reviews.size(), Log.INFO);
        detailsAdapter.setReviews((List<Review>) reviews);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the adapter into editing the user's own review and redraws the whole list.
     */
    @Override
    public void showAlert(int rating, String title, String comment) {
        detailsAdapter.setEditingMyReview(true);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a confirmation for leaving the event. Only when the user accepts does it decline the
     * invite, using the name from the first entry of the presenter's joinEvent and the current
     * event id, with the presenter as callback. A missing joinEvent or event throws at that point,
     * and an empty entry list fails at get(0).
     */
    @Override
    public void hideProgress() {
        CustomConfirmationDialog.show(getSupportFragmentManager(), getString(R.string.title_leave_event), getString(R.string.message_leave_event), accept -> {
            if (accept) {
                EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
                JoinEvent joinEvent = eventPresenter.joinEvent;
                if (joinEvent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                JoinEvent.JoinEventModel model = joinEvent.getEvents().get(0);
                Intrinsics.checkExpressionValueIsNotNull(model, "joinEvent!!.getEvents()[0]");
                String name = model.name;
                Event currentEvent = eventPresenter.event;
                if (currentEvent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                eventPresenter.eventManager.declineEventInvite(name, currentEvent.id, eventPresenter);
            }
        }, "OK", "CANCEL");
    }

    /**
     * Shows a long toast and keeps the screen open. showErrorUpdate also finishes the activity.
     */
    @Override
    public void showErrorStatus(ErrorCode errorCode) {
        Toast.makeText(this, errorCode.messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * A null join event is passed on to the adapter as is, and the whole list is redrawn.
     */
    @Override
    public void showJoinEvent(@Nullable JoinEvent memberEvent) {
        if (detailsAdapter == null) {
            throw null;
        }
        Logger.log("UpdateJoinStatus " + memberEvent, Log.ERROR);
        detailsAdapter.setJoinEvent(memberEvent);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Works on the adapter's last event row. The selected dropdown position becomes the row's
     * label: -1 clears it, 0 is participant, 1 is business, 2 is interested, and any other value
     * also leaves it empty. The join popup is dismissed. The holder, dropdown adapter, label view
     * and popup must all exist.
     */
    @Override
    public void showFavoriteResult(String selected, SuccessCode successCode) {
        EventDetailsAdapter.EventDetailsViewHolder helper = detailsAdapter.getLastEventHolder();
        if (helper == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        JoinDropDownAdapter lastAdapter = helper.getJoinAdapter();
        if (lastAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String joinAs = "";
        int pos = lastAdapter.getSelectedPosition();
        switch (pos) {
            case -1:
                joinAs = "";
                break;
            case 0:
                joinAs = "Joined " + "as Participant";
                break;
            case 1:
                joinAs = "Joined " + "as Business";
                break;
            case 2:
                joinAs = "Interested";
                break;
        }
        TextView eventJoin = helper.getEventJoin();
        if (eventJoin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventJoin");
            throw null;
        }
        eventJoin.setText(joinAs);

        PopupWindow popupWindow = helper.getJoinPopup();
        if (popupWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        popupWindow.dismiss();
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (eventPresenter == null) {
            throw null;
        }
        if (selected == null) {
            Intrinsics.checkNotNullParameter(selected, "selected");
            throw null;
        }
        // Leave, matched case-insensitively, lowers the presenter's joinCount by one and any other
        // value raises it. For example, 5 with leave shows 4. The count is redrawn through
        // showSelection.
        if (StringsKt.equals(selected, "Leave", true)) {
            int joinCount = --eventPresenter.joinCount;
            ((EventDetailsView) eventPresenter.view).showSelection(joinCount);
        } else {
            int joinCount = ++eventPresenter.joinCount;
            ((EventDetailsView) eventPresenter.view).showSelection(joinCount);
        }
        showFavoriteUpdate(successCode);

    }

    /**
     * Opens the event's registration page in WebActivity through showLink, with the event name as
     * title. It throws if there is no event, or if its name, additional details or registration
     * URL is null.
     */
    @Override
    public void onRegistrationClicked() {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        EventDetailsView view = (EventDetailsView) eventPresenter.view;
        if (eventPresenter.event == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String event1 = eventPresenter.event.name;
        Intrinsics.checkExpressionValueIsNotNull(event1, "event!!.name");
        if (eventPresenter.event == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Event.AdditionalDetails event3 = eventPresenter.event.additionalDetails;
        Intrinsics.checkExpressionValueIsNotNull(event3, "event!!.additionalDetails");
        String registrationUrl = event3.registrationUrl;
        Intrinsics.checkExpressionValueIsNotNull(registrationUrl, "event!!.additionalDetails.registrationUrl");
        view.showLink(event1, registrationUrl);

    }

    /**
     * The community id from getEventName is passed along with the avatar fields. The two trailing
     * arguments are always null.
     */
    @Override
    public void showShareDialog(@Nullable String organizationName, @Nullable String avatarId, @Nullable String avatarNickName) {
        AvatarHelper.launchUserOrAvatarDetails(this, organizationName, getEventName(), avatarId, avatarNickName,null,null);
    }

    @Override
    public void showAvatar(Avatar avatar, Event event) {
        SelectEventLocationActivity.start(this, avatar, event);
    }

    /**
     * The chosen label becomes a join type. Join as Participant gives participant and Join as
     * Business gives business, both matched case-insensitively. Any other label gives an empty
     * string. The avatar is stored on the presenter before the request is built.
     */
    @Override
    public void onAvatarSelected(Avatar avatar, String selected) {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (avatar == null) {
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            throw null;
        }
        if (selected == null) {
            Intrinsics.checkNotNullParameter(selected, "selected");
            throw null;
        }
        eventPresenter.selectedAvatar = avatar;
        String joinAs;
        if (StringsKt.equals(selected, "Join as Participant", true)) {
            joinAs = "participant";
        } else if (StringsKt.equals(selected, "Join as Business", true)) {
            joinAs = "business";
        } else {
            joinAs = "";
        }
        Logger.log("Event Presenter avatar Id " + avatar.firstName, Log.ERROR);
        Event currentEvent = eventPresenter.event;
        if (currentEvent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Every later step reads getEvents().get(0), so this constructor has to produce at least
        // one entry or those calls fail.
        JoinEvent joinEvent = new JoinEvent(currentEvent.id, avatar.firstName, avatar.avatarId, joinAs);

        // copy avatar and event details into the join request
        JoinEvent.JoinEventModel avatarModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(avatarModel, "joinEvent.getEvents()[0]");
        avatarModel.avatarName = avatar.nickname;

        JoinEvent.JoinEventModel nameModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(nameModel, "joinEvent.getEvents()[0]");
        nameModel.eventName = eventPresenter.event != null ? eventPresenter.event.name : null;

        JoinEvent.JoinEventModel attendeesModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(attendeesModel, "joinEvent.getEvents()[0]");
        // maxAttendees and startTime must be set on the event, because a null in either throws.
        // Location and location details may be null and are copied as they are.
        Integer maxAttendees = eventPresenter.event != null ? eventPresenter.event.maxAttendees : null;
        if (maxAttendees == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        attendeesModel.maxAttendees = maxAttendees;

        JoinEvent.JoinEventModel startModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(startModel, "joinEvent.getEvents()[0]");
        Long startTime = eventPresenter.event != null ? eventPresenter.event.startTime : null;
        if (startTime == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        startModel.startTime = startTime;

        JoinEvent.JoinEventModel locationModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(locationModel, "joinEvent.getEvents()[0]");
        locationModel.location = eventPresenter.event != null ? eventPresenter.event.location : null;

        JoinEvent.JoinEventModel detailsModel = joinEvent.getEvents().get(0);
        Intrinsics.checkExpressionValueIsNotNull(detailsModel, "joinEvent.getEvents()[0]");
        detailsModel.locationDetails = eventPresenter.event != null ? eventPresenter.event.locationDetails : null;

        Event joinedEvent = eventPresenter.event;
        if (joinedEvent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The finished request, the avatar and the join type go to the presenter, which decides
        // what happens next.
        eventPresenter.handleEventWithAvatar(joinedEvent, avatar, joinEvent, joinAs);
    }

    /**
     * Shows a short toast and then closes the screen, unlike showErrorStatus.
     */
    @Override
    public void showErrorUpdate(ErrorCode errorCode) {
        Toast.makeText(getApplicationContext(), getString(errorCode.messageResId), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Both review and story requests open the same create-post menu instead of going to a specific
     * screen.
     */
    @Override
    public void onAddReview() {
        fabCreatePost.open(true);
    }

    @Override
    public void onAddStory() {
        fabCreatePost.open(true);
    }

    /**
     * Starts the join requests screen with no extras.
     */
    @Override
    public void showMap() {
        Intent intent = new Intent();
        intent.setClass(this, JoinRequestsActivity.class);
        startActivity(intent);
    }

    /**
     * INVISIBLE keeps the followers count's space in the layout. dismissDialog makes it visible
     * again.
     */
    @Override
    public void openJoinRequests() {
        tvFollowersCount.setVisibility(View.INVISIBLE);
    }

    /**
     * The event id is stored in the fragment's selectedOption. The user's choice returns to
     * onAvatarSelected because this activity is set as its listener.
     */
    @Override
    public void showAvatarSelector(String eventId) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SelectAvatarDialogFragment fragment = new SelectAvatarDialogFragment();
        fragment.selectedOption = eventId;
        fragment.avatarSelectionListener = this;
        fragment.show(supportFragmentManager, "select_avatar_dialog");
    }

    @Override
    public void dismissDialog() {
        tvFollowersCount.setVisibility(View.VISIBLE);
    }

    /**
     * Returns -1 when the DISTANCE extra is absent.
     */
    @Override
    public int getSelectedTab() {
        return getIntent().getIntExtra("DISTANCE", -1);
    }
    /**
     * Both string arguments must be non-null or the method throws before starting anything. The
     * two flags are stored as is_my_event and is_master_event, and hostName as moderator_id.
     */
    @Override
    public void showVisibility(String eventId, boolean isEventVisible, boolean isEventRegistered, String hostName) {
        if (eventId == null) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            throw null;
        }
        if (hostName == null) {
            Intrinsics.checkNotNullParameter(hostName, "moderatorId");
            throw null;
        }
        Intent intent = new Intent(this, JoinedActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("is_my_event", isEventVisible);
        intent.putExtra("is_master_event", isEventRegistered);
        intent.putExtra("moderator_id", hostName);
        startActivity(intent);
    }

    /**
     * Removes the story at this position from the adapter's list, so the position must be in
     * range. onStoryDelete passes the same position to PostCallback.
     */
    @Override
    public void showPage(int position) {
        detailsAdapter.getStories().remove(position);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the album adapter, and keeps the dot count equal to the page count.
     */
    @Override
    public void onDataChanged() {
        mIndicator.setNoOfPages(albumAdapter.getCount());
    }

    /**
     * A null list is treated as empty, and an empty list returns before any view changes.
     * Otherwise the indicator and pager are shown, the default picture is hidden, and the
     * remaining items are appended after the existing pages.
     */
    @Override
    public void showMedia(List<? extends Media> mediaList, Event event) {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        Logger.log("show album mediaList " + mediaList.size(), Log.ERROR);
        if (mediaList.size() == 0) return;
        relativeIndicator.setVisibility(View.VISIBLE);
        // the event's own cover image is already the first page
        if (event.media != null) {
            // The loop stops right after the removal. Continuing a for-each over a list that was
            // just changed would throw ConcurrentModificationException. Every item's uploadedUrl
            // must be non-null for equals to be called.
            for (Media media : mediaList) {
                if (media.uploadedUrl.equals(event.media.uploadedUrl)) {
                    mediaList.remove(media);
                    break;
                }

            }
        }

        mPager.setVisibility(View.VISIBLE);
        ivDefaultPic.setVisibility(View.GONE);
        albumAdapter.addMediaList((List) mediaList);
        mIndicator.setNoOfPages(albumAdapter.getCount());

    }

    @Override
    public void showFavoriteStatus(SuccessCode success) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * A null post throws. Otherwise the post is deleted through the presenter's postRepository,
     * and the list position travels with the PostCallback.
     */
    @Override
    public void onStoryDelete(Post post, int position) {
        EventPresenterImpl eventPresenter = (EventPresenterImpl) presenter;
        if (post == null) {
            Intrinsics.checkNotNullParameter(post, "post");
            throw null;
        }
        eventPresenter.postRepository.deletePost(post, eventPresenter.new PostCallback(position));
    }

    /**
     * The list must really be an ArrayList for the cast to succeed. It replaces the adapter's
     * stories, and the whole list is redrawn.
     */
    @Override
    public void showPosts(final List<Post> posts) {
        if (detailsAdapter == null) {
            throw null;
        }
        if (posts == null) {
            Intrinsics.checkNotNullParameter(posts, "posts");
            throw null;
        }
        detailsAdapter.setStories((ArrayList<Post>) posts);
        detailsAdapter.notifyDataSetChanged();
    }
}
