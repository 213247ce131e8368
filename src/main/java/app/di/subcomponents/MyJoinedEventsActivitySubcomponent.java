package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity;

/**
 * Subcomponent and builder share the MyJoinedEventsActivity type argument; change both together.
 */
public interface MyJoinedEventsActivitySubcomponent
        extends u.a.a<MyJoinedEventsActivity> {

    interface MyJoinedEventsActivitySubcomponentBuilder
            extends u.a.a.a_2<MyJoinedEventsActivity> {}
}
