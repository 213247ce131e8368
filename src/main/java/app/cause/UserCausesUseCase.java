/*
 * Fetches one user's causes as a Single use case. executeForUser validates its arguments, stores
 * the user id and starts the base execution, and buildUseCase hands the stored id to the
 * repository's fetchUserCauses.
 */
package app.cause;

import app.user.repository.UserRepository;

import core.usecase.SingleUseCase;

import rx.Single;
import rx.SingleSubscriber;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Cause;

public final class UserCausesUseCase extends SingleUseCase<List<Cause>> {

    public final CauseRepository causeRepository;

    @Override
    public Single<List<Cause>> buildUseCase() {
        final String userId=this.userId;
        if (userId==null)
            throw new NullPointerException();
        return causeRepository.fetchUserCauses(userId);
    }

    /**
     * The constructor rejects a null dbAccessManager with a NullPointerException, while the
     * executor and causeRepository are passed on without a check here.
     */
    public UserCausesUseCase(final ThreadPoolExecutor executor, UserRepository dbAccessManager,
                             final CauseRepository causeRepository) {
        super(executor);

        if (dbAccessManager == null) {
            throw new NullPointerException("dbAccessManager");
        }
        this.causeRepository = causeRepository;

    }


    /**
     * Read by buildUseCase, which throws NullPointerException if it is still null.
     */
    public String userId;

    public final void executeForUser(final String userId,
                               final SingleSubscriber<List<Cause>> subscriber) {
        if (userId == null) {
            throw new NullPointerException("userId");
        }
        if (subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.userId = userId;
        super.execute(subscriber);
    }
}
