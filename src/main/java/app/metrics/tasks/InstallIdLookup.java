package app.metrics.tasks;

import app.install.InstallIdProvider;

import java.util.concurrent.Callable;

/**
 * Same lookup as InstallIdCallable but for ScreenMetricTask, and without logging.
 */
public final class InstallIdLookup<V> implements Callable {
    public final ScreenMetricTask installIdProvider;

    @Override
    public Object call() {
        return ((InstallIdProvider) InstallIdProvider.factory.create(this.installIdProvider.preferenceHelper)).installId;
    }

    public InstallIdLookup(ScreenMetricTask installIdProvider) {
        this.installIdProvider = installIdProvider;
    }
}
