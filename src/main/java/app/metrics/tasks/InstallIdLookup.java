/*
 * Same install id lookup as InstallIdCallable, but it takes the preference helper from a screen
 * metric task and returns the id without logging it.
 */
package app.metrics.tasks;

import app.install.InstallIdProvider;

import java.util.concurrent.Callable;

public final class InstallIdLookup implements Callable<String> {
    public final ScreenMetricTask installIdProvider;

    @Override
    public String call() {
        return InstallIdProvider.SingletonHolder.get(this.installIdProvider.getPreferenceHelper()).getInstallId();
    }

    public InstallIdLookup(ScreenMetricTask installIdProvider) {
        this.installIdProvider = installIdProvider;
    }
}
