/*
 * Looks up the onboarding fragment's image, heading and description views in its inflated layout
 * and stores each, typed, in the fragment's fields. Each lookup throws, naming the field, when its
 * id is absent from the layout.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
    @UiThread
    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        // The image view is bound here as well, even though onCreateView sets only the two text
        // views.
        target.onboardingImageView = Utils.findRequiredViewAsType(source, R.id.onboarding_image_view, "field 'onboardingImageView'", ImageView.class);
        target.onboardingHeadingTextView = Utils.findRequiredViewAsType(source, R.id.onboarding_heading_text_view, "field 'onboardingHeadingTextView'", TextView.class);
        target.onboardingDescriptionView = Utils.findRequiredViewAsType(source, R.id.onboarding_description_text_view, "field 'onboardingDescriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
