/*
 * Use case that keeps a UserRepository in a public final field and hands the executor to the
 * UseCase base class.
 */
package app.domain.repository;

import kotlin.jvm.internal.Intrinsics;

import app.core.usecase.UseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.User;

public final class UserFetcher extends UseCase<User> {

    public final UserRepository userRepository;

    public UserFetcher(ThreadPoolExecutor threadPoolExecutor, UserRepository userRepository) {
        super(threadPoolExecutor);
        // Runs only after super has received the executor; either null argument throws
        // NullPointerException before the field is set.
        if (threadPoolExecutor == null) {
            Intrinsics.checkNotNullParameter(threadPoolExecutor, "threadPoolExecutor");
            throw null;
        }
        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            throw null;
        }
        this.userRepository = userRepository;
    }

    @Override
    public Single<User> buildSource() {
        throw new RuntimeException("Not implemented!!");
    }

}
