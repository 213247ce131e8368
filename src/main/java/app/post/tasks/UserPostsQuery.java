package app.post.tasks;

import a0.t.d.i;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import t.b.a.a.a.d_2;

public final class UserPostsQuery extends d_2<List<Post>> {
    public final PostRepository postRepository;
    /**
     * No method in this class assigns userId, so a() sees whatever value the field holds when it
     * runs.
     */
    public String userId;

    public UserPostsQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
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
        String userId = this.userId;
        if (userId == null) {
            // A missing userId raises IllegalArgumentException with a message here, rather than
            // reaching the i.b path below.
            throw new IllegalArgumentException("userId Param cannot be null ");
        } else {
            PostRepository postRepository = this.postRepository;
            if (userId == null) {
                i.b();
                throw null;
            }
            return postRepository.getUserPosts(userId);
        }
    }
}
