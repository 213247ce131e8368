package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity;

/**
 * Targets the features_v3 CreateAvatarActivity, not the features_v2 class of that name.
 */
public interface CreateAvatarFeatureActivitySubcomponent
        extends u.a.a<CreateAvatarActivity> {

    interface CreateAvatarFeatureActivitySubcomponentBuilder
            extends u.a.a.a_2<CreateAvatarActivity> {}
}
