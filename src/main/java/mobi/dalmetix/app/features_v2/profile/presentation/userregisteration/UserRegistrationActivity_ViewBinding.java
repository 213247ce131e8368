/*
 * Builds the binding either from the activity alone or from a given root view. Both set the tab
 * strip and pager fields and hook the back arrow to onBackArrowClick with a debounced listener;
 * unbind clears nothing.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Binds UserRegistrationActivity's tab strip and pager and its back arrow (ButterKnife's generated form). */
public final class UserRegistrationActivity_ViewBinding implements Unbinder {

    @UiThread
    public UserRegistrationActivity_ViewBinding(final UserRegistrationActivity target) {
        // The window's decor view is the root, so the ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegistrationActivity_ViewBinding(final UserRegistrationActivity target, View source) {
        // Each required lookup throws if its id is missing or the view has another type, so a
        // layout change fails at binding time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        Utils.findRequiredView(source, R.id.image_view_back_button, "method 'onBackArrowClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
