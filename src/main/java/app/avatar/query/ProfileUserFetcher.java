/*
 * Use case that emits the first user of the list that UserQuery's stream delivers, or null when
 * that list is null or empty; execute defers to the UseCase base.
 */
package app.avatar.query;

import androidx.annotation.NonNull;

import app.core.usecase.UseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.User;

public class ProfileUserFetcher extends UseCase<User> {
    public final UserQuery userQuery;

    public ProfileUserFetcher(@NonNull final ThreadPoolExecutor executor, @NonNull UserQuery userQuery) {
        super(executor);
        this.userQuery = userQuery;
    }

    /**
     * Entries after index 0 are ignored, and a null first element is returned as null.
     */
    public static User firstUser(List<User> users) {
        if (users == null || users.size() <= 0) {
            return null;
        }
        return users.get(0);
    }

    @Override
    public void execute(SingleSubscriber<User> observer) {
        super.execute(observer);
    }

    @Override
    public Single<User> buildSource() {
        // firstUser keeps only the first entry of each users list, or null when there is none.
        return userQuery.getUsersStream().toSingle().map(ProfileUserFetcher::firstUser);
    }

}
