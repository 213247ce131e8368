/*
 * Injector for the community page's WallFragment; the factory creates it from the fragment.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;
import dagger.android.AndroidInjector;

public interface WallFragmentSubcomponent
        extends AndroidInjector<WallFragment> {

    interface WallFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<WallFragment> {}
}
