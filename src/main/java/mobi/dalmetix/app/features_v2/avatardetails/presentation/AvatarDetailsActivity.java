/*
 * Shows one avatar's profile: a square collapsing header with a swipeable picture album, a
 * recycler of details, reviews and posts, an options menu and a floating post menu. The activity
 * is the view for a presenter that it always casts to AvatarPresenterImpl. onStart submits the
 * avatar load with the presenter's AvatarLoadSubscriber, and results come back through showAvatar,
 * showAlbum, setPosts, showReviews and the other view methods. Those methods write into
 * detailsAdapter and albumAdapter, which onCreate creates, so they must not run before onCreate.
 * The static launch methods write the intent extras that the getters read back.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation;

import app.chat.ChatHelper;

import app.log.AppLog;
import android.util.Log;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.metrics.MetricsRepository;
import app.media.service.MediaService;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.data.util.AvatarUtil;
import app.analytics.AnalyticsTracker;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.avatar.details.AvatarDetailsView;
import app.avatar.details.BackClickListener;
import app.imageslider.ImagePagerAdapter;
import app.ui.dialog.CustomConfirmationDialog.ConfirmationListener;
import app.ui.dialog.CustomConfirmationDialog;
import app.lib.common.ui.indexing.AppIndexActions;
import app.lib.common.ui.indexing.IndexingFailureListener;
import app.lib.common.ui.indexing.IndexingSuccessListener;
import app.links.ShareLinks;
import app.lib.common.chat.feedback.ChatCategory;
import app.image.MediaImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.core.base.DaggerBaseActivity;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails.AvatarDetailsAdapter;
import mobi.dalmetix.app.features_v2.causedetails.presentation.MoreInfoDetailFragment;
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;

/**
 * Acts as the presenter's view and as the listener for the details adapter, the text-input, event,
 * confirmation and policy dialogs, the review popup menu, the floating menu and the album pager.
 * Most of these callbacks forward through the presenter, either to its use cases or back to the
 * view it holds.
 */
public class AvatarDetailsActivity extends DaggerBaseActivity implements AvatarDetailsView, AvatarDetailsAdapter.AvatarDetailsListener, TextInputDialogFragment.Listener, PopupMenu.OnMenuItemClickListener, SelectEventDialogFragment.EventSelectionListener ,
        FloatingActionMenu.OnMenuToggleListener, MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener, ImagePagerAdapter.DataChangeListener, ConfirmationListener {

    @BindView(R.id.rv_avatar_details)
    public RecyclerView recyclerViewAvatarDetails;
    @BindView(R.id.progress_bar)
    public View loadingIcon;
    @BindView(R.id.collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.mPager)
    public ViewPager mPager;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_stories_count)
    public TextView tvStoriesCount;
    @BindView(R.id.tv_followers_count)
    public TextView tvFollowersCount;
    @BindView(R.id.fab_create_post)
    public FloatingActionMenu fabCreatePost;
    @BindView(R.id.relative_indicator)
    public RelativeLayout relativeIndicator;
    @BindView(R.id.frame_layout_album)
    public FrameLayout frameLayoutAlbum;
    @BindView(R.id.text_view_album_count)
    public TextView textAlbumCount;
    @BindView(R.id.text_view_Album)
    public TextView textAlbum;
    @BindView(R.id.indicator)
    public InstaDotView mIndicator;
    @BindView(R.id.iv_default_pic)
    public ImageView ivDefaultPic;


    /**
     * Handed to AvatarDetailsAdapter's constructor in onCreate; later post lists arrive through
     * setPosts instead.
     */
    public ArrayList<Post> posts = new ArrayList<>();
    /**
     * Set from the avatar's nickname in showAvatar and shown as the toolbar title only while the
     * header is fully collapsed.
     */
    public String title = "";
    /**
     * Read only by onPrepareOptionsMenu, where it controls the bookmark and three-dot items; this
     * class never assigns it.
     */
    public boolean menuVisible = false;
    /**
     * Written by setBookmarked and read by onPrepareOptionsMenu to pick the selected or unselected
     * bookmark icon.
     */
    public boolean bookmarked = false;
    /**
     * Every use casts it to AvatarPresenterImpl, so any other implementation fails with
     * ClassCastException. It must be assigned before onCreate calls attachView.
     */
    public AvatarContract.Presenter presenter;
    /**
     * Passed as-is into AvatarDetailsAdapter's constructor; this class makes no other use of it.
     */
    public AvatarUtil eventRepository;
    /**
     * Used only in openChat to send a call metric for the avatar.
     */
    public MetricsRepository analytics;
    /**
     * Shared by both adapters: it goes into the AvatarDetailsAdapter and ImagePagerAdapter
     * constructors.
     */
    public MediaPlayerFactory userProfile;
    /**
     * Opens one-to-one chats in openChat and sends the group message in sendReportChatMessage.
     */
    public ChatHelper chatHelper;
    /**
     * Passed only into AvatarDetailsAdapter's constructor.
     */
    public MediaService storyRepository;
    /**
     * Logs the "Chat" analytics event before a chat opens.
     */
    public AnalyticsTracker analyticsLogger;

    /**
     * Created in onCreate; the view methods set its avatar, reviews, stories, community and
     * distance fields and then refresh it.
     */
    public AvatarDetailsAdapter detailsAdapter;
    /**
     * Created in onCreate over the empty mediaList. showAvatar clears and reloads it, and
     * showAlbum appends the album pages to it.
     */
    public ImagePagerAdapter albumAdapter;
    public List<Media> mediaList = new ArrayList<>();
    /**
     * The fallback picture resource. showAvatar replaces it by avatar type before handing it to
     * addMedia.
     */
    public int defaultPicRes = R.drawable.ic_avatar_default_2;
    @BindView(R.id.main_layout)
    public CoordinatorLayout mainLayout;

    @Override
    public void showLoading() {
        loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingIcon.setVisibility(View.GONE);
    }

    @Override
    public void showToast(ErrorCode errorCode) {
        Toast.makeText(this, errorCode.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToast(SuccessCode successCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_LONG).show();
    }

    /**
     * True only when launched through launchFromShare, the one launcher that puts SHARE_ID.
     */
    @Override
    public boolean hasShareId() {
        return getIntent().getStringExtra("SHARE_ID") != null;
    }

    @Override
    public void showRegisterDialog() {
        // Passes this activity as the listener, so the user's answer arrives in onResult.
        CustomConfirmationDialog.show(getSupportFragmentManager(), "Register", "Register to continue", this, "OK", "CANCEL");
    }

    @NonNull
    @Override
    public String getAvatarId() {
        // The regular launchers put AVATAR_ID; when it is absent, the share id from
        // launchFromShare is used in its place.
        String avatarId = getIntent().getStringExtra("AVATAR_ID");
        if(avatarId == null){
            avatarId = getIntent().getStringExtra("SHARE_ID");
        }
        return avatarId;
    }

    @Nullable
    @Override
    public String getCommunityId() {
        // Null for the deprecated launch and launchById, which never put COMMUNITY_ID.
        return getIntent().getStringExtra("COMMUNITY_ID");
    }

    @Override
    public int getDistance() {
        // Falls back to -1 when the intent has no DISTANCE extra.
        return getIntent().getIntExtra("DISTANCE", -1);
    }

    @Nullable
    @Override
    public String getCommunityName() {
        return getIntent().getStringExtra("COMMUNITY");
    }

    @Override
    public void showAvatar(Avatar avatar) {
        // Stored here and applied by the offset listener only when the header collapses.
        title = avatar.nickname;
        detailsAdapter.avatar = avatar;
        detailsAdapter.notifyDataSetChanged();

        // Reset the album pager before showing the avatar's picture
        albumAdapter.mediaList.clear();
        // The container the pager adapter last drew into. Its old page views are removed so pages
        // from a previous avatar do not stay on screen.
        ViewGroup container = albumAdapter.parent;
        if (container != null) {
            container.removeAllViews();
        }
        albumAdapter.notifyDataSetChanged();
        // Reset so the dot indicator starts at the first page again.
        mIndicator.currentPosition = 0;
        // Setting the same adapter again makes the ViewPager rebuild its pages from the now empty
        // list and return to page 0.
        mPager.setAdapter(albumAdapter);
        // Removed before it is added, so calling showAvatar more than once leaves exactly one
        // registration.
        mPager.removeOnPageChangeListener(pageChangeListener);
        mPager.addOnPageChangeListener(pageChangeListener);

        AvatarType avatarType = avatar.avatarType;
        Media media = avatar.media;
        // People avatars get the people placeholder, and every other type, null included, gets the
        // business one.
        defaultPicRes = avatarType == AvatarType.AVATAR_TYPE_PEOPLE ? R.drawable.people_default_pic_1
                : R.drawable.business_default_pic_1;
        albumAdapter.addMedia(media, defaultPicRes);
        // Taken after addMedia so the dot count includes the picture page just added.
        mIndicator.setNoOfPages(albumAdapter.getCount());
    }

    @Override
    public void setFollowersCount(int count) {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.text_view_followers, count));
        // The span covers the count's digit length, for example 3 characters for 128. It therefore
        // enlarges the number only when the formatted string starts with it.
        text.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(count).length(), 0);
        // Made visible here, whereas the stories view is only given its text.
        tvFollowersCount.setVisibility(View.VISIBLE);
        tvFollowersCount.setText(text);
    }

    @Override
    public void setStoriesCount(int count) {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.text_view_stories, count));
        text.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(count).length(), 0);
        tvStoriesCount.setText(text);
    }


    @Override
    public void openInBrowser(String url) {
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = "http://" + url;
        }
        // startActivity throws ActivityNotFoundException when nothing handles ACTION_VIEW; the
        // catch turns that into a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            this.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No application can handle this request."
                    + " Please install a web browser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void openEmailApp(String emailId) {
        String uriText = "mailto:" + emailId;
        // ACTION_SENDTO with a mailto: URI matches only email apps, and the catch covers a device
        // that has none.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Email App undetected in your device", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openEventDetails(Event event) {
       // Only the event's type and 0 reach the details screen; no other event field is passed.
       EventDetailsActivity.start(this, event.type, 0);
    }

    @Override
    public void openChat(Avatar avatar) {
        HashMap properties = new HashMap();
        properties.put("From", "AvatarDetails");
        // The event is logged before the chat launches, and the call metric is sent after it.
        analyticsLogger.logEvent("Chat", properties);
        chatHelper.launchChat(avatar);
        analytics.sendCallMetric(Entity.AVATAR, avatar.avatarId);
    }

    @Override
    public void logAvatarVisit(Avatar avatar) {
        // Ends the same kind of app-indexing action that shareAvatar starts with start; onStop
        // calls this for business avatars.
        FirebaseUserActions userActions = FirebaseUserActions.getInstance();
        Action action = AppIndexActions.buildAvatarAction(this, avatar);
        userActions.end(action);
    }

    @Override
    public void shareAvatar(Avatar avatar) {
        Indexable.Builder actionBuilder = new Indexable.Builder();
        actionBuilder.setName(avatar.nickname);
        Indexable.Builder body = actionBuilder.setDescription(avatar.bio);
        String imageUrl = ShareLinks.Companion.avatarShareUrl(this, avatar, null, false);
        // Throws NullPointerException before any indexing work when no share URL can be built.
        java.util.Objects.requireNonNull(imageUrl);
        body.setUrl(imageUrl);
        Indexable actionLink = body.build();
        // The Indexable is pushed to the on-device index. The activity-scoped listeners are
        // removed automatically when the activity stops.
        Task<Void> shortLink = FirebaseAppIndex.getInstance().update(actionLink);
        shortLink.addOnSuccessListener(this, IndexingSuccessListener.INSTANCE);
        shortLink.addOnFailureListener(this, IndexingFailureListener.INSTANCE);

        FirebaseUserActions userActions = FirebaseUserActions.getInstance();
        Action action = AppIndexActions.buildAvatarAction(this, avatar);
        userActions.start(action);
    }


    @Override
    public void showSelectEventDialog(List<? extends Event> events) {
        FragmentManager fm = getSupportFragmentManager();
        SelectEventDialogFragment eventDialogFragment = new SelectEventDialogFragment();
        // An unchecked cast from the wildcard list, needed because the dialog's field is typed
        // List<Event>.
        eventDialogFragment.events = (List<Event>) events;
        eventDialogFragment.show(fm, "select_event_dialog");
    }

    @Override
    public void onMenuToggle(boolean opened) {
        if (opened) {
            // The open menu shows a cross icon and the closed menu shows the edit icon, because
            // the library's own icon animation is turned off in onCreate.
            fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_cross_red_background);
        } else {
            fabCreatePost.getMenuIconView().setImageResource(R.drawable.ic_edit_red_background);
        }
    }

    @Override
    public void showReviews(List<? extends Review> reviews) {
        AppLog.log("Showing reviews " + reviews, Log.INFO);
        // An unchecked cast: the adapter keeps the same list object it is given.
        detailsAdapter.reviews = (List<Review>) reviews;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setReviewsLoading(int rating, String avatarName, String suggestion) {
        // The rating, name and suggestion arguments are ignored; only the submitted flag changes,
        // and the adapter is redrawn from it.
        detailsAdapter.isReviewSubmitted = true;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedReview(@Nullable Review review) {
        // Clears the submitted flag and stores the user's review, which may be null when there is
        // none.
        detailsAdapter.isReviewSubmitted = false;
        detailsAdapter.myReview = review;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public AvatarType getAvatarType() {
        // Null when launched through launch or launchById, which do not put AVATAR_TYPE.
        return (AvatarType) getIntent().getSerializableExtra("AVATAR_TYPE");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated layout, so it must follow setContentView; every
        // @BindView field is null until then.
        setContentView(R.layout.activity_business_avatar_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title starts empty and is shown only once the header collapses, in the offset
        // listener.
        getSupportActionBar().setTitle(null);
        title= "";
        // Captured once for the listener; the loops read its size on every offset change.
        Menu menu = toolbar.getMenu();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Makes the header square: on a screen 1080 px wide, both the minimum and the actual
        // height become 1080 px.
        appBarLayout.setMinimumHeight(displayMetrics.widthPixels);

        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        params.height = displayMetrics.widthPixels;
        appBarLayout.setLayoutParams(params);

        mainLayout.requestLayout();

        // Switches the toolbar between two looks as the header scrolls: a white scrim with title
        // and black icons when fully collapsed, and a transparent, untitled toolbar with untinted
        // icons otherwise.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The offset is 0 when expanded and grows negative while collapsing. With a scroll
                // range of 900, only an offset of -900 counts as collapsed.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.white));
                    // Set only when it changes: setting the title lays the toolbar out again, which calls this again.
                    if (!android.text.TextUtils.equals(getSupportActionBar().getTitle(), title)) getSupportActionBar().setTitle(title);

                    // Black tint so the icons stay visible on the white scrim; getNavigationIcon
                    // relies on the up arrow enabled above.
                    toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                    for (int i = 0; i < menu.size(); i++) {
                        if(menu.getItem(i).getIcon() != null){
                            menu.getItem(i).getIcon().setColorFilter(getResources().getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                } else {
                    collapsingToolbarLayout.setContentScrimColor(getResources().getColor(android.R.color.transparent));
                    // Runs on every offset change short of full collapse, so the title disappears
                    // as soon as the header moves down.
                    getSupportActionBar().setTitle(null);

                    toolbar.getNavigationIcon().setColorFilter(null);
                    for (int i = 0; i < menu.size(); i++) {
                        if( menu.getItem(i).getIcon() != null){
                            menu.getItem(i).getIcon().setColorFilter(null);

                        }
                    }
                }

            }
        });

        fabCreatePost.setIconAnimated(false);
        // A touch outside the open floating menu closes it.
        fabCreatePost.setClosedOnTouchOutside(true);
        fabCreatePost.setOnMenuToggleListener(this);

        recyclerViewAvatarDetails.setHasFixedSize(true);


        // The last argument tells the adapter whether a community id came with the launch, for
        // example true after launchCommunity.
        detailsAdapter = new AvatarDetailsAdapter(this, this,
                getSupportFragmentManager(), storyRepository, userProfile, eventRepository, false,
                 posts, getCommunityId() != null);
        recyclerViewAvatarDetails.setAdapter(detailsAdapter);

        // Starts over the empty mediaList with the initial placeholder; showAvatar fills it later.
        albumAdapter = new ImagePagerAdapter(this, mediaList, userProfile, defaultPicRes, this);
        mPager.setAdapter(albumAdapter);
        mIndicator.setNoOfPages(albumAdapter.getCount());
        mPager.addOnPageChangeListener(pageChangeListener);

        // Attached last, once every bound view and both adapters exist, because the presenter's
        // calls back reach them.
        presenter.attachView(this);
    }

    /**
     * Initialised with the instance, before onCreate registers it there and showAvatar registers
     * it again.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // This method will be invoked when the current page is scrolled
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            AppLog.log("onPage Scrolled position " + position, Log.ERROR);
            // Page 0 is the profile picture and album pages start at 1. With 4 pages, position 2
            // shows "2/3" because the picture page is left out of the total.
            if (position > 0) {
                frameLayoutAlbum.setVisibility(View.VISIBLE);
                textAlbumCount.setText(position + "/" + (albumAdapter.getCount() - 1));
                // The album label appears only on the first album page.
                if (position == 1) {

                    textAlbum.setVisibility(View.VISIBLE);

                } else {

                    textAlbum.setVisibility(View.GONE);
                }
            } else {
                frameLayoutAlbum.setVisibility(View.GONE);
            }

            // onPageScrolled reports the left-hand page while dragging, so the dot follows it
            // during the swipe rather than only after it settles.
            mIndicator.selectPage(position);
        }

        @Override
        public void onPageSelected(int position) {
            AppLog.log("onPage Selected position " + position, Log.ERROR);
        }

        // Called when the scroll state changes:
        // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING,
        // SCROLL_STATE_SETTLING
        @Override
        public void onPageScrollStateChanged(int state) {
            AppLog.log("onPage Scrolled state " + state, Log.ERROR);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.business_avatar_details_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // Each inflated item title is rewrapped at 90% size; the loop covers every item the
            // menu holds after inflation.
            SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
            int end = spanString.length();
            spanString.setSpan(new RelativeSizeSpan(0.9f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(spanString);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handles the popup menu on the user's own review: delete goes to the review manager, and
        // edit puts the adapter into its submitted state.
        switch (item.getItemId()) {
            case R.id.rating_delete: {
                AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
                Avatar avatar = avatarPresenter.avatar;
                // Removal uses the avatar owner's id and the presenter's stored review; the result
                // goes to the presenter's DeleteReviewSubscriber.
                avatarPresenter.reviewManager.removeReview(avatar.userId, avatarPresenter.review,
                        avatarPresenter.new DeleteReviewSubscriber());
                return true;
            }
            case R.id.rating_edit: {
                AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
                Avatar avatar = avatarPresenter.avatar;
                if (avatar != null) {
                    // The cast yields an int, so a fractional rating would be truncated; for
                    // example 4.5 becomes 4.
                    int rating = (int) avatarPresenter.review.rating;
                    ((AvatarDetailsView) avatarPresenter.view).setReviewsLoading(rating, avatar.nickname,
                            avatarPresenter.review.comment);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Maps the four menu items to codes 0 to 3 so that a single path below can check the user
        // first; -1 means the item was not one of them.
        int type = -1;
        switch (item.getItemId()) {
            case R.id.share:
                type = 0;
                break;
            case R.id.claim_avatar:
                type = 1;
                break;
            case R.id.report_avatar:
                type = 2;
                break;
            case R.id.bookmark_menu:
                type = 3;
                AppLog.log("clicked on bookmark", Log.INFO);
                break;
            default:
                // Any other item, such as the home arrow, goes to the superclass, whose result is
                // returned.
                handled = super.onOptionsItemSelected(item);
        }
        if (type >= 0) {
            AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
            Avatar avatar = avatarPresenter.avatar;
            // With no signed-in user, any of the four items only asks the user to register.
            if (avatarPresenter.currentUser == null) {
                ((AvatarDetailsView) avatarPresenter.view).showRegisterDialog();
            } else if (type == 0) {
                // Sharing happens only when the avatar has a community share id; otherwise the tap
                // does nothing.
                if (avatar != null && avatar.communityShareId != null) {
                    ((AvatarDetailsView) avatarPresenter.view).shareAvatarLink(avatar, avatar.communityShareId);
                }
            } else if (type == 1) {
                if (avatar != null) {
                    ((AvatarDetailsView) avatarPresenter.view).onClaimAvatar(avatar);
                }
            } else if (type == 2) {
                if (avatar != null) {
                    ((AvatarDetailsView) avatarPresenter.view).showReportDialog(avatar);
                }
            } else if (type == 3) {
                if (avatar != null) {
                    // The presenter's favourite state picks which of the two favourites-manager
                    // calls runs, and the presenter receives the result.
                    if (avatarPresenter.isFavorite) {
                        avatarPresenter.favoritesManager.fetchAvatarFavorite(avatar, avatarPresenter);
                    } else {
                        avatarPresenter.favoritesManager.fetchAvatarFavorites(avatar, avatarPresenter);
                    }
                }
            }
        }
        return handled;
    }

    @Override
    public void showReportDialog(Avatar avatar) {
        String hint = getString(R.string.report_avatar_hint) + " " + avatar.nickname;
        TextInputDialogFragment fragment = TextInputDialogFragment.Companion
                .newInstance(getString(R.string.report_avatar), hint, 1);
        fragment.show(getSupportFragmentManager(), "report_dialog");
    }

    @Override
    public void onClaimAvatar(Avatar avatar) {
        String hint = getString(R.string.claim_avatar_hint_2, avatar.nickname);
        TextInputDialogFragment fragment = TextInputDialogFragment.Companion
                .newInstance(getString(R.string.claim_avatar), hint, 0);
        fragment.show(getSupportFragmentManager(), "claim_dialog");
    }

    @Override
    public void onPostDeleteRequested(Post post, int position) {
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        // The adapter position travels inside StoryDeleteCallback so the presenter can later ask
        // removePost to drop that row.
        avatarPresenter.postManager.deletePost(post, avatarPresenter.new StoryDeleteCallback(position));
    }

    @Override
    public void removePost(int i) {
        // i is the position given to onPostDeleteRequested and carried through StoryDeleteCallback.
        // It indexes the adapter's stories list.
        detailsAdapter.stories.remove(i);
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTextSubmitted(int type, String message) {
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        // 0 is a claim request, 1 is a report
        if (type == 0) {
            // Only a claim shows the loading indicator; a report is submitted without it.
            avatarPresenter.beginLoading();
            Avatar avatar = avatarPresenter.avatar;
            avatarPresenter.claimAvatarUseCase.submit(avatar.userId, avatar.avatarId, message,
                    avatarPresenter.new ClaimSubscriber());
        } else if (type == 1) {
            Avatar avatar = avatarPresenter.avatar;
            avatarPresenter.reportAvatarUseCase.submit(avatar.userId, avatar.avatarId, message,
                    avatarPresenter.new ReportSubscriber());
        }
    }

    @Override
    public void showCreatePostDialog() {
        // Despite the name, this only closes the floating menu with animation.
        fabCreatePost.close(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu call and picks the bookmark icon from the
        // bookmarked field.
        MenuItem bookmarkItem = menu.findItem(R.id.bookmark_menu);
        if (bookmarkItem != null) {
            if (bookmarked) {
                bookmarkItem.setIcon(R.drawable.book_mark_selected);
            } else {
                bookmarkItem.setIcon(R.drawable.book_mark_not_selected);
            }
        }

        // Share is always visible, while bookmark and three-dot follow menuVisible.
        menu.findItem(R.id.share).setVisible(true);
        menu.findItem(R.id.bookmark_menu).setVisible(menuVisible);
        menu.findItem(R.id.three_dot_menu).setVisible(menuVisible);

        return true;
    }

    @Override
    public void setBookmarked(boolean isFavorite) {
        bookmarked = isFavorite;
        // Forces onPrepareOptionsMenu to run again so the new icon shows.
        invalidateOptionsMenu();
    }

    @Override
    public void onStart() {
        super.onStart();
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        // The avatar is loaded again on every start, so coming back from another screen reloads
        // the data.
        avatarPresenter.beginLoading();
        AvatarDetailsView view = (AvatarDetailsView) avatarPresenter.view;
        // The arguments all come from the intent getters; the subscriber is an inner class of the
        // presenter that receives the result.
        avatarPresenter.getAvatarUseCase.submit(view.getAvatarId(), view.getCommunityId(), view.getAvatarType(),
                view.hasShareId(), avatarPresenter.new AvatarLoadSubscriber(), view.getCommunityName());
    }

    @Override
    public void onStop() {
        super.onStop();
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        Avatar avatar = avatarPresenter.avatar;
        // Only business avatars have their visit logged, and only once the avatar has loaded.
        if (avatar != null && avatar.avatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
            ((AvatarDetailsView) avatarPresenter.view).logAvatarVisit(avatar);
        }
    }

    @Override
    public void showResourceToast(SuccessCode code) {
        String message = getString(code.messageResId);
        // Uses the application context, unlike showToast, which uses the activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastAndFinish(ErrorCode code) {
        String message = getString(code.messageResId);
        // The toast uses the application context, so it stays visible after finish closes this
        // screen.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void setFabVisible(boolean bool) {
        if (bool) {
            fabCreatePost.setVisibility(View.VISIBLE);
        } else {
            fabCreatePost.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommunity(Community community) {
        detailsAdapter.community = community;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDistance(String distance) {
        detailsAdapter.distance = distance;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendReportChatMessage(Avatar avatar, String shareId, String reason) {
        // Builds the report text from the avatar's share link and the given reason, then posts it
        // to a group chat in the support category.
        String message = getString(R.string.report_avatar_chat_message, ShareLinks.Companion.avatarShareUrl(this, avatar, shareId, false), reason);
        chatHelper.sendGroupMessage(message, "YOUR_SUPPORT_CHAT_ID_1", "YOUR_SUPPORT_CHAT_ID_2", "Feedback", "Business Support", ChatCategory.SUPPORT);
    }

    /**
     * Maps the avatar type to the story tab. Any other type, or null, opens nothing.
     */
    public final void openCustomiseStory(AvatarType avatarType) {
        if(avatarType == AvatarType.AVATAR_TYPE_PEOPLE){
            CustomiseStoryActivity.Launcher.startWithCommunity(this, getCommunityId(), getAvatarId(), Tab.PEOPLE, null);
        }else if(avatarType == AvatarType.AVATAR_TYPE_BUSINESS){
            CustomiseStoryActivity.Launcher.startWithCommunity(this, getCommunityId(), getAvatarId(), Tab.BUSINESS, null);

        }
    }

    /**
     * Same mapping as openCustomiseStory, but opens the text post screen.
     */
    public final void openTextPost(AvatarType avatarType){

        if(avatarType == AvatarType.AVATAR_TYPE_PEOPLE){
            TextPostActivity.Launcher.startWithRestrictions(this, getCommunityId(), getAvatarId(), Tab.PEOPLE, null);
        }else if(avatarType == AvatarType.AVATAR_TYPE_BUSINESS){
            TextPostActivity.Launcher.startWithRestrictions(this, getCommunityId(), getAvatarId(), Tab.BUSINESS, null);

        }
    }

    @Override
    public void setPosts(List<Post> posts) {
        // The list must actually be an ArrayList or this cast throws; removePost later removes
        // rows from it.
        detailsAdapter.stories = (ArrayList<Post>) posts;
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAvatarHeader(Avatar avatar) {
        detailsAdapter.avatar = avatar;
        // Only row 0, the header, is rebound, rather than the whole list.
        detailsAdapter.notifyItemChanged(0);
    }

    @Override
    public void shareAvatarLink(Avatar avatar, @Nullable String shareId) {
        // A thumbnail URL is built only when the avatar has media; otherwise the share carries no
        // image.
        MediaImageLoader loader = new MediaImageLoader();
        String imageUrl = null;
        if (avatar.media != null) {
            loader.media = avatar.media;
            imageUrl = loader.getThumbnailUrl();
        }
        // The description starts with the gender, adds the community name, then the bio on a new
        // line. For example "Female", "Downtown" and a bio give "Female : Downtown\n" followed by
        // the bio.
        String type = avatar.gender;
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        if (avatarPresenter.community != null && avatarPresenter.community.name != null) {
            type = type + " : " + avatarPresenter.community.name;
        }
        String description = type;

        if (avatar.bio != null) {
            description = type + "\n" + avatar.bio;
        }

        String link = ShareLinks.Companion.avatarShareUrl(this, avatar, shareId, false);
        app.share.ShareText.share(link, avatar.nickname, description, imageUrl, this);
    }

    @Override
    public void showAlbum(List<? extends Media> mediaList, Avatar avatar) {
        AvatarType avatarType = avatar.avatarType;
        // A null list counts as empty, and the empty case returns before the pager or indicator
        // changes.
        if (mediaList == null) {
             mediaList = new ArrayList<>();
        }

        AppLog.log("showAlbum mediaList" + mediaList.size(), Log.ERROR);

        if(mediaList.size()==0){
            return;
        }

        relativeIndicator.setVisibility(View.VISIBLE);

        // The profile picture is already shown as the first page, so drop it from the album
        if(avatar.media!=null) {
            // The duplicate check runs only when the avatar has a non-empty slug.
            if(!avatar.slug.isEmpty()) {
                for (Media album : mediaList) {
                    // Only the first media whose uploaded URL matches is removed, from the
                    // caller's own list. The break right after the removal keeps the for-each loop
                    // from continuing over the changed list.
                    if (album.uploadedUrl.equals(avatar.media.uploadedUrl)) {
                        mediaList.remove(album);
                        break;
                    }
                }
            }


        }

        // Shows the pager in place of the static default picture once album items exist.
        mPager.setVisibility(View.VISIBLE);
        ivDefaultPic.setVisibility(View.GONE);
        defaultPicRes = avatarType == AvatarType.AVATAR_TYPE_PEOPLE ? R.drawable.people_default_pic_1
                : R.drawable.business_default_pic_1;
        // The raw cast lets the wildcard list pass to addMediaList; the pages are appended after
        // the picture page that showAvatar added.
        albumAdapter.addMediaList((List) mediaList);
        mIndicator.setNoOfPages(albumAdapter.getCount());
    }

    @Override
    public void onEventSelected(Event event) {
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        // Ignored until the avatar has loaded.
        if (avatarPresenter.avatar != null) {
            ((AvatarDetailsView) avatarPresenter.view).openEventDetails(event);
        }
    }


    @Override
    public void launchUserDetails(String userId, String avatarId, @Nullable String userImageUrl) {
        // Both trailing arguments are null, and the community id comes from the intent.
        AvatarHelper.launchUserOrAvatarDetails(this, userId, getCommunityId(), avatarId, userImageUrl, null, null);
    }

    @Override
    public void showRegisterDialogAndLaunchAddStory(AvatarType avatarType, boolean isFirstTime) {
        // On first use the policy dialog must be accepted before the story screen opens. Only
        // onAccept stores the flag, so nothing is saved unless acceptance is reported.
        if(isFirstTime){
            PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener() {
                @Override
                public void onAccept() {
                    openCustomiseStory(avatarType);
                    ((AvatarPresenterImpl) presenter).preferenceHelper.putBoolean("pref_21", true);
                }

            });
        }else{
            openCustomiseStory(avatarType);
        }
    }

    @Override
    public void showPolicyDialogAndLaunchTextPost(AvatarType avatarType, boolean isFirstTime) {
        // Same first-use policy gate as above, but it opens the text post screen.
        if(isFirstTime){
            PostPolicyDialogFragment.show(getSupportFragmentManager(), new PostPolicyDialogFragment.PolicyListener() {
                @Override
                public void onAccept() {
                    openTextPost(avatarType);
                    ((AvatarPresenterImpl) presenter).preferenceHelper.putBoolean("pref_21", true);
                }

            });
        }else{
            openTextPost(avatarType);
        }
    }

    @Deprecated
    public static void launch(@NonNull Context context, @NonNull String ownerId, @NonNull String avatarId, int distance) {
        Intent intent = new Intent(context, AvatarDetailsActivity.class);
        intent.putExtra("USER_ID", ownerId);
        intent.putExtra("AVATAR_ID", avatarId);
        intent.putExtra("DISTANCE", distance);
        context.startActivity(intent);
    }

    @Deprecated
    public static void launchById(@NonNull Context context, @NonNull String avatarId, int distance) {
        Intent intent = new Intent(context, AvatarDetailsActivity.class);
        intent.putExtra("AVATAR_ID", avatarId);
        intent.putExtra("DISTANCE", distance);
        context.startActivity(intent);
    }

    /**
     * The only launcher that also passes a community name, which getCommunityName returns and
     * onStart forwards.
     */
    public static void launchCommunity(@NonNull Context context, @NonNull String avatarId, String communityId, AvatarType type, int distance, String communityName) {
        Intent intent = new Intent(context, AvatarDetailsActivity.class);
        intent.putExtra("AVATAR_ID", avatarId);
        intent.putExtra("COMMUNITY_ID", communityId);
        intent.putExtra("AVATAR_TYPE", type);
        intent.putExtra("DISTANCE", distance);
        intent.putExtra("COMMUNITY", communityName);
        context.startActivity(intent);
    }

    /**
     * Puts SHARE_ID instead of AVATAR_ID, so hasShareId is true and getAvatarId falls back to it.
     * The intent becomes the top of the builder's stack, and the whole stack starts at once.
     */
    public static void launchFromShare(@NonNull Context context, @NonNull TaskStackBuilder stackBuilder, @NonNull String shareId, String communityId, AvatarType type, int distance) {
        Intent intent = new Intent(context, AvatarDetailsActivity.class);
        intent.putExtra("SHARE_ID", shareId);
        intent.putExtra("COMMUNITY_ID", communityId);
        intent.putExtra("AVATAR_TYPE", type);
        intent.putExtra("DISTANCE", distance);
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();// Start Activity
    }

    @Override
    public void navigateToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK starts the splash screen in a new task before this screen
        // finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onWebsiteClicked(String websiteUrl) {
        // Routed through the view held by the presenter rather than by calling openInBrowser
        // directly.
        BasePresenter basePresenter = (AvatarPresenterImpl) presenter;
        ((AvatarDetailsView) basePresenter.view).openInBrowser(websiteUrl);
    }

    @Override
    public void onEmailClicked(String email) {
        BasePresenter basePresenter = (AvatarPresenterImpl) presenter;
        ((AvatarDetailsView) basePresenter.view).openEmailApp(email);
    }

    /**
     * The details card's message button: opens the chat, as onChatRequested does.
     */
    @Override
    public void onEditRequested() {
        onChatRequested();
    }

    @Override
    public void onChatRequested() {
        AvatarPresenterImpl avatarPresenter = (AvatarPresenterImpl) presenter;
        // Without a signed-in user only the register dialog appears. Otherwise the beforeOpenChat
        // hook runs first, and the chat opens only once the avatar has loaded.
        if (avatarPresenter.currentUser == null) {
            ((AvatarDetailsView) avatarPresenter.view).showRegisterDialog();
        } else {
            ((AvatarDetailsView) avatarPresenter.view).beforeOpenChat();
            Avatar avatar = avatarPresenter.avatar;
            if (avatar != null) {
                ((AvatarDetailsView) avatarPresenter.view).openChat(avatar);
            }
        }
    }

    @Override
    public void onAddReviewRequested() {
        // Adding a review opens the floating post menu.
        fabCreatePost.open(true);
    }

    @Override
    public void onReviewSelected(Review review) {
        BasePresenter basePresenter = (AvatarPresenterImpl) presenter;
        ((AvatarDetailsView) basePresenter.view).launchUserDetails(review.userId, review.userName,
                review.placeId);
    }

    @Override
    public void onGuideStarClicked(String guideStarId) {

    }

    @Override
    public void onGivingTuesdayClicked(String tuesdayId) {

    }

    @Override
    public void beforeOpenChat() {

    }

    @Override
    public void onBackPressed() {
        // When fabCreatePost is open, back calls showCreatePostDialog instead of leaving the
        // screen.
        if (fabCreatePost.isOpened()) {
            showCreatePostDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResult(boolean isPositive) {
        BasePresenter basePresenter = (AvatarPresenterImpl) presenter;
        // A positive answer to the register dialog from showRegisterDialog goes to the splash
        // screen; a negative answer does nothing.
        if (isPositive) {
            ((AvatarDetailsView) basePresenter.view).navigateToSplash();
        }
    }

    @Override
    public void onDataChanged() {
        // Keeps the dot count in step whenever the album adapter reports a change in its pages.
        mIndicator.setNoOfPages(albumAdapter.getCount());
    }

}
