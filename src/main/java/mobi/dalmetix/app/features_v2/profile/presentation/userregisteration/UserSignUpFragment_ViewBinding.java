package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;

import s.b.b;
import s.b.c;

/**
 * Binds UserSignUpFragment's clicks (ButterKnife's generated form): the picture opens the cropper,
 * the terms open the terms page, and sign up, once the form is valid, keeps the new profile (name
 * and phone) on the presenter and asks in the OTP dialog how to send the code.
 */
public final class UserSignUpFragment_ViewBinding implements Unbinder {

    @UiThread
    public UserSignUpFragment_ViewBinding(final UserSignUpFragment target, View source) {
        c.a(source, R.id.image_view_profile_pic_add, "method 'onProfilePicClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.startImageCrop();
            }
        });
        c.a(source, R.id.text_view_terms_and_conditions, "method 'onTermsClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.openTermsAndConditions();
            }
        });
        c.a(source, R.id.text_view_sign_up, "method 'onSignUpClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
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
