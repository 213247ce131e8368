package app.di.subcomponents;

import app.currentusercommunity.ui.CurrentUserCommunityFragment;

/**
 * Targets the app.currentusercommunity fragment; builder type must match.
 */
public interface CurrentUserCommunityFragmentSubcomponent
        extends u.a.a<CurrentUserCommunityFragment> {
    interface CurrentUserCommunityFragmentSubcomponentBuilder
            extends u.a.a.a_2<CurrentUserCommunityFragment> {}
}
