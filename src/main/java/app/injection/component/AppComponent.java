package app.injection.component;

import android.app.Application;
import android.content.Context;

/**
 * The application graph that screens, services and jobs read through IamHereApplication.appComponent.
 * DaggerAppComponent2 (app.shared.core.application.injection.component) assigns every provider
 * before the application hands the component out. The generated class was split into the slices
 * AppComponentSliceA..D; members come here one part at a time, each part in its own section.
 */
public abstract class AppComponent implements AppComponent2 {

    // ---- P01 app shell ----------------------------------------------------------------------

    public y.a.a<Application> applicationProvider;
    public y.a.a<Context> contextProvider;

    /**
     * Called by screens from their member injection (BaseActivity and others), which keep no result.
     */
    public AppComponent getAvatarConfig() {
        return this;
    }

    public Context context() {
        return contextProvider.get();
    }
}
