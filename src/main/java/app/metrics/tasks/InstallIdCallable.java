/*
 * Callable that looks up the install id from the provider singleton, using the referrer metric
 * task's preference helper. It logs the id at error level and then returns it.
 */
package app.metrics.tasks;

import android.util.Log;

import app.install.InstallIdProvider;

import java.util.concurrent.Callable;

import app.log.Logger;

public final class InstallIdCallable implements Callable<String> {
    public final ReferrerMetricTask installIdProvider;

    @Override
    public String call() {
        String iid = InstallIdProvider.SingletonHolder.get(this.installIdProvider.getPreferenceHelper()).getInstallId();
        Logger.log("InstallID " + iid, Log.ERROR);
        return iid;
    }

    public InstallIdCallable(ReferrerMetricTask installIdProvider) {
        this.installIdProvider = installIdProvider;
    }
}
