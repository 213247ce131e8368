/*
 * Dagger factory that creates a new DeleteGroupTask on each get(). It combines the provided thread
 * pool with the provided GroupDeleter, which the data-source factory supplies as a
 * DeleteGroupAdapter.
 */
package app.community.di;

import app.group.delete.DeleteGroupTask;
import app.group.delete.GroupDeleter;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityRepositoryFactory implements Factory {
    public final CommunityModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<GroupDeleter> groupRepositoryProvider;

    public CommunityRepositoryFactory(CommunityModule module,
            Provider<ThreadPoolExecutor> executorProvider,
            Provider<GroupDeleter> groupRepositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    @Override
    public Object get() {
        CommunityModule module = this.module;
        ThreadPoolExecutor threadPoolExecutor = this.executorProvider.get();
        GroupDeleter groupDeleter = this.groupRepositoryProvider.get();
        // Both providers are queried before this check, and a null module leads to throw null, a
        // NullPointerException.
        if (module != null) {
            DeleteGroupTask deleteGroupTask = new DeleteGroupTask(threadPoolExecutor, groupDeleter);
            Preconditions.checkNotNull(deleteGroupTask, "Cannot return null from a non-@Nullable @Provides method");
            return deleteGroupTask;
        }
        throw null;
    }
}
