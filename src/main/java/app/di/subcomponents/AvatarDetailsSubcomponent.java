/*
 * Member injector for AvatarDetailsActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity;
import dagger.android.AndroidInjector;

public interface AvatarDetailsSubcomponent extends AndroidInjector<AvatarDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<AvatarDetailsActivity> { }

}
