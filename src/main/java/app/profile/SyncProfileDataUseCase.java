package app.profile;

import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import app.feed.callbacks.ListItemListener;
import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.Profile;
import rx.Single;

/**
 * Brings the signed-in profile's data down to the device: it hands the user, avatar, favourite
 * and joined-event downloads to the sync jobs and answers with the profile.
 */
public class SyncProfileDataUseCase extends SingleUseCase<Profile> {
    public final ListItemListener syncScheduler;
    public Profile profile;

    public SyncProfileDataUseCase(ThreadPoolExecutor executor, ListItemListener syncScheduler) {
        super(executor);
        this.syncScheduler = syncScheduler;
    }

    public void execute(Profile profile, rx.SingleSubscriber<Profile> subscriber) {
        this.profile = profile;
        super.execute(subscriber);
    }

    /** The same source, unscheduled, for callers that wait for it. */
    public rx.Single<Profile> execute() {
        return buildUseCase();
    }

    @Override
    public Single<Profile> buildUseCase() {
        Profile profile = this.profile;
        return Single.fromCallable(() -> {
            syncScheduler.setItems(Arrays.asList(ListItemListener.ListItemKind.USER, ListItemListener.ListItemKind.AVATAR,
                    ListItemListener.ListItemKind.FAVORITE, ListItemListener.ListItemKind.EVENTFAVORITE,
                    ListItemListener.ListItemKind.JOINED_EVENT));
            return profile;
        });
    }
}
