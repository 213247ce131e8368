package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;

/**
 * Targets the features_v2 CreateAvatarActivity; CreateAvatarFeatureActivitySubcomponent covers the
 * features_v3 one.
 */
public interface CreateAvatarActivitySubcomponent
        extends u.a.a<CreateAvatarActivity> {

    interface CreateAvatarActivitySubcomponentBuilder
            extends u.a.a.a_2<CreateAvatarActivity> {}
}
