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
 * Binds UserLogInFragment's clicks (ButterKnife's generated form): the terms open the terms page,
 * and log in, once the number is valid, keeps a profile holding only that phone on the presenter
 * and asks in the OTP dialog how to send the code.
 */
public final class UserLogInFragment_ViewBinding implements Unbinder {

    @UiThread
    public UserLogInFragment_ViewBinding(final UserLogInFragment target, View source) {
        Utils.findRequiredView(source, R.id.text_view_terms_and_conditions, "method 'onTermsClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTerms();
            }
        });
        Utils.findRequiredView(source, R.id.text_view_log_in, "method 'onLogInClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.validationManager.validate()) {
                    return;
                }
                Profile profile = new Profile("");
                profile.phone = new Phone("primary", target.getDialCode(), Long.parseLong(target.getPhoneNumber()));
                ((UserLogInPresenterImpl) target.presenter).setProfile(profile);
                target.showOtpDialog();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
