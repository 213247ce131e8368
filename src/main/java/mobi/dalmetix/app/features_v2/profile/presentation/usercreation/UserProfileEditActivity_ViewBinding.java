/*
 * The binding runs once, on the UI thread. Its constructor sets the phone field and attaches two
 * debounced click listeners. Because unbind does nothing, these stay attached as long as the views
 * live. The next listener reads the form from the activity and hands the result to the presenter,
 * either directly or through the OTP dialog.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.usercreation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;

import net.rimoto.intlphoneinput.IntlPhoneInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UserProfileEditActivity's phone input, its picture (opens the cropper) and its next button
 * (ButterKnife's generated form). Next saves a valid form: a changed number is verified by OTP
 * first (the OTP result saves it), an unchanged one is saved at once.
 */
public final class UserProfileEditActivity_ViewBinding implements Unbinder {

    @UiThread
    public UserProfileEditActivity_ViewBinding(final UserProfileEditActivity target, View source) {
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.edit_text_user_phone, "field 'phoneInput'", IntlPhoneInput.class);
        Utils.findRequiredView(source, R.id.image_view_user_profile_pic, "method 'onProfilePicClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openImagePicker();
            }
        });
        Utils.findRequiredView(source, R.id.text_view_next, "method 'onNextClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The cast requires the activity's presenter to be UserProfileEditPresenterImpl;
                // any other implementation throws ClassCastException here.
                UserProfileEditPresenterImpl presenter = (UserProfileEditPresenterImpl) target.presenter;
                Profile profile = presenter.getCurrentProfile();
                // Nothing happens without a loaded profile or while a field fails validation, so
                // the profile is not touched half-way.
                if (profile == null || !target.validationManager.validate()) {
                    return;
                }
                profile.name = target.getName();
                // Name and media are set before the branch, whichever way the save then goes.
                presenter.setSelectedMedia(target.getCurrentMedia());
                Long number = target.getNationalNumber();
                Phone phone = profile.phone;
                // With no number entered, the profile is saved with its stored phone. A profile
                // with no phone and a typed number always goes through the OTP dialog.
                if (number != null && (phone == null || phone.number != number)) {
                    target.showOtpDialog(number.toString());
                } else {
                    presenter.saveProfile(profile);
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
