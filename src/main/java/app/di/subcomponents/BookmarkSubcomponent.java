/*
 * Member injector for BookmarkActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity;
import dagger.android.AndroidInjector;

public interface BookmarkSubcomponent extends AndroidInjector<BookmarkActivity> {

    interface Builder extends AndroidInjector.Factory<BookmarkActivity> { }

}
