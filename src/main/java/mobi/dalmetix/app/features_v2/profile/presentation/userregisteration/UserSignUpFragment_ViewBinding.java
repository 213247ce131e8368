package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UserSignUpFragment's clicks (ButterKnife's generated form): the picture opens the cropper,
 * the terms open the terms page, and sign up, once the form is valid, keeps the new profile (name
 * and phone) on the presenter and asks in the OTP dialog how to send the code.
 */
public final class UserSignUpFragment_ViewBinding implements Unbinder {

    @UiThread
    public UserSignUpFragment_ViewBinding(final UserSignUpFragment target, View source) {
        Utils.findRequiredView(source, R.id.image_view_profile_pic_add, "method 'onProfilePicClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startImageCrop();
            }
        });
        Utils.findRequiredView(source, R.id.text_view_terms_and_conditions, "method 'onTermsClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTermsAndConditions();
            }
        });
        Utils.findRequiredView(source, R.id.text_view_sign_up, "method 'onSignUpClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.validationManager.validate()) {
                    return;
                }
                Profile profile = new Profile(target.getName());
                profile.phone = new Phone("primary", target.getPhoneNumberWithCode(), Long.parseLong(target.getFullPhoneNumber()));
                ((UserSignUpPresenterImpl) target.presenter).setProfile(profile);
                target.showOtpDialog();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
