package app.di.subcomponents;

import app.community.tab.CommunityTabFragment;

/**
 * Targets the app.community.tab fragment; builder type must match.
 */
public interface CommunityTabFragmentSubcomponent
        extends u.a.a<CommunityTabFragment> {
    interface CommunityTabFragmentSubcomponentBuilder
            extends u.a.a.a_2<CommunityTabFragment> {}
}
