/*
 * Injector for MyJoinedEventsActivity, with a factory whose create method receives the activity
 * and returns its injector.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity;
import dagger.android.AndroidInjector;

public interface MyJoinedEventsActivitySubcomponent
        extends AndroidInjector<MyJoinedEventsActivity> {

    interface MyJoinedEventsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MyJoinedEventsActivity> {}
}
