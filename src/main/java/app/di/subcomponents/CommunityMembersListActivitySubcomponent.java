/*
 * Declares the injector for the about-page CommunityMembersListActivity, plus a factory whose
 * create method takes the activity and returns the injector.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersListActivity;
import dagger.android.AndroidInjector;

public interface CommunityMembersListActivitySubcomponent
        extends AndroidInjector<CommunityMembersListActivity> {

    interface CommunityMembersListActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CommunityMembersListActivity> {}
}
