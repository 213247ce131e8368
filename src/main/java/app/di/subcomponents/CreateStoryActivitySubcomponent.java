package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.CreateStoryActivity;

/**
 * Subcomponent and builder share the CreateStoryActivity type argument; change both together.
 */
public interface CreateStoryActivitySubcomponent
        extends u.a.a<CreateStoryActivity> {

    interface CreateStoryActivitySubcomponentBuilder
            extends u.a.a.a_2<CreateStoryActivity> {}
}
