/*
 * Injector for the features_v2 MyProfileActivity; its nested factory produces the injector from
 * the activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity;
import dagger.android.AndroidInjector;

public interface MyProfileActivitySubcomponent
        extends AndroidInjector<MyProfileActivity> {

    interface MyProfileActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MyProfileActivity> {}
}
