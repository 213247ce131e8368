/*
 * Member injector for EditAvatarActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;
import dagger.android.AndroidInjector;

public interface EditAvatarSubcomponent extends AndroidInjector<EditAvatarActivity> {

    interface Builder extends AndroidInjector.Factory<EditAvatarActivity> { }

}
