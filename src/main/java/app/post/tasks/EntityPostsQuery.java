package app.post.tasks;

import a0.t.d.i;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import t.b.a.a.a.d_2;

public final class EntityPostsQuery extends d_2<List<Post>> {
    public final PostRepository postRepository;
    public String entity;
    public String entityId;
    public String communityId;

    public EntityPostsQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);
        if (executor == null) {
            i.a("executor");
            throw null;
        }
        if (postRepository == null) {
            i.a("postRepository");
            throw null;
        }
        this.postRepository = postRepository;
    }

    @Override
    public Single<List<Post>> a() {
        String entity = this.entity;
        String entityId = this.entityId;
        // entity and entityId are checked before communityId. If entity is missing,
        // IllegalArgumentException is raised even when communityId is also null.
        if (entity != null && entityId != null) {
            PostRepository postRepository = this.postRepository;
            String communityId = this.communityId;
            // communityId is checked only after both entity values are present, and goes through
            // i.b rather than an exception with a message.
            if (communityId == null) {
                i.b("communityId");
                throw null;
            }
            if (entity == null) {
                i.b();
                throw null;
            }
            if (entityId == null) {
                i.b();
                throw null;
            }
            return postRepository.getEntityPosts(communityId, entity, entityId);
        } else {
            throw new IllegalArgumentException("Entity Params cannot be null ");
        }
    }

    /**
     * All four arguments must be non-null, so a() only reaches its guards when it runs before any
     * execute.
     */
    public final void execute(String communityId, String entity, String entityId, SingleSubscriber<List<Post>> subscriber) {
        if (communityId == null) {
            i.a("communityId");
            throw null;
        }
        if (entity == null) {
            i.a("entity");
            throw null;
        }
        if (entityId == null) {
            i.a("entityId");
            throw null;
        }
        if (subscriber == null) {
            i.a("subscriber");
            throw null;
        }
        // a() reads these fields, so they are stored before the subscriber goes to super.a.
        this.communityId = communityId;
        this.entity = entity;
        this.entityId = entityId;
        super.a(subscriber);
    }
}
