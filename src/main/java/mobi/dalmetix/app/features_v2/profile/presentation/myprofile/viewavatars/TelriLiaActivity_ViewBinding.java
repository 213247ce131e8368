/*
 * Wires TelriLiaActivity's tabLayout field to the view with id tab_layout, in ButterKnife's
 * generated form. Utils.findRequiredViewAsType throws if that view is missing or is not a
 * CustomTabLayout, and unbind leaves the field set.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout;

public final class TelriLiaActivity_ViewBinding implements Unbinder {
    @UiThread
    public TelriLiaActivity_ViewBinding(final TelriLiaActivity target, View view) {
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
