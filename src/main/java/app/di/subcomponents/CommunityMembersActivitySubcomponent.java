/*
 * Declares an injector for CommunityMembersActivity; its nested factory creates that injector from
 * an activity instance passed to create.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity;
import dagger.android.AndroidInjector;

public interface CommunityMembersActivitySubcomponent
        extends AndroidInjector<CommunityMembersActivity> {

    interface CommunityMembersActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CommunityMembersActivity> {}
}
