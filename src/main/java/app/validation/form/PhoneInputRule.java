package app.validation.form;

import android.widget.EditText;

import androidx.annotation.NonNull;

import mobi.dalmetix.app.R;

import net.rimoto.intlphoneinput.IntlPhoneInput;

public class PhoneInputRule implements ValidationRule {

    @NonNull public final IntlPhoneInput phoneInput;
    @NonNull public final EditText phoneEditText;

    @NonNull public final String errorMessage;

    public PhoneInputRule(@NonNull final IntlPhoneInput phoneInput, @NonNull final String errorMessage) {
        this.phoneInput = phoneInput;
        // The error goes on this inner edit text, looked up once by resource id, not on the phone
        // input view itself.
        phoneEditText = phoneInput.findViewById(R.id.intl_phone_edit__phone);
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isValid() {
        // Fails when there is no phone number or its national number is zero or less; a pass does not clear an
        // earlier error.
        final boolean valid = phoneInput.getPhoneNumber() != null && phoneInput.getPhoneNumber().getNationalNumber() > 0L;
        if(!valid){
            phoneEditText.setError(this.errorMessage);
        }
        return valid;
    }


    @Override
    public void clearError() {
        phoneEditText.setError(null);
    }
}
