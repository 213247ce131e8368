/*
 * Binds the onboarding Next and Back controls to target.navigatePage. Next reads the current page
 * of the onboarding ViewPager and its adapter's page count. It passes 1 on every page except the
 * last and 0 on the last. Back always passes -1.
 */
package mobi.dalmetix.app.features_v3.onboarding.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class OnBoardingActivity_ViewBinding implements Unbinder {
    @UiThread
    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.material_button_next, "method 'onNextClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                int currentItem = ((ViewPager) target.findViewById(ViewIds.view_pager_onboarding)).getCurrentItem();
                ViewPager viewPager = (ViewPager) target.findViewById(ViewIds.view_pager_onboarding);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager_onboarding");
                PagerAdapter adapter = viewPager.getAdapter();
                // A pager with no adapter attached makes the tap throw NullPointerException, so
                // the adapter must be set before the user can press Next.
                if (adapter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (currentItem != adapter.getCount() - 1) {
                    target.navigatePage(1);
                } else {
                    target.navigatePage(0);
                }
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.text_view_back, "method 'onBackClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // -1 is passed without checking whether this is the first page, so any bound there
                // is left to navigatePage.
                target.navigatePage(-1);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
