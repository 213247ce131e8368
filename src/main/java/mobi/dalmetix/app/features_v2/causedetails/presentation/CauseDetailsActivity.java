/*
 * Shows one cause. The screen has a square header with an image pager (cover image first, then the
 * album), a RecyclerView adapter that holds the cause, its reviews, stories and community, and a
 * floating menu for creating posts. The activity is the view for an injected presenter, which it
 * attaches at the end of onCreate. It then casts that presenter to CausePresenterImpl to read its
 * cause, user, review and services, and calls back through presenter.view. The more-actions and
 * overflow handlers show a register confirmation when no user is loaded. Otherwise they route to a
 * share sheet, claim or report text dialogs, bookmark saves, review edits, or browser and mail
 * intents. State shared between callbacks lives in a few fields, and the FAB and bookmark flags
 * feed onPrepareOptionsMenu; launch parameters arrive as the intent extras CAUSE_ID or SHARE_ID,
 * COMMUNITY_ID and DISTANCE, written by the static start methods.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation;

import android.util.Log;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.fasterxml.jackson.databind.ser.std.StdJdkSerializers;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.AnalyticsTracker;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.media.service.MediaService;
import app.metrics.MetricsRepository;
import app.entity.moderation.EntityModerator;
import app.review.remote.ReviewService;
import app.data.util.AvatarUtil;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;
import app.image.MediaImageLoader;
import app.cause.details.AddFavoriteCallback;
import app.cause.details.CauseDetailsBackListener;
import app.cause.details.CauseDetailsView;
import app.cause.details.FavoriteUserObserver;
import app.cause.details.RemoveFavoriteCallback;
import app.cause.details.imageslider.ImagePagerAdapter;
import app.ui.dialog.CustomConfirmationDialog;
import app.ui.dialog.CustomConfirmationDialog.ConfirmationListener;
import app.ui.share.IndexFailureListener;
import app.ui.share.IndexSuccessListener;
import app.ui.share.ShareIntents;
import app.ui.util.DimensionUtils;
import app.links.ShareLinks;
import app.chat.ChatNotifier;
import app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.DaggerBaseActivity;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment;
import mobi.dalmetix.app.features_v2.causedetails.presentation.adapter.CauseDetailsAdapter;
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v2.webview.WebActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;

/**
 * Implements the listener interfaces of its dialogs, adapters, FAB menu and image pager, so each
 * of those components calls back into this one activity instance.
 */
public class CauseDetailsActivity extends DaggerBaseActivity implements CauseDetailsView, CauseDetailsAdapter.CauseDetailsListener, TextInputDialogFragment.Listener, PopupMenu.OnMenuItemClickListener, SelectEventDialogFragment.EventSelectionListener, FloatingActionMenu.OnMenuToggleListener, MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener, ImagePagerAdapter.OnCloseListener, ConfirmationListener {

    /**
     * Every BindView field stays null until ButterKnife.bind runs in onCreate, so no callback may
     * touch these views before that point.
     */
    @BindView(R.id.cause_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.main_layout)
    public CoordinatorLayout mainLayout;

    /**
     * The album label and its counter sit inside frameLayoutAlbum and are shown, hidden and
     * updated only by pageChangeListener.
     */
    @BindView(R.id.textview_album_name)
    public TextView textAlbum;

    @BindView(R.id.textview_album_count)
    public TextView textAlbumCount;

    @BindView(R.id.frame_layout_album)
    public FrameLayout frameLayoutAlbum;

    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.recycler_view_reviews)
    public RecyclerView recyclerViewCauseDetails;

    @BindView(R.id.fab_create_post)
    public FloatingActionMenu fabCreatePost;

    /**
     * Page 0 of this pager is the cover image placed by showCauseImage; later pages are album
     * images appended by showMedia.
     */
    @BindView(R.id.view_pager_images)
    public ViewPager mPager;

    @BindView(R.id.avatar_certificate_logo)
    public ImageView guideStarCertificateLogo;

    @BindView(R.id.donate_logo)
    public ImageView donateLogo;

    @BindView(R.id.relative_indicator)
    public RelativeLayout relativeIndicator;

    /**
     * The dot indicator does not track adapter changes itself, so setNoOfPages is called again
     * after every change to the pager adapter's contents.
     */
    @BindView(R.id.insta_dot)
    public InstaDotView mIndicator;

    @BindView(R.id.iv_default_pic)
    public ImageView ivDefaultPic;

    @BindView(R.id.tv_followers_count)
    public TextView tvFollowersCount;

    @BindView(R.id.tv_stories_count)
    public TextView tvStoriesCount;

    @Inject
    public MediaService cacheStore;
    /**
     * This factory is passed to both adapters and is also used by showInfoPopup to build the
     * loader for popup logos.
     */
    @Inject
    public MediaPlayerFactory imageLoader;
    @Inject
    public AvatarUtil shareHelper;
    /**
     * Assigned in onCreate before the presenter is attached; every show method that updates the
     * list reads this field without a null check.
     */
    public CauseDetailsAdapter detailsAdapter;
    @Inject
    public CauseContract.Presenter presenter;
    @Inject
    public MetricsRepository bookmarkStore;
    @Inject
    public ChatNotifier chatLauncher;
    /**
     * Used only by showCauseActions to log the chat analytics event.
     */
    @Inject
    public AnalyticsTracker postRepository;

    /**
     * The same list instance is handed to the CauseDetailsAdapter constructor in onCreate.
     */
    public ArrayList<Post> posts = new ArrayList<>();
    /**
     * Despite the name, showCauseImage stores the cause's name here, and the app bar listener uses
     * it as the collapsed toolbar title. It is reset to "" in onCreate so the collapsed title
     * stays empty until a cause is shown.
     */
    public String causeId = "";
    /**
     * True while the create-post FAB is gone; onPrepareOptionsMenu shows the bookmark and
     * three-dot items only in that state.
     */
    public boolean fabHidden = false;
    /**
     * Only selects the bookmark icon. Whether a tap adds or removes the favorite is decided by the
     * presenter's own bookmarked flag in onOptionsItemSelected.
     */
    public boolean bookmarked = false;
    public ImagePagerAdapter mediaPagerAdapter;
    /**
     * Handed to ImagePagerAdapter at construction; later updates go through the adapter's own
     * mediaList field.
     */
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Drawable the pager adapter receives for display when no image is available.
     */
    public int defaultPicRes = R.drawable.cause_default_pic_1;

    /**
     * Shows the album counter only off the cover page. onPageScrolled reports the leftmost visible
     * page, so while dragging from page 1 toward 2 the position stays 1 until page 2 settles.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger.log("onPage Scrolled position " + position, Log.ERROR);
            if(position > 0) {
                frameLayoutAlbum.setVisibility(View.VISIBLE);
                // The counter excludes the cover from both sides. With a cover plus three album
                // images, getCount is 4, so position 2 shows "2/3".
                textAlbumCount.setText(position + "/" + (mediaPagerAdapter.getCount()-1));
                if(position == 1){
                    // The album name shows only on the first album page; deeper pages show just
                    // the counter.
                    textAlbum.setVisibility(View.VISIBLE);
                } else{
                    textAlbum.setVisibility(View.GONE);
                }
            }else{
                frameLayoutAlbum.setVisibility(View.GONE);
            }
            // Runs for every position, including the cover, so the dots follow the drag
            // continuously.
            mIndicator.onPageChange(position);
        }

        @Override
        public void onPageSelected(int position) {
            Logger.log("onPage Selected position " + position, Log.ERROR);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.log("onPage Scrolled state " + state, Log.ERROR);
        }
    };
    @Override
    public void showProgress() {
        // Despite its name, this reveals the donate logo; nothing here hides it again.
        donateLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Shows a register confirmation with this activity as the listener, so the user's choice
        // arrives in onResult. The more-actions and overflow handlers call it when the presenter
        // has no user.
        CustomConfirmationDialog.show(getSupportFragmentManager(),"Register","Register to continue",this,"OK","CANCEL");
        }

    @Override
    public void onWebsiteClicked(String guideStarProfile) {
        // The cast throws ClassCastException unless the injected presenter is a
        // CausePresenterImpl; every handler below that reaches into presenter fields relies on
        // this.
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // Goes through presenter.view to showName, which opens the profile address in a browser
        // after adding a scheme if it has none.
        presenter.view.showName(guideStarProfile);
    }

    @Override
    @NonNull
    public String getCauseId() {
        // CAUSE_ID wins when both extras are present; SHARE_ID is read only for launches from
        // startFromShare.
        String userId = getIntent().getStringExtra("CAUSE_ID");
        if (userId == null) {
            userId = getIntent().getStringExtra("SHARE_ID");
        }
        return userId;
    }

    @Override
    public void showMessage(String message) {
        // A null message shows nothing; otherwise the text is formatted into the donation string
        // and anchored as a popup at the donate logo.
        if(message!=null) {
            showInfoPopup(this.donateLogo, getString(R.string.message_accept_money_donation, message) , null);
        }
    }

    @Override
    public int getSelectedTab() {
        // Returns -1 when the launcher did not put a DISTANCE extra.
        return getIntent().getIntExtra("DISTANCE", -1);
    }

    @Override
    public void onMoreRequested() {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // Without a loaded user this shows the register confirmation. With a user it calls
        // prepareChat, then starts the chat actions only if the cause has already loaded.
        if (presenter.user == null) {
            presenter.view.hideProgress();
        } else {
            presenter.view.prepareChat();
            Cause cause = presenter.cause;
            if (cause != null) {
                presenter.view.showCauseActions(cause);
            }
        }
    }

    @Override
    public void showEvent(Event event) {
        // Opens event details with this screen's community id, which may be null for launches from
        // start.
        EventDetailsActivity.startWithCommunity(this, event.id, getCommunityName(), 0);
    }

    @Override
    public void onReviewClicked(Review review) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // Passes the review's userId, userName and placeId to showShareDialog, which opens that
        // user's or avatar's details.
        presenter.view.showShareDialog(review.userId, review.userName, review.placeId);
    }

    @Override
    public void showCauseInfo(Cause cause) {
        // Indexes the cause with Firebase App Indexing. It fails fast with NullPointerException
        // when the cause has no name or the share URL is null, because both are required by the
        // indexable.
        Indexable.Builder documentBuilder = new Indexable.Builder();
        String name = cause.name;
        if (name == null) {
            throw new NullPointerException();
        }
        documentBuilder.setName(name);
        String description = cause.description;
        // A missing description is indexed as an empty string instead of aborting.
        Indexable.Builder textBuilder = documentBuilder.setDescription(description == null ? "" : description);
        String url = ShareLinks.Companion.causeShareUrl(this, cause, false);
        java.util.Objects.requireNonNull(url);
        textBuilder.setUrl(url);
        Indexable indexable = textBuilder.build();
        Task<Void> task = FirebaseAppIndex.getInstance().update(indexable);
        // Both listeners are registered with this activity, so Play services removes them when the
        // activity stops.
        task.addOnSuccessListener(this, IndexSuccessListener.INSTANCE);
        task.addOnFailureListener(this, IndexFailureListener.INSTANCE);
        FirebaseUserActions userActions = FirebaseUserActions.getInstance();
        Action action = ShareIntents.createAction(this, cause);
        // Starts a user action for the cause; showCause ends it, and onStop calls showCause.
        userActions.start(action);
    }

    @Override
    public void onCloseRequested() {
        // Called when the pager content changes, and also invoked directly from showCauseImage and
        // showMedia, to keep the dot count equal to the adapter's page count.
        mIndicator.setNoOfPages(mediaPagerAdapter.getCount());
    }

    @Override
    public void showCauseActions(Cause cause) {
        // Logs a "Chat" analytics event tagged From=CauseDetails, then starts the chat and records
        // a call metric for this cause id.
        HashMap itemMap = new HashMap();
        itemMap.put("From", "CauseDetails");
        postRepository.logEvent("Chat", itemMap);
        chatLauncher.notifyCause(cause);
        bookmarkStore.sendCallMetric(Entity.CAUSE, cause.causeId);
    }

    @Override
    public void showReviews(List<? extends Review> reviews) {
        Logger.log("Showing reviews " + reviews, Log.INFO);
        CauseDetailsAdapter adapter = this.detailsAdapter;
        // The unchecked cast lets the adapter take a List<Review>; the adapter list is replaced,
        // not merged.
        adapter.setReviews((List<Review>) reviews);
        adapter.notifyDataSetChanged();
    }

    @Override
        public void showRating(int rating) {
            SpannableStringBuilder msg2 = new SpannableStringBuilder(getString(R.string.text_view_followers, rating ));
            // Enlarges the first N characters, where N is the digit count of rating. For 120 that
            // is characters 0 to 2, which covers the number when the string resource puts it
            // first.
            msg2.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(rating).length(), 0);
            // The followers view becomes visible on the first rating shown and stays visible.
            tvFollowersCount.setVisibility(View.VISIBLE);
            tvFollowersCount.setText(msg2);
        }

        @Override
        public void showTitle(String distance) {
            CauseDetailsAdapter adapter = this.detailsAdapter;
            // Stores the distance text on the adapter, and the full refresh redraws every row that
            // shows it.
            adapter.setDistance(distance);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showCauseImage(Cause cause) {
            // Stores the name, not the id, because this field is only read as the collapsed
            // toolbar title.
            this.causeId = cause.name;
            CauseDetailsAdapter adapter = this.detailsAdapter;
            adapter.setCause(cause);
            adapter.notifyDataSetChanged();
            ImagePagerAdapter pagerAdapter = mediaPagerAdapter;
            // Empties the pager and removes views already added to the adapter's container, so a
            // second call does not leave the previous cause's pages behind.
            pagerAdapter.mediaList.clear();
            ViewGroup container = pagerAdapter.container;
            if (container != null) {
                container.removeAllViews();
            }
            pagerAdapter.notifyDataSetChanged();
            // Resets the indicator to the first dot before the pager is rebound to the adapter.
            mIndicator.activePage = 0;
            mPager.setAdapter(mediaPagerAdapter);
            // Removing before adding keeps repeated calls from registering the listener twice,
            // which would double every counter update.
            mPager.removeOnPageChangeListener(pageChangeListener);
            mPager.addOnPageChangeListener(pageChangeListener);
            Media mediaObj = cause.media;
            ImagePagerAdapter coverAdapter = mediaPagerAdapter;
            if (coverAdapter.mediaList == null) {
                coverAdapter.mediaList = new ArrayList<>();
            }
            // The cover becomes the only page and the only selected item; showMedia later appends
            // album images after it.
            coverAdapter.mediaList.add(mediaObj);
            coverAdapter.selectedMedia.clear();
            coverAdapter.selectedMedia.add(mediaObj);
            coverAdapter.listener.onCloseRequested();
            coverAdapter.notifyDataSetChanged();
            // The count is 1 here until showMedia adds album pages.
            mIndicator.setNoOfPages(mediaPagerAdapter.getCount());
        }

        @Override
        public void showCauseFooter(Cause cause) {
            CauseDetailsAdapter adapter = this.detailsAdapter;
            adapter.setCause(cause);
            // Only the first row is rebound, on the assumption that the footer data for the cause
            // is drawn there.
            adapter.notifyItemChanged(0);
        }

        @Override
        public void showCauseMap(Cause cause) {
            // The dialog action id 0 makes onTextSubmitted send the typed text as a claim.
            TextInputDialogFragment.Companion.newInstance(getString(R.string.claim_avatar),
                    getString(R.string.claim_avatar_hint_2, cause.name),
                    0).show(getSupportFragmentManager(),"claim_dialog");
        }

        @Override
        public void onAddReviewRequested () {
            // Opens the FAB menu with animation; onMenuToggle then swaps the icon to the cross.
            this.fabCreatePost.open(true);
        }

        @Override
        public boolean isFavorite () {
            // True only for launches from startFromShare, since only that launcher writes
            // SHARE_ID.
            return getIntent().getStringExtra("SHARE_ID") != null;
        }

        @Override
        public void onBackPressed () {
            // While the FAB menu is open, back only closes it through refresh and the activity
            // stays on screen.
            boolean expanded = fabCreatePost.isOpened();
            if (expanded) {
                refresh();
                return;
            }
            super.onBackPressed();
        }


        @Override
        public void onCreate (@Nullable Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // The layout must be set and bound before any view field is used; the title is cleared
            // so nothing shows while the header is expanded.
            setContentView(R.layout.activity_business_avatar_details);
            ButterKnife.bind(this);
            setSupportActionBar(this.toolbar);
            this.toolbar.setNavigationOnClickListener(new CauseDetailsBackListener(this));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
            causeId= "";

            // This is the toolbar's menu, which the options menu is inflated into later. The
            // offset listener reads menu.size() on each call, so items added after this point are
            // still tinted.
            final Menu menu = toolbar.getMenu();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            //Make Appbar layout same height/width as screen's width
            appBarLayout.setMinimumHeight(displaymetrics.widthPixels);
            // Setting both the minimum height and the layout height to the screen width makes the
            // expanded header square.
            ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
            layoutParams.height = displaymetrics.widthPixels;
            appBarLayout.setLayoutParams(layoutParams);
            mainLayout.requestLayout();

            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The bar counts as collapsed only when the offset magnitude equals the full
                    // scroll range; any partial scroll takes the expanded branch.
                    if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                        //  Collapsed
                        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.white));
                        // Set only when it changes: setting the title lays the toolbar out again, which calls this again.
                        if (!android.text.TextUtils.equals(getSupportActionBar().getTitle(), causeId)) getSupportActionBar().setTitle(causeId);
                        toolbar.getNavigationIcon().setColorFilter(
                                getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                        // Icons are tinted dark on the white scrim so they stay visible; items
                        // without an icon are skipped.
                        for (int i = 0; i < menu.size(); i++) {
                            if (menu.getItem(i).getIcon() != null) {
                                menu.getItem(i).getIcon().setColorFilter(
                                        getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                            }

                        }
                    } else {
                        //Not collapsed
                        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.transparent));
                        // Clearing the title and the color filters returns the toolbar to its
                        // expanded look over the image.
                        getSupportActionBar().setTitle(null);
                        toolbar.getNavigationIcon().setColorFilter(
                                null);
                        for (int i = 0; i < menu.size(); i++) {
                            if (menu.getItem(i).getIcon() != null) {
                                menu.getItem(i).getIcon().setColorFilter(null);
                            }

                        }
                    }
                }
            });

            //Disable icon animation for Edit post
            fabCreatePost.setIconAnimated(false);
            // Touching outside closes the menu, and registering this activity makes onMenuToggle
            // swap the FAB icon.
            fabCreatePost.setClosedOnTouchOutside(true);
            fabCreatePost.setOnMenuToggleListener(this);

            // Tells the RecyclerView that adapter changes do not resize it, so it can skip
            // re-measuring itself.
            recyclerViewCauseDetails.setHasFixedSize(true);
            // The last argument tells the adapter whether the screen was opened inside a
            // community, derived from the presence of the COMMUNITY_ID extra.
            CauseDetailsAdapter adapter = new CauseDetailsAdapter(this, this, getSupportFragmentManager(), cacheStore,
                    imageLoader, shareHelper, false, posts, getCommunityName() != null);
            this.detailsAdapter = adapter;
            recyclerViewCauseDetails.setAdapter(adapter);
            // Passes this activity as the pager's close listener; the pager starts from the
            // still-empty mediaList.
            mediaPagerAdapter = new ImagePagerAdapter(this, mediaList, imageLoader, defaultPicRes, this);

            mPager.setAdapter(mediaPagerAdapter);
            // Syncs the dots with the empty adapter before any cause arrives.
            mIndicator.setNoOfPages(mediaPagerAdapter.getCount());
            mPager.addOnPageChangeListener(pageChangeListener);

            // Attached last because the presenter's callbacks use the adapters and views created
            // above.
            this.presenter.attachView(this);
        }

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.business_avatar_details_menu, menu);
            MenuItem mi = null;
            // Every inflated title is rebuilt as a span at 0.9 of its normal size.
            for (int i = 0; i < menu.size(); i++) {
                mi = menu.getItem(i);
                SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
                int end = spanString.length();
                spanString.setSpan(new RelativeSizeSpan(0.9f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mi.setTitle(spanString);
            }
            return true;
        }

        @Override
        public boolean onMenuItemClick (MenuItem item){
            switch (item.getItemId()) {
                // Puts the adapter into edit mode for the user's review through
                // presenter.view.showDialog. Nothing happens if no cause is loaded, but a loaded
                // cause without a review or name throws NullPointerException.
                case R.id.rating_edit: {
                    CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
                    Cause cause = presenter.cause;
                    if (cause != null) {
                        Review review = presenter.review;
                        if (review == null) {
                            throw new NullPointerException();
                        }
                        // The int cast drops any fractional part, so a stored 4.7 would be passed
                        // as 4.
                        int rating = (int) review.rating;
                        String name = cause.name;
                        if (name == null) {
                            throw new NullPointerException();
                        }
                        presenter.view.showDialog(rating, name, review.comment);
                    }
                    return true;
                }
                case R.id.rating_delete: {
                    // Hands the current review to the review service with the presenter's delete
                    // callback. The explicit null checks make a missing cause, id or review fail
                    // at once instead of inside the service call.
                    CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
                    ReviewService reviewService = presenter.reviewService;
                    String tabKey = Tab.CAUSE.key;
                    Cause cause = presenter.cause;
                    if (cause == null) {
                        throw new NullPointerException();
                    }
                    String id = cause.causeId;
                    if (id == null) {
                        throw new NullPointerException();
                    }
                    Review review = presenter.review;
                    if (review == null) {
                        throw new NullPointerException();
                    }
                    reviewService.updateReview(tabKey, id, review, presenter.new DeleteReviewCallback());
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onOptionsItemSelected(@NonNull MenuItem item){
            // Action codes: 0 share, 1 claim, 2 report, 3 bookmark
            int action = -1;
            // Maps each known item to an action code; unknown items go to the superclass, which
            // also handles the home button.
            switch (item.getItemId()) {
                case R.id.bookmark_menu:
                    Logger.log("clicked on bookmark", Log.INFO);
                    action = 3;
                    break;
                case R.id.share:
                    action = 0;
                    break;
                case R.id.report_avatar:
                    action = 2;
                    break;
                case R.id.claim_avatar:
                    action = 1;
                    break;
                default:
                    return super.onOptionsItemSelected(item);
            }
            if (action >= 0) {
                CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
                // With no user loaded every action, including share, shows the register
                // confirmation instead.
                if (presenter.user == null) {
                    presenter.view.hideProgress();
                } else if (action == 0) {
                    Cause cause = presenter.cause;
                    if (cause != null) {
                        presenter.view.showCauseContact(cause);
                    }
                } else if (action == 1) {
                    Cause cause = presenter.cause;
                    if (cause != null) {
                        presenter.view.showCauseMap(cause);
                    }
                } else if (action == 2) {
                    Cause cause = presenter.cause;
                    if (cause != null) {
                        presenter.view.showCauseHeader(cause);
                    }
                } else if (action == 3 && presenter.cause != null) {
                    Favorite favorite = new Favorite();
                    Cause cause = presenter.cause;
                    String id = cause.causeId;
                    if (id == null) {
                        throw new NullPointerException();
                    }
                    favorite.id = id;
                    favorite.name = cause.name;
                    favorite.category = cause.category;
                    favorite.description = cause.description;
                    Media media = cause.media;
                    // A cause without media is bookmarked with a null defaultPic.
                    favorite.defaultPic = media != null ? media.uploadedUrl : null;
                    Entity entity = favorite.entity = Entity.CAUSE;
                    // The presenter's flag, not this activity's bookmarked field, decides between
                    // removing and saving.
                    if (presenter.bookmarked) {
                        presenter.favoriteRepository.removeFavorite(favorite, new RemoveFavoriteCallback(presenter));
                    } else {
                        presenter.favoriteRepository.saveFavorite(entity, favorite, new AddFavoriteCallback(presenter));
                    }
                }
            }
            // Known items are always reported as consumed, even when nothing ran because the cause
            // was not loaded.
            return true;
        }

        @Override
        public boolean onPrepareOptionsMenu(@NonNull Menu menu){
            // Runs after each invalidateOptionsMenu call from setFavorite or setCreatePostVisible.
            MenuItem menuItem = menu.findItem(R.id.bookmark_menu);
            if(menuItem!=null) {
                if (bookmarked) {
                    menuItem.setIcon(R.drawable.book_mark_selected);
                } else {
                    menuItem.setIcon(R.drawable.book_mark_not_selected);
                }
            }

            menu.findItem(R.id.share).setVisible(true);
            // Bookmark and three-dot items appear only while the FAB is hidden; share is always
            // visible.
            menu.findItem(R.id.bookmark_menu).setVisible(fabHidden);
            menu.findItem(R.id.three_dot_menu).setVisible(fabHidden);
            return true;

        }

        @Override
        public void onStart () {
            super.onStart();
            CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
            // Observes the current user with the presenter's lifecycle owner through a
            // FavoriteUserObserver wrapping the presenter.
            presenter.userRepository.observeCurrentUser().observe(presenter.lifecycleOwner, new FavoriteUserObserver<>(presenter));
        }

        @Override
        public void onStop () {
            super.onStop();
            CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
            // Ends the user action that showCauseInfo started, and only when a cause was loaded.
            Cause cause = presenter.cause;
            if (cause != null) {
                presenter.view.showCause(cause);
            }
        }

    @Override
    public void onResult(boolean result) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // True comes from the register confirmation; close then restarts the app at the splash
        // screen.
        if (result) {
            presenter.view.close();
        }
    }

        /**
         * Keeps fabHidden equal to the FAB being gone, then rebuilds the options menu so the
         * bookmark and three-dot items follow.
         */
        public void setCreatePostVisible(boolean visible) {
        if (visible) {
            this.fabCreatePost.setVisibility(View.VISIBLE);
            this.fabHidden = false;
        } else {
            this.fabCreatePost.setVisibility(View.GONE);
            this.fabHidden = true;
        }
            invalidateOptionsMenu();
    }

    @Override
    public void dismiss() {
        // Despite its name, this reveals the certificate logo.
        this.guideStarCertificateLogo.setVisibility(View.VISIBLE);
    }

        @Override
    public void onGivingTuesdayClicked(String websiteUrl) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // The address is opened only once the cause has loaded; onGuideStarClicked has no such
        // check.
        if (presenter.cause != null) {
            presenter.view.showName(websiteUrl);
        }
    }


        @Override
    public void onGuideStarClicked(String givingTuesdayUrl) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        presenter.view.showName(givingTuesdayUrl);
    }

    @Override
    public void close() {
            // Starts the splash screen in a new task and finishes this screen.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        }

    @Override
    public void showCauseContact(Cause cause) {
        // Shares the cause's share URL, name and description, with a thumbnail only when the cause
        // has media.
        MediaImageLoader imageLoader = new MediaImageLoader();
        Media media = cause.media;
        String imageUrl;
        if (media != null) {
            imageLoader.media = media;
            imageUrl = imageLoader.getThumbnailUrl();
        } else {
            imageUrl = null;
        }
        app.share.ShareText.share(ShareLinks.Companion.causeShareUrl(this,cause,false), cause.name, cause.description, imageUrl, this);
    }

    @Override
    public void onEventSelected(Event event) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // A selected event is opened only when the cause has loaded.
        if (presenter.cause != null) {
            presenter.view.showEvent(event);
        }
    }

    @Override
    public void onEmailClicked(String emailId) {
        CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
        // Goes through showDescription, which opens a mailto intent for the address.
        presenter.view.showDescription(emailId);
    }

    @Override
    public void showErrorStatus(ErrorCode errorCode) {
        // The message comes from the error code's string resource.
        Toast.makeText(this,errorCode.messageResId,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMenuToggle(boolean isEdit) {
        // Icon animation is disabled in onCreate, so this swap is the only visual change: a cross
        // while open and an edit icon while closed.
        if (isEdit) {
            this.fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_cross_red_background);
        } else {
            this.fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_edit_red_background);
        }
    }

    @Override
        public void showFavoriteStatus(SuccessCode successCode) {
            // The success code supplies the toast's string resource.
            Toast.makeText(this,successCode.messageResId,Toast.LENGTH_LONG).show();
        }

    @Override
    public void showAddress(String address, String title) {
        // The address is loaded as the popup image and the title becomes its text, anchored at the
        // certificate logo.
        showInfoPopup(guideStarCertificateLogo, title, address);
    }

    @Override
    public void showCauseHeader(Cause cause) {
        // Dialog action id 1 makes onTextSubmitted send the text as a report; the hint and the
        // cause name are joined with a space.
        TextInputDialogFragment.Companion.newInstance(getString(R.string.report_avatar),
                getString(R.string.report_avatar_hint)+ " " + cause.name,
                1).show(getSupportFragmentManager(),"report_dialog");
    }

    @Override
    public void showDescription(String text) {
        // The text is used as the mailto address as it is, with no validation.
        String url = "mailto:" + text;
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse(url));
        try{
            startActivity(mailIntent);
        }

        catch (Exception e) {
            // Any failure to start the mail intent, such as no app handling ACTION_SENDTO, ends in
            // a toast.
            Toast.makeText(this,"Email App undetected in your device",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showName(String message) {
        String url = message;
        if(!message.startsWith("http://") && !message.startsWith("https://")) {
            url = "http://" + message;
        }
        // A failure to start the intent, such as no browser installed, shows a toast and prints
        // the stack trace.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(this, "No application can handle this request. Please install a web browser",Toast.LENGTH_LONG).show();
            e.printStackTrace();
    }
        }


        @Override
        public void showCause(Cause cause) {
        // Ends the user action that showCauseInfo started with an action built the same way for
        // this cause.
        FirebaseUserActions userActions = FirebaseUserActions.getInstance();
        Action action = ShareIntents.createAction(this, cause);
        userActions.end(action);
        }

    @Override
    public void setLoading(boolean loading) {
        // When loading is true the post policy dialog comes first, and only accepting it opens the
        // text post screen and stores pref_21 as true. When false the screen opens directly.
        if(loading) {
                    PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener()  {
                @Override
                public void onAccept() {
                    TextPostActivity.Launcher.startWithRestrictions(CauseDetailsActivity.this, getCommunityName(), getCauseId(), Tab.CAUSE, null);
                    ((CausePresenterImpl) CauseDetailsActivity.this.presenter).preferences.putBoolean("pref_21", true);
                }
            });
        }else{
            TextPostActivity.Launcher.startWithRestrictions(CauseDetailsActivity.this, getCommunityName(), getCauseId(), Tab.CAUSE, null);
        }
        }

    /**
     * Writes CAUSE_ID and DISTANCE but no COMMUNITY_ID, so getCommunityName returns null for these
     * launches.
     */
    @Deprecated
    public static void start(@NonNull Context origin, @NonNull String userId, int selectedTab) {
        Intent intent = new Intent(origin, CauseDetailsActivity.class);
        intent.putExtra("CAUSE_ID", userId);
        intent.putExtra("DISTANCE", selectedTab);
        origin.startActivity(intent);
    }

        @Override
        public void setFavorite ( boolean bookmarked){
            // Stores the flag and rebuilds the menu so onPrepareOptionsMenu picks the matching
            // icon.
            this.bookmarked = bookmarked;
            this.invalidateOptionsMenu();
        }

        @Override
        public void showLink (String link, @NonNull String webUrl){
            // Opens the in-app web screen with the URL and the link text.
            WebActivity.Companion.start(this, webUrl, link);
        }


    @Override
    public void showSubtitle(String title, String subtitle) {
        String message = title + "\n" + subtitle;
        // Stays until the user acts; Snackbar dismisses itself when its action is tapped, so the
        // empty click handler only makes the OK button appear.
        Snackbar.make(this.mainLayout, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
        public void showFavoriteUpdate (SuccessCode successCode){
            // Uses the application context so the toast does not depend on this activity.
            Toast.makeText(getApplicationContext(), getString(successCode.messageResId), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showErrorUpdate (ErrorCode errorCode){
            // An error toast is followed by finish, so a failed update closes the screen.
            Toast.makeText(getApplicationContext(), getString(errorCode.messageResId), Toast.LENGTH_SHORT).show();
            this.finish();
        }

        public static void startWithCommunity (@NonNull Context origin, @NonNull String userId, String communityId,
        int selectedTab){
            // Same as start, plus the community id that getCommunityName reads back.
            Intent intent = new Intent(origin, CauseDetailsActivity.class);
            intent.putExtra("CAUSE_ID", userId);
            intent.putExtra("COMMUNITY_ID", communityId);
            intent.putExtra("DISTANCE", selectedTab);
            origin.startActivity(intent);
        }

        public static void startFromShare (@NonNull Context context, @NonNull TaskStackBuilder taskBuilder,
        @NonNull String userId,String communityId, int selectedTab){
            Intent intent = new Intent(context, CauseDetailsActivity.class);
            // SHARE_ID is used instead of CAUSE_ID, so isFavorite reports true and getCauseId falls
            // back to this extra.
            intent.putExtra("SHARE_ID", userId);
            intent.putExtra("COMMUNITY_ID", communityId);
            intent.putExtra("DISTANCE", selectedTab);
            // Adds this intent on top of whatever the caller already put in the builder and starts
            // them together, so back returns through that stack.
            taskBuilder.addNextIntent(intent);
            taskBuilder.startActivities();
        }

        @Override
        public void showCommunity (Community community){
            // Replaces the adapter's community and redraws every row.
            CauseDetailsAdapter adapter = this.detailsAdapter;
            adapter.setCommunity(community);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void setEditable ( boolean editable){
            // Same policy-dialog flow as setLoading, but the target is the story customisation
            // screen.
            if (editable) {
                PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener() {
                    @Override
                    public void onAccept() {
                        CustomiseStoryActivity.Launcher.startWithCommunity(CauseDetailsActivity.this,
                                getCommunityName(), getCauseId(), Tab.CAUSE, null);
                        ((CausePresenterImpl) CauseDetailsActivity.this.presenter).preferences.putBoolean("pref_21", true);
                    }
                });
            } else {
                CustomiseStoryActivity.Launcher.startWithCommunity(CauseDetailsActivity.this,
                        getCommunityName(), getCauseId(), Tab.CAUSE, null);
            }
        }


    @Override
        public void showCount(int count) {
            SpannableStringBuilder msg2 = new SpannableStringBuilder(getString(R.string.text_view_stories, count));
            // Same leading-digit enlargement as showRating, so a count of 7 enlarges one
            // character. Unlike showRating, the view's visibility is not changed here.
            msg2.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(count).length(), 0);
            tvStoriesCount.setText(msg2);
        }

    @Override
            public void refresh() {
                // Closes the FAB menu with animation; onBackPressed uses this to close an open
                // menu.
                this.fabCreatePost.close(true);
            }

    @Override
        public void onStoryDeleteRequested(Post post,int position) {
            CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
            // Deletes the post through the presenter's post service; the callback keeps the list
            // position of the deleted item.
            presenter.postService.deletePost(post, presenter.new DeletePostCallback(position));
        }

        @Override
        public void showMedia(@Nullable List<? extends Media> picsAlbum,
                              Cause cause) {
            // A null album is treated as empty.
            List<Media> mediaList = picsAlbum != null ? (List<Media>) picsAlbum : new ArrayList<Media>();
            Logger.log("showAlbum mediaList" + mediaList.size(), Log.ERROR);

            // With no album images the pager keeps only the cover and the indicator stays as it
            // was.
            if (mediaList.size() == 0 ) {

            } else{
                relativeIndicator.setVisibility(View.VISIBLE);
                // The cover image is already the first page, drop it from the album
                if(cause.media!=null) {
                    // Removes the first album image whose uploaded URL matches the cover's. The
                    // break stops the loop straight after the removal, so the for-each iterator is
                    // never advanced over the changed list.
                    for (Media media : mediaList) {
                        if (media.uploadedUrl.equals(cause.media.uploadedUrl)) {
                            mediaList.remove(media);
                            break;
                        }
                    }
                }
                mPager.setVisibility(View.VISIBLE);
                ivDefaultPic.setVisibility(View.GONE);
                ImagePagerAdapter pagerAdapter = this.mediaPagerAdapter;
                // Pages are appended after the cover. With album A, B, C and cover B, the pager
                // ends with cover, A, C and a count of 3.
                pagerAdapter.mediaList.addAll(mediaList);
                pagerAdapter.selectedMedia.addAll(mediaList);
                pagerAdapter.listener.onCloseRequested();
                pagerAdapter.notifyDataSetChanged();
                // Resyncs the dots after the album pages are appended.
                mIndicator.setNoOfPages(mediaPagerAdapter.getCount());

            }
        }

        @Override
        public void showDialog ( int dialogId, String title, String deleteMessage){
            CauseDetailsAdapter adapter = this.detailsAdapter;
            // Only switches the adapter into review-editing mode; the dialog id, title and message
            // are not used here.
            adapter.setEditingMyReview(true);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showReview (@Nullable Review myReview){
            CauseDetailsAdapter adapter = this.detailsAdapter;
            // Leaves edit mode and stores the user's review, which may be null, then redraws every
            // row.
            adapter.setEditingMyReview(false);
            adapter.setMyReview(myReview);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onTextSubmitted(int action, String message) {
            CausePresenterImpl presenter = (CausePresenterImpl) this.presenter;
            // Action 0 comes from the claim dialog and 1 from the report dialog; any other id is
            // ignored. Both paths throw when the cause or its id is missing.
            if (action == 0) {
                EntityModerator entityModerator = presenter.entityModerator;
                Entity entity = Entity.CAUSE;
                Cause cause = presenter.cause;
                if (cause == null) {
                    throw new NullPointerException();
                }
                String id = cause.causeId;
                if (id == null) {
                    throw new NullPointerException();
                }
                entityModerator.claimEntity(entity, id, message, presenter.new ClaimCallback());
            } else if (action == 1) {
                EntityModerator entityModerator = presenter.entityModerator;
                Entity entity = Entity.CAUSE;
                Cause cause = presenter.cause;
                if (cause == null) {
                    throw new NullPointerException();
                }
                String id = cause.causeId;
                if (id == null) {
                    throw new NullPointerException();
                }
                entityModerator.reportEntity(entity, id, message, presenter.new ReportCallback());
            }
        }

    @Override
        public void showShareDialog(String avatarId, String name, @Nullable String pictureUrl) {
            // Passes this screen's community id along with the avatar id, name and picture URL.
            AvatarHelper.launchUserOrAvatarDetails(this,avatarId, getCommunityName(), name, pictureUrl, null, null);
    }

    @Override
    public void showPosts(List<Post> stories) {
        CauseDetailsAdapter adapter = this.detailsAdapter;
        // The cast throws ClassCastException unless the caller passes an ArrayList.
        adapter.setStories((ArrayList<Post>) stories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTab(int selectedTab) {
        CauseDetailsAdapter adapter = this.detailsAdapter;
        // The int argument selects List.remove by index, so a value outside the stories list
        // throws IndexOutOfBoundsException.
        adapter.getStories().remove(selectedTab);
        adapter.notifyDataSetChanged();
    }

    @Override
        public void showEvents ( List < ? extends Event > events){
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The dialog reads events from its field; choosing one calls onEventSelected on this
            // activity.
            SelectEventDialogFragment fragment = new SelectEventDialogFragment();
            fragment.events = (List<Event>) events;
            fragment.show(supportFragmentManager, "select_event_dialog");
        }

        @Override
        @Nullable
        public String getCommunityName () {
            // Null when the screen was opened through start.
            return getIntent().getStringExtra("COMMUNITY_ID");
        }

        /**
         * Shows a popup 200dp wide with the message and, when source is non-empty, an image loaded
         * from source. It is placed 85dp away from the anchor using the pixel values
         * DimensionUtils.dpToPx returns.
         */
        public void showInfoPopup (View anchorView, String message, String source){
            LayoutInflater inflater = getLayoutInflater();
            View popupView = inflater.inflate(R.layout.cause_info_popup, null);
            ImageView imageView = (ImageView) popupView.findViewById(R.id.image_view_logo);

            imageView.setVisibility(View.GONE);
            // A null or empty source leaves the logo hidden.
            if (!(source == null || source.isEmpty())) {
                imageView.setVisibility(View.VISIBLE);
                OpenableMediaPlayer mediaLoader = imageLoader.create("image/*");
                OpenableMediaPlayer.ScaleType scaleType = OpenableMediaPlayer.ScaleType.FIT_CENTER;
                ((MediaImageLoader) mediaLoader).loadUrlImageWithMode(this, imageView, source, scaleType);

            }

            TextView tvRecList = (TextView) popupView.findViewById(R.id.text_view_message);
            tvRecList.setText(message);

            int width = (int) DimensionUtils.dpToPx(this,200.0F); //Popup width
            int height = ViewGroup.LayoutParams.WRAP_CONTENT; //Popup height

            PopupWindow popupWindow = new PopupWindow(popupView, width, height);
            popupWindow.setOutsideTouchable(true);
            int y = (int) DimensionUtils.dpToPx(this, 85.0F); //Popup Y axis position
            // Below Android 7.0 the popup drops down 85dp below the anchor; newer versions place
            // it by absolute screen position instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(anchorView, 0, y);
            } else {
                //getting the location of the button on screen
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int x = location[0] + 0;
                // Moves the popup up by the 85dp value. If that is 170px and the anchor's top is
                // at 600px, the popup's top is at 430px.
                int y1 = location[1] - y;
                // Only on API 25 is the popup height fixed to the display height minus its top
                // position.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    popupWindow.setHeight((display.getHeight() - y1));
                }
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y1);
            }
        }

    /**
     * Does nothing in this activity, though onMoreRequested calls it before showCauseActions.
     */
    @Override
    public void prepareChat() {}
}
