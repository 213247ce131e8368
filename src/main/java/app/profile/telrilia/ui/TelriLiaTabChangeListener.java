/*
 * Listens to the custom tab layout. On each tab selection it calls the static
 * TelriLiaActivity.isUserIdExtraSet with the stored activity. Reselecting or unselecting a tab
 * does nothing.
 */
package app.profile.telrilia.ui;

import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity;

public final class TelriLiaTabChangeListener implements CustomTabLayout.OnTabSelectedListener {

    public final TelriLiaActivity activity;

    public TelriLiaTabChangeListener(TelriLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(CustomTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(CustomTabLayout.Tab tab) {
        TelriLiaActivity.isUserIdExtraSet(activity);
    }

    @Override
    public void onTabUnselected(CustomTabLayout.Tab tab) {
    }
}
