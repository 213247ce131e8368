/*
 * Dagger factory that builds a new CommunityGatewayImpl on each get(). It pulls a
 * LoadChatSnippetsTask and a DeleteGroupTask from its providers, and the module must be non-null.
 */
package app.community.di;

import app.community.gateway.CommunityGatewayImpl;
import app.group.delete.DeleteGroupTask;
import app.group.delete.LoadChatSnippetsTask;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityGatewayFactory implements Factory {
    public final CommunityModule module;
    public final Provider<LoadChatSnippetsTask> dataSourceProvider;
    public final Provider<DeleteGroupTask> repositoryProvider;

    public CommunityGatewayFactory(CommunityModule module,
            Provider<LoadChatSnippetsTask> dataSourceProvider, Provider<DeleteGroupTask> repositoryProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        CommunityModule module = this.module;
        LoadChatSnippetsTask dataSource = this.dataSourceProvider.get();
        DeleteGroupTask repository = this.repositoryProvider.get();
        // Both provided tasks are fetched first; with a null module the method throws a
        // NullPointerException instead of building the gateway.
        if (module != null) {
            CommunityGatewayImpl gateway = new CommunityGatewayImpl(dataSource, repository);
            Preconditions.checkNotNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
            return gateway;
        }
        throw null;
    }
}
