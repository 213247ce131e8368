/*
 * Declares the injector for WebActivity and a factory that builds it from the activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.webview.WebActivity;
import dagger.android.AndroidInjector;

public interface WebActivitySubcomponent
        extends AndroidInjector<WebActivity> {

    interface WebActivitySubcomponentBuilder
            extends AndroidInjector.Factory<WebActivity> {}
}
