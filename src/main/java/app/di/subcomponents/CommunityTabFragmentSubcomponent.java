/*
 * Injector for CommunityTabFragment; its factory's create receives the fragment and returns the
 * matching injector.
 */
package app.di.subcomponents;

import app.community.tab.CommunityTabFragment;
import dagger.android.AndroidInjector;

public interface CommunityTabFragmentSubcomponent
        extends AndroidInjector<CommunityTabFragment> {
    interface CommunityTabFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<CommunityTabFragment> {}
}
