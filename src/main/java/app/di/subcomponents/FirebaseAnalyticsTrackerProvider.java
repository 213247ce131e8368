/*
 * Creates a FirebaseAnalyticsTracker around the FirebaseAnalytics instance for an injected
 * Context. get reads the context from contextProvider, requires the AnalyticsModule to be
 * non-null, wraps FirebaseAnalytics.getInstance(context) in a new tracker and returns it after a
 * null check.
 */
package app.di.subcomponents;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.firebase.FirebaseAnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsTrackerProvider implements Factory {
    public final AnalyticsModule module;
    public final Provider<Context> contextProvider;

    public FirebaseAnalyticsTrackerProvider(
      AnalyticsModule analyticsModule,
      Provider<Context> provider) {
        this.module = analyticsModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        AnalyticsModule analyticsModule = this.module;
        Context context = (Context) this.contextProvider.get();
        if (analyticsModule == null) {
            throw null;
        }
        // A new tracker object is built on every get call, and FirebaseAnalytics.getInstance
        // receives the same context the provider supplied.
        FirebaseAnalyticsTracker tracker =
          new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(context));
        Preconditions.checkNotNull((Object) tracker,
          "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
