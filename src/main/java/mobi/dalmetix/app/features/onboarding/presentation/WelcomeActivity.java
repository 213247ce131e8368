/*
 * Shows the welcome layout and binds its terms text view. It also holds a privacy page address in
 * a field. Pressing back reports a canceled result before closing, whereas the continue button,
 * wired in the view binding, reports OK.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.text_view_terms_and_conditions)
    public TextView termsAndConditionsTextView;

    public String privacyUrl = "http://www.vendor.example/privacy.html";

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // Always ends with a NullPointerException.
        throw null;
    }

    /**
     * Setting the canceled result before finish lets the caller tell a back press apart from
     * continue.
     */
    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
