/*
 * Validation rule that passes an EditText only when the field holds text and also carries a
 * non-null view tag. When the check fails, the rule puts errorMessage on the field.
 */
package app.validation.form;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditTextRule implements ValidationRule {

    @Nullable
    public final EditText editText;

    @NonNull public final String errorMessage;

    public EditTextRule(@NonNull final EditText editText, @NonNull final String errorMessage) {
        this.editText = editText;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isValid() {
        // Typed text still fails while getTag() is null, and a tagged empty field fails too.
        // Because setError runs only on failure, a pass leaves any earlier error showing until
        // clearError is called.
        final boolean valid = editText.getText() != null && editText.getText().length() > 0 && editText.getTag() != null;
        if(!valid){
            editText.setError(this.errorMessage);
        }
        return valid;
    }


    @Override
    public void clearError() {
        // Passing null removes whatever error the field is currently showing.
        editText.setError(null);
    }
}
