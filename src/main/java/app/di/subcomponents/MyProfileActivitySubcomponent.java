package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity;

/**
 * Subcomponent and builder share the MyProfileActivity type argument; change both together.
 */
public interface MyProfileActivitySubcomponent
        extends u.a.a<MyProfileActivity> {

    interface MyProfileActivitySubcomponentBuilder
            extends u.a.a.a_2<MyProfileActivity> {}
}
