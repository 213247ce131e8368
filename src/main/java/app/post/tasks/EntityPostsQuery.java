/*
 * Fetches the posts tied to one entity within a community. execute is the entry point: it rejects
 * null arguments, copies communityId, entity and entityId into fields, and hands the subscriber to
 * RxSingleUseCase. buildUseCase takes no arguments, reads those fields back and passes them to
 * PostRepository.getEntityPosts. The fields are shared instance state, so a later execute on the
 * same object overwrites the values an earlier call stored.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import app.core.usecase.RxSingleUseCase;

public final class EntityPostsQuery extends RxSingleUseCase<List<Post>> {
    public final PostRepository postRepository;
    /**
     * These three fields are written only by execute and read by buildUseCase.
     */
    public String entity;
    public String entityId;
    public String communityId;

    public EntityPostsQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (postRepository == null) {
            Intrinsics.checkNotNullParameter(postRepository, "postRepository");
            throw null;
        }
        this.postRepository = postRepository;
    }

    @Override
    public Single<List<Post>> buildUseCase() {
        String entity = this.entity;
        String entityId = this.entityId;
        // Both entity values must be present before anything else is checked; for example, entity
        // "group" with a null entityId goes straight to the IllegalArgumentException below,
        // whatever communityId holds.
        if (entity != null && entityId != null) {
            PostRepository postRepository = this.postRepository;
            String communityId = this.communityId;
            // communityId is checked only after both entity values are present, and goes through
            // throwUninitializedPropertyAccessException rather than an exception with a message.
            if (communityId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("communityId");
                throw null;
            }
            if (entity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (entityId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The arguments keep the order of execute's parameters: communityId first, then
            // entity, then entityId.
            return postRepository.getEntityPosts(communityId, entity, entityId);
        } else {
            throw new IllegalArgumentException("Entity Params cannot be null ");
        }
    }

    /**
     * All four arguments must be non-null, so buildUseCase() only reaches its guards when it runs before any
     * execute.
     */
    public final void execute(String communityId, String entity, String entityId, SingleSubscriber<List<Post>> subscriber) {
        if (communityId == null) {
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            throw null;
        }
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (entityId == null) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // buildUseCase() reads these fields, so they are stored before the subscriber goes to super.execute.
        this.communityId = communityId;
        this.entity = entity;
        this.entityId = entityId;
        super.execute(subscriber);
    }
}
