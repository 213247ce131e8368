package app.validation.form;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import java.util.ArrayList;
import java.util.List;

import net.rimoto.intlphoneinput.IntlPhoneInput;

/**
 * A validator that extends {@link AwesomeValidation} with custom rules for phone inputs and edit texts
 */

public class FormValidator extends AwesomeValidation {

    public final Context context;
    /**
     * Custom rules run after the base checks, in the order added; adding the same view twice adds
     * two rules.
     */
    public final List<ValidationRule> rules = new ArrayList<>();


    public FormValidator(Context context) {
        super(ValidationStyle.BASIC);
        this.context = context;
    }

    /**
     * Adds a phone rule which checks that the phone input holds a phone number
     * whose national number is greater than zero
     * @param phoneInput The phone input view
     * @param errorMessageResId The string resource id of the error message which will be shown
     *                          if this phone number is invalid
     * @see PhoneInputRule
     */
    public void addPhoneRule(@NonNull final IntlPhoneInput phoneInput, @StringRes int errorMessageResId){
        rules.add(new PhoneInputRule(phoneInput, context.getString(errorMessageResId)));
    }

    /**
     * Adds an editText rule which checks that the editText is not empty and has a tag set
     * @param editText The editText which you need to check
     * @param errorMessageResId The error message resource id
     * @see EditTextRule
     */
    public void addEditTextRule(@NonNull final EditText editText, @StringRes int errorMessageResId){
        rules.add(new EditTextRule(editText, context.getString(errorMessageResId)));
    }

    @Override
    public void clear() {
        // Base state is cleared first, then each custom rule removes its error from its view.
        super.clear();
        for (ValidationRule rule : rules) {
            rule.clearError();
        }
    }

    @Override
    public boolean validate() {
        // With no custom rules, the result is just the base result.
        boolean valid = super.validate();
        // every rule is checked so that each one can show its error
        for (ValidationRule rule : rules) {
            // isValid() comes first so short-circuiting never skips a rule once valid is false.
            valid = rule.isValid() && valid;
        }
        return valid;
    }
}
