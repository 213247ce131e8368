/*
 * Dagger factory that builds a new LoadChatSnippetsTask on each get(). It takes the thread pool
 * and the ChatSnippetRepository from its two providers and requires a non-null CommunityModule
 * before building.
 */
package app.community.di;

import app.chat.data.ChatSnippetRepository;
import app.group.delete.LoadChatSnippetsTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityCacheFactory implements Factory {
    public final CommunityModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<ChatSnippetRepository> cacheProvider;

    public CommunityCacheFactory(CommunityModule module,
            Provider<ThreadPoolExecutor> executorProvider,
            Provider<ChatSnippetRepository> cacheProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        CommunityModule module = this.module;
        // Both providers are queried before the module check, so their instances are created even
        // when get() then fails.
        ThreadPoolExecutor threadPoolExecutor = this.executorProvider.get();
        ChatSnippetRepository cache = this.cacheProvider.get();
        if (module != null) {
            LoadChatSnippetsTask loadChatSnippetsTask = new LoadChatSnippetsTask(threadPoolExecutor, cache);
            Preconditions.checkNotNull(loadChatSnippetsTask, "Cannot return null from a non-@Nullable @Provides method");
            return loadChatSnippetsTask;
        }
        // Throwing null raises a NullPointerException, which is what a null module produces.
        throw null;
    }
}
