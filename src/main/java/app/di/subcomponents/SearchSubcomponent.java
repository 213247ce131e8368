package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment;

/**
 * Binds SearchFragment from newhomepage; the Builder must use the same type.
 */
public interface SearchSubcomponent extends u.a.a<SearchFragment> {

    interface Builder extends u.a.a.a_2<SearchFragment> { }

}
