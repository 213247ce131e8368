/*
 * Binds the welcome screen's terms text view and gives the continue button a debounced click
 * handler. The handler reports an OK result to the caller and closes the activity, the counterpart
 * of the canceled result a back press sets.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        target.termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.text_view_terms_and_conditions, "field 'termsAndConditionsTextView'", TextView.class);
        // The description names the activity method this click stands for and appears in the error
        // if the button is missing.
        View view = Utils.findRequiredView(source, R.id.button_continue, "method 'onContinueClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The result must be set before finish so that it reaches the caller.
                target.setResult(Activity.RESULT_OK);
                target.finish();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
