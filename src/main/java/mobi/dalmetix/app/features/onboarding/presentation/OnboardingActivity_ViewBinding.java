/*
 * Binds the onboarding pager, the dots tab layout and the navigation button, and attaches a
 * debounced click handler to the button. Each click moves the pager one page forward with
 * animation. On the last page it instead finishes with an OK result. Before finishing, it may
 * first start the social login activity with the intent's data if the launching intent asked for
 * it.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;

public class OnboardingActivity_ViewBinding implements Unbinder {
    @UiThread
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        target.onboardingViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_onboarding_pages, "field 'onboardingViewPager'", ViewPager.class);
        target.onboardingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_dots, "field 'onboardingTabLayout'", TabLayout.class);
        // One view serves both as the bound button field and as the click source. It is found once
        // here and then cast to Button.
        View view = Utils.findRequiredView(source, R.id.button_navigate_screens, "field 'navigateScreensButton' and method 'onNavigateScreensButtonClick'");
        target.navigateScreensButton = Utils.castView(view, R.id.button_navigate_screens, "field 'navigateScreensButton'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The last page is worked out the same way as in onPageSelected, so the button
                // text and its action agree.
                int position = target.onboardingViewPager.getCurrentItem();
                if (position == target.pagerAdapter.getCount() - 1) {
                    // The social login screen is started only when the launching intent sets this
                    // flag; the OK result and finish follow in either case.
                    if (target.getIntent().getBooleanExtra("launchUserCreationOnSuccess", false)) {
                        SocialLoginActivity.Companion.start(target, target.getIntent().getData(), null, null);
                    }
                    target.setResult(Activity.RESULT_OK);
                    target.finish();
                } else {
                    // Scrolls to the next page; this branch is only taken while the current page
                    // is not the last one.
                    position++;
                    target.onboardingViewPager.setCurrentItem(position, true);
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
