/*
 * Runs the onboarding pager. It takes its dependencies from the application's component, binds the
 * views and builds a pager adapter that asks this activity for the page count and each page's
 * kind. The showWelcome extra decides whether an extra welcome page comes first. It does so by
 * shifting every position's kind by one when that page is left out. Page changes update the
 * navigation button's label, and the button's click handling lives in the matching view binding. A
 * metric is sent once per creation.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.metrics.MetricsRepository;
import app.injection.component.AppComponent;
import app.onboarding.ui.OnboardingPagerAdapter;
import app.mobile.core.main.util.prefs.PreferenceHelper;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

public class OnboardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnboardingPagerAdapter.PagerDataSource {

    @BindView(R.id.view_pager_onboarding_pages)
    public ViewPager onboardingViewPager;

    @BindView(R.id.tab_layout_dots)
    public TabLayout onboardingTabLayout;

    @BindView(R.id.button_navigate_screens)
    public Button navigateScreensButton;

    public OnboardingPagerAdapter pagerAdapter;
    public boolean welcomeEnabled;

    public MetricsRepository analytics;


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        // The application's component field is cast to AppComponent, so that the preference helper
        // and metrics repository can be taken from it.
        final AppComponent appComponent = (AppComponent) ((IamHereApplication) getApplication()).component;
        appComponent.getAvatarConfig();
        final PreferenceHelper preferenceHelper = appComponent.preferenceHelperProvider.get();
        this.analytics = appComponent.getSettingsStore();

        // Must run after setContentView and before the pager setup below, which uses the bound
        // views.
        ButterKnife.bind(this);

        Intent i = this.getIntent();
        // Read before the adapter is built, because getCount and getPageKind depend on it.
        welcomeEnabled = i.getBooleanExtra("showWelcome", false);

        pagerAdapter = new OnboardingPagerAdapter(this, getSupportFragmentManager(), this);
        onboardingViewPager.setAdapter(pagerAdapter);
        onboardingViewPager.addOnPageChangeListener(this);
        // The dots tab layout follows the pager and its page count.
        onboardingTabLayout.setupWithViewPager(onboardingViewPager, true);

        this.analytics.sendDonationMetric("onboard");
    }

    /**
     * Without the welcome page, kinds start at 1. For example, position 0 gives kind 1 and
     * position 2 gives kind 3, so kind 0 is used only when the welcome page is enabled.
     */
    @Override
    public int getPageKind(int position) {
        if (welcomeEnabled) {
            return position;
        } else {
            return position + 1;
        }
    }

    /**
     * Four pages with the welcome page and three without, which keeps getPageKind within kinds 0
     * to 3.
     */
    @Override
    public int getCount() {
        return welcomeEnabled ? 4 : 3;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The last page, counted through the adapter, shows "get started"; every other page shows
     * "next". The binding's click handler uses the same last-page test.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == pagerAdapter.getCount() - 1) {
            navigateScreensButton.setText(getString(R.string.onboarding_button_get_started));
        } else {
            navigateScreensButton.setText(getString(R.string.onboarding_button_next));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
