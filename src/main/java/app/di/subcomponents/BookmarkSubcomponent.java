package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity;

/**
 * Binds BookmarkActivity; keep the Builder's type argument identical to this one.
 */
public interface BookmarkSubcomponent extends u.a.a<BookmarkActivity> {

    interface Builder extends u.a.a.a_2<BookmarkActivity> { }

}
