/*
 * Carries the Application that AppModule_ProvideApplicationFactory reads on every get call.
 */
package app.di.subcomponents;

import android.app.Application;

public class AppModule {

    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

}
