/*
 * Injector for CurrentUserCommunityFragment; the nested factory accepts the fragment and returns
 * an injector typed to the same class.
 */
package app.di.subcomponents;

import app.currentusercommunity.ui.CurrentUserCommunityFragment;
import dagger.android.AndroidInjector;

public interface CurrentUserCommunityFragmentSubcomponent
        extends AndroidInjector<CurrentUserCommunityFragment> {
    interface CurrentUserCommunityFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<CurrentUserCommunityFragment> {}
}
