package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.usecase.RxSingleUseCase;

/**
 * Look up avatar data of a post for a user.
 * @property postRepository [PostRepository] for querying posts.
 */
public final class PostAvatarLookupQuery extends RxSingleUseCase<Map<String, String>> {
    public final PostRepository postRepository;
    public String postId;
    public String userId;
    public String extraId;
    public String avatarId;
    public boolean useExtra;

    /**
     * Construct query.
     * @param postRepository [PostRepository] for querying posts.
     */
    public PostAvatarLookupQuery(ThreadPoolExecutor threadPoolExecutor,
                                 PostRepository postRepository) {
        // Java requires super(...) first, so the executor reaches the base constructor before its
        // own null check runs.
        super(threadPoolExecutor);
        if (threadPoolExecutor == null) {
            Intrinsics.checkNotNullParameter(threadPoolExecutor, "threadPoolExecutor");
            throw null;
        }
        if (postRepository == null) {
            Intrinsics.checkNotNullParameter(postRepository, "postRepository");
            throw null;
        }
        this.postRepository = postRepository;
    }

    @Override
    public Single<Map<String, String>> buildUseCase() {
        // useExtra picks the repository call: getPostAvatars receives extraId, while
        // getAvatarLookup is called without it.
        if (this.useExtra) {
            PostRepository postRepository = this.postRepository;
            String postId = this.postId;
            // These checks repeat those in execute, so they only trip if buildUseCase() runs while a field is
            // still unset, such as before any execute.
            if (postId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("postId");
                throw null;
            } else {
                String userId = this.userId;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                } else {
                    // extraId is the one value never checked; a null is handed to getPostAvatars
                    // unchanged.
                    String extraId = this.extraId;
                    String avatarId = this.avatarId;
                    if (avatarId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("avatarId");
                        throw null;
                    } else {
                        return postRepository.getPostAvatars(postId, userId, extraId, avatarId);
                    }
                }
            }
        } else {
            PostRepository postRepository = this.postRepository;
            String postId = this.postId;
            if (postId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("postId");
                throw null;
            } else {
                String userId = this.userId;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                } else {
                    String avatarId = this.avatarId;
                    if (avatarId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("avatarId");
                        throw null;
                    } else {
                        return postRepository.getAvatarLookup(postId, userId, avatarId);
                    }
                }
            }
        }
    }

    /**
     * Execute query.
     * @param useExtra if true, the extra id is passed to the repository as well
     */
    public final void execute(boolean useExtra, String postId, String userId, String extraId,
                              String avatarId, SingleSubscriber<Map<String, String>> subscriber) {
        if (postId == null) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // buildUseCase() takes no arguments and reads these fields, so every value is stored before the
        // subscriber is handed to super.execute.
        this.useExtra = useExtra;
        this.postId = postId;
        this.userId = userId;
        this.extraId = extraId;
        this.avatarId = avatarId;
        super.execute(subscriber);
    }
}
