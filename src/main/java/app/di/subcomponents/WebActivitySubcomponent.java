package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.webview.WebActivity;

/**
 * Subcomponent and builder share the WebActivity type argument; change both together.
 */
public interface WebActivitySubcomponent
        extends u.a.a<WebActivity> {

    interface WebActivitySubcomponentBuilder
            extends u.a.a.a_2<WebActivity> {}
}
