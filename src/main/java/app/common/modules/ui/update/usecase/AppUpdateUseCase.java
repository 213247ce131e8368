package app.common.modules.ui.update.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.client.data.remote.cloud.update.VersionRepository;
import rx.SingleSubscriber;
import rx.Single;
import mobi.dalmetix.app.domain.models.Version;
import app.core.usecase.RxSingleUseCase;

/**
 * Asks the backend for the latest app version (GET v1/version?latest=true) and maps it to a
 * Version; the home screen compares its versionCode with its own.
 */
public class AppUpdateUseCase extends RxSingleUseCase<Version> {

    public final VersionRepository versionRepository;

    public AppUpdateUseCase(ThreadPoolExecutor executor, VersionRepository versionRepository) {
        super(executor);
        this.versionRepository = versionRepository;
    }

    @Override
    protected Single<Version> buildUseCase() {
        return versionRepository.api.getLatestAppVersion().map(version -> versionRepository.mapper.map(version));
    }

    public void checkForUpdate(SingleSubscriber<Version> subscriber) {
        execute(subscriber);
    }
}
