/*
 * Member injector for HelpActivity; its Builder, an AndroidInjector.Factory, creates the injector
 * for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.help.presentation.HelpActivity;
import dagger.android.AndroidInjector;

public interface HelpSubcomponent extends AndroidInjector<HelpActivity> {

    interface Builder extends AndroidInjector.Factory<HelpActivity> { }

}
