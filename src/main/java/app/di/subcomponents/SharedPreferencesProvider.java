/*
 * Opens the app's shared preferences file through the application context held by an
 * ApplicationHolder.
 */
package app.di.subcomponents;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesProvider implements Factory {
    public final ApplicationHolder module;

    public SharedPreferencesProvider(ApplicationHolder applicationHolder) {
        this.module = applicationHolder;
    }

    @Override
    public Object get() {
        // This uses the application context rather than the application itself, with mode 0
        // (MODE_PRIVATE). Each get looks the file up again by the same name.
        SharedPreferences sharedPreferences = this.module.application
                .getApplicationContext().getSharedPreferences("mobi.dalmetix.app.prefs", 0);
        Preconditions.checkNotNull((Object) sharedPreferences, "Cannot return null from a " +
                "non-@Nullable " + "@Provides method");
        return sharedPreferences;
    }
}
