/*
 * Binds the story customisation screen. The address text view is stored on the activity as
 * storyLocation and also gets a click handler. The story image view is stored as
 * uploadedPicImageView, and the cross and next buttons get click handlers. Address and cross taps
 * go through the presenter's view, while next calls the activity's submitPost directly;
 * presenter-backed taps throw the Kotlin uninitialized-property exception if the presenter was
 * never set.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class CustomiseStoryActivity_ViewBinding implements Unbinder {

    @UiThread
    public CustomiseStoryActivity_ViewBinding(final CustomiseStoryActivity activity, View view) {
        View addressTextView;
        // This one view backs both a field and a click method, so it is looked up once with
        // findRequiredView and then typed with castView, which fails at bind time if it is not a
        // TextView.
        addressTextView = Utils.findRequiredView(view, R.id.text_view_address, "field 'storyLocation' and method 'onAddressClick'");
        activity.storyLocation = Utils.castView(addressTextView, R.id.text_view_address, "field 'storyLocation'", TextView.class);
        addressTextView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        CustomiseStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((CustomiseStoryPresenterImpl) presenter).view.showAddressSheet();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        // This is a plain field binding with no listener; it fails at bind time if the id is
        // missing or the view is not an ImageView.
        activity.uploadedPicImageView = Utils.findRequiredViewAsType(view, R.id.image_view_story_post, "field 'uploadedPicImageView'", ImageView.class);

        Utils.findRequiredView(view, R.id.image_view_cross, "method 'onCrossClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        CustomiseStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((CustomiseStoryPresenterImpl) presenter).view.goBack();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        // The next tap bypasses the presenter entirely, so an unset presenter does not affect it.
        Utils.findRequiredView(view, R.id.text_view_next_button, "method 'onNextClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.submitPost();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
