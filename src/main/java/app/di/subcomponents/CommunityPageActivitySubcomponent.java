/*
 * Injector type for CommunityPageActivity; the nested factory takes the activity and returns an
 * injector whose inject supplies its dependencies.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import dagger.android.AndroidInjector;

public interface CommunityPageActivitySubcomponent
        extends AndroidInjector<CommunityPageActivity> {

    interface CommunityPageActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CommunityPageActivity> {}
}
