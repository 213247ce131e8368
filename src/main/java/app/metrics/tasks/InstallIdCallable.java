package app.metrics.tasks;

import app.install.InstallIdProvider;

import java.util.concurrent.Callable;

import app.log.Logger;

/**
 * Looks up the install id from the task's preferenceHelper on every call, logs it and returns it.
 */
public final class InstallIdCallable<V> implements Callable {
    public final ReferrerMetricTask installIdProvider;

    @Override
    public Object call() {
        String iid = ((InstallIdProvider) InstallIdProvider.factory.create(this.installIdProvider.preferenceHelper)).installId;
        Logger.log("InstallID " + iid, 6);
        return iid;
    }

    public InstallIdCallable(ReferrerMetricTask installIdProvider) {
        this.installIdProvider = installIdProvider;
    }
}
