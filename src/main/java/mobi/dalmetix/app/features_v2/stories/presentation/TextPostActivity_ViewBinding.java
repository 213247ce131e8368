/*
 * Connects five required views of the text-post editor to debounced click handlers. The
 * background-colour, bold and background-area taps go through the presenter's view, and the back
 * arrow calls the activity directly. The next button builds a Post from the screen's current state
 * and hands it to the presenter's view through openPostStory. It reads that state straight from
 * views looked up by id: the activated flags of the next and bold buttons and the edit text's
 * content. It also uses the activity's tab type, its background colour and its launch-intent
 * extras. Any presenter-backed tap throws the Kotlin uninitialized-property exception if the
 * presenter is unset.
 */
package mobi.dalmetix.app.features_v2.stories.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import app.ViewIds;
import app.stories.textpost.TextPostView;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Post;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class TextPostActivity_ViewBinding implements Unbinder {

    @UiThread
    public TextPostActivity_ViewBinding(final TextPostActivity activity, View view) {
        Utils.findRequiredView(view, R.id.text_view_background, "method 'onBackgroundColorChangeClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        TextPostContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((TextPostPresenterImpl) presenter).view.updateBackground();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.text_view_bold_selection, "method 'onBoldStyleSelectionClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        TextPostContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((TextPostPresenterImpl) presenter).view.toggleBoldText();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.image_view_back_arrow, "method 'onBackArrowClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.onBackArrowClick();
                    }
                });

        Utils.findRequiredView(view, R.id.layout_background, "method 'onBackgroundClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        TextPostContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            // The presenter is treated as a BasePresenter to reach its view field,
                            // which is then cast to TextPostView. Tapping the background first
                            // clears focus from the editor and then hides the keyboard.
                            BasePresenter basePresenter = (TextPostPresenterImpl) presenter;
                            ((TextPostView) basePresenter.view).clearEditFocus();
                            ((TextPostView) basePresenter.view).hideKeyboard();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.text_view_next, "method 'onNextClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When the next button is not activated, the user gets a long toast, the keyboard
                // is hidden and no Post is built.
                TextView nextTextView = (TextView) activity.findViewById(ViewIds.text_view_next);
                // This check throws if findViewById returned null, so a missing view fails here
                // under the given name instead of later.
                Intrinsics.checkExpressionValueIsNotNull(nextTextView, "text_view_next");
                if (!nextTextView.isActivated()) {
                    Toast.makeText(activity, R.string.text_post_validation_fail_message, Toast.LENGTH_LONG).show();
                    activity.hideKeyboard();
                    return;
                }
                Post post;
                // WALL and PEOPLE both give STORY/AVATAR, EVENT gives SPOTLIGHT/EVENT, BUSINESS gives
                // PROMOTION/AVATAR and CAUSE gives STORY/CAUSE. Any other tab throws
                // IllegalStateException.
                switch (activity.getTabType()) {
                    case WALL:
                        post = new Post("text", Post.Section.STORY, Post.Entity.AVATAR);
                        break;
                    case PEOPLE:
                        post = new Post("text", Post.Section.STORY, Post.Entity.AVATAR);
                        break;
                    case EVENT:
                        post = new Post("text", Post.Section.SPOTLIGHT, Post.Entity.EVENT);
                        break;
                    case BUSINESS:
                        post = new Post("text", Post.Section.PROMOTION, Post.Entity.AVATAR);
                        break;
                    case CAUSE:
                        post = new Post("text", Post.Section.STORY, Post.Entity.CAUSE);
                        break;
                    default:
                        throw new IllegalStateException("Invalid Tab");
                }
                // getStringExtra returns null when an extra is absent, so the Post's community id
                // and community can both end up null.
                post.setCommunityId(activity.getIntent().getStringExtra("community_id"));
                post.setCommunity(activity.getIntent().getStringExtra("community"));
                // Every text post starts with an empty ContactInfo instead of a null one.
                post.setContactInfo(new ContactInfo());
                AppCompatEditText editText = (TextInputEditText) activity.findViewById(ViewIds.edit_text_content);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edit_text_content");
                // String.valueOf gives a non-null String even if getText returns null; trim strips
                // leading and trailing whitespace before the message is stored.
                String text = String.valueOf(editText.getText());
                post.setMessage(text.trim());
                // Masking with 0xFFFFFF drops the alpha byte, and the format pads to six
                // upper-case hex digits. For example, an opaque colour 0xFF1A2B3C becomes 0x1A2B3C
                // and is stored as "#1A2B3C".
                String backgroundHex = String.format("#%06X", (0xFFFFFF & activity.getBackgroundColor(true)));
                post.setBackgroundColor(backgroundHex);
                TextView boldTextView = (TextView) activity.findViewById(ViewIds.text_view_bold_selection);
                Intrinsics.checkExpressionValueIsNotNull(boldTextView, "text_view_bold_selection");
                // The text style is 1 when the bold button is activated and 0 otherwise.
                post.setTextStyle((boldTextView.isActivated() ? 1 : 0));
                // The Post is handed on only after every field above is set; openPostStory on the
                // presenter's view takes it from here.
                TextPostContract.Presenter presenter = activity.presenter;
                if (presenter != null) {
                    ((TextPostPresenterImpl) presenter).view.openPostStory(post);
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
