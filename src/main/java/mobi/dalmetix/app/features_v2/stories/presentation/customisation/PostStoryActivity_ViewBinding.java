/*
 * Wires the post-story screen: the location field, the post button and two overlays, one for
 * choosing a circle and one for choosing a community, each get a debounced click handler. The post
 * handler is the main path. It requires a tag on the location field and gathers the chosen avatar,
 * user and topic from the activity's adapters. It then updates the presenter's Post, checks the
 * community and the avatar, and finally requests storage permission with a callback that carries
 * those choices. The two overlay handlers open dialogs built from data the presenter returns. Each
 * activity or presenter field the handlers read throws the Kotlin uninitialized-property exception
 * when it is still unset. Those fields are the presenter, the adapters, the community manager, the
 * post and the search dialog.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.ViewIds;
import app.community.CommunityService;
import app.stories.customisation.PostStoryPermissionCallback;
import app.topic.select.AvatarAdapter;
import app.topic.select.TopicAdapter;
import app.status.codes.ErrorCode;
import app.community.suggest.CommunityAutoCompleteAdapter;
import app.community.suggest.SearchDialogHolder;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features_v3.home.presentation.SuperCommunityChoosingDialog;
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class PostStoryActivity_ViewBinding implements Unbinder {

    @UiThread
    public PostStoryActivity_ViewBinding(final PostStoryActivity activity, View view) {
        Utils.findRequiredView(view, R.id.edit_text_post_location, "method 'onPostLocationClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The post handler calls this same activity method when no location is
                        // set.
                        activity.onPostLocationClick();
                    }
                });

        Utils.findRequiredView(view, R.id.text_view_post_story, "method 'onPostStoryClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        EditText postLocationEditText = (EditText) activity.findViewById(ViewIds.edit_text_post_location);
                        Intrinsics.checkExpressionValueIsNotNull(postLocationEditText, "edit_text_post_location");
                        // A null tag on the location field stops posting: the GPS-disabled message
                        // is shown and onPostLocationClick runs again.
                        if (postLocationEditText.getTag() != null) {
                            PostStoryContract.Presenter presenter = activity.presenter;
                            if (presenter != null) {
                                AvatarAdapter avatarAdapter = activity.postAvatarAdapter;
                                if (avatarAdapter != null) {
                                    // A negative selected position gives a null CynoDex. For
                                    // example, -1 yields null and 2 yields the CynoDex at index 2.
                                    int selectedPosition = avatarAdapter.getSelectedPosition();
                                    CynoDex selectedCynoDex = selectedPosition >= 0
                                            ? avatarAdapter.getCynoDexAt(selectedPosition) : null;
                                    AvatarAdapter avatarAdapter2 = activity.postAvatarAdapter;
                                    if (avatarAdapter2 != null) {
                                        // Position 0 yields the current user, and any other
                                        // position leaves user null. At position 0 both the user
                                        // and the CynoDex at index 0 are set.
                                        User user = avatarAdapter2.getSelectedPosition() == 0 ? avatarAdapter2.getCurrentUser() : null;
                                        TopicAdapter topicAdapter = activity.topicsAdapter;
                                        if (topicAdapter != null) {
                                            // The topic position is a nullable Integer. Null means
                                            // no topic, and a null topic string is passed to the
                                            // callback.
                                            Integer selectedTopicIndex = topicAdapter.getSelectedPosition();
                                            String selectedTopic = selectedTopicIndex != null
                                                    ? topicAdapter.getTopics().get(selectedTopicIndex) : null;
                                            PostStoryPresenterImpl presenterImpl = (PostStoryPresenterImpl) presenter;
                                            Post post = presenterImpl.post;
                                            if (post == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("post");
                                                throw null;
                                            }
                                            // Only image posts take their message from the view's
                                            // caption; other post types keep the message the Post
                                            // already holds.
                                            if (Intrinsics.areEqual(post.getPostType(), "image")) {
                                                post.setMessage(presenterImpl.view.getCaption());
                                            }
                                            Community community = presenterImpl.view.getCommunity();
                                            // A null community from the view sets the Post's
                                            // community name to null.
                                            post.setCommunity(community != null ? community.name : null);
                                            // The checks run in order. Posting is refused while
                                            // the Post carries this specific community id, and
                                            // only after that is the avatar checked. A post
                                            // failing both checks therefore reports only
                                            // CHOOSE_A_COMMUNITY.
                                            if (Intrinsics.areEqual(post.getCommunityId(), "5cd29ef3f625a6f3912158d3")) {
                                                presenterImpl.view.showError(ErrorCode.CHOOSE_A_COMMUNITY);
                                            } else if (user == null && selectedCynoDex == null) {
                                                presenterImpl.view.showError(ErrorCode.SELECT_AVATAR);
                                            } else {
                                                // Posting continues only inside the permission
                                                // callback, which receives the presenter and the
                                                // chosen user, CynoDex and topic.
                                                presenterImpl.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                                                        new PostStoryPermissionCallback(presenterImpl, user, selectedCynoDex, selectedTopic));
                                            }
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("topicsAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("postAvatarAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("postAvatarAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                                throw null;
                            }
                        } else {
                            // The GPS_DISABLED code carries a string resource id, which getString
                            // resolves into the toast text.
                            Toast.makeText(activity, activity.getString(ErrorCode.GPS_DISABLED.messageResId), Toast.LENGTH_LONG).show();
                            activity.onPostLocationClick();
                            return;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.choose_circle_field_overlay, "method 'onChooseCircleClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        PostStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            // An empty query supplies the dialog's starting results; if the map
                            // comes back empty, a short toast appears and no dialog opens.
                            Map<CommunitySection, CommunitySearchResponse> searchResults = presenter.searchCommunities("");
                            if (searchResults.isEmpty()) {
                                Toast.makeText(activity, "Cannot post in this community", Toast.LENGTH_SHORT).show();
                            } else {
                                CommunityAutoCompleteAdapter communityAutoCompleteAdapter = activity.communityAutoCompleteAdapter;
                                if (communityAutoCompleteAdapter != null) {
                                    CommunityService communityService = activity.communityManager;
                                    if (communityService != null) {
                                        // The holder builds the search dialog from the results,
                                        // the autocomplete adapter and the community service. The
                                        // dialog is stored on the activity's searchDialog field
                                        // before it is shown.
                                        SearchDialogHolder searchDialogHolder = new SearchDialogHolder(activity,
                                                searchResults, communityAutoCompleteAdapter, communityService);
                                        SearchDialog<CommunitySection, CommunitySearchResponse, Community> searchDialog = searchDialogHolder.getSearchDialog();
                                        activity.searchDialog = searchDialog;
                                        if (searchDialog != null) {
                                            searchDialog.show();
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("searchDialog");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("communityManager");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("communityAutoCompleteAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.choose_community_field_overlay, "method 'onChooseCommunityClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        PostStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            List<Community> superCommunityList = presenter.getCommunities();
                            SuperCommunityChoosingDialog dialog = new SuperCommunityChoosingDialog(activity, superCommunityList, activity);
                            // The dialog is shown and sized only when its alertDialog exists;
                            // otherwise the tap does nothing.
                            if (dialog.alertDialog != null) {
                                dialog.alertDialog.show();
                                // Sizing happens after show and starts from a copy of the window's
                                // current attributes, so only width and height change.
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.copyFrom(dialog.alertDialog.getWindow().getAttributes());
                                DisplayMetrics metrics = new DisplayMetrics();
                                dialog.alertDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                // Both dimensions are 80% of the display, truncated to int; for
                                // example, a 1080x1920 display gives an 864x1536 dialog.
                                int dialogWindowWidth = (int) (metrics.widthPixels * 0.8);
                                int dialogWindowHeight = (int) (metrics.heightPixels * 0.8);
                                layoutParams.width = dialogWindowWidth;
                                layoutParams.height = dialogWindowHeight;
                                dialog.alertDialog.getWindow().setAttributes(layoutParams);
                                // A transparent drawable replaces the default window background
                                // behind the dialog's content.
                                dialog.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
