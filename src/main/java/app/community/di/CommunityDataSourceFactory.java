/*
 * Dagger factory that wraps the provided ChatGroupRepository in a new DeleteGroupAdapter on each
 * get(), so callers receive it as a GroupDeleter.
 */
package app.community.di;

import app.community.adapter.DeleteGroupAdapter;
import app.data.cloud.ChatGroupRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityDataSourceFactory implements Factory {
    public final CommunityModule module;
    public final Provider<ChatGroupRepository> dataProvider;

    public CommunityDataSourceFactory(CommunityModule module, Provider<ChatGroupRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        CommunityModule module = this.module;
        ChatGroupRepository chatGroupRepository = this.dataProvider.get();
        // A null module ends in throw null, which raises a NullPointerException after the provider
        // has already been queried.
        if (module != null) {
            DeleteGroupAdapter deleteGroupAdapter = new DeleteGroupAdapter(chatGroupRepository);
            Preconditions.checkNotNull(deleteGroupAdapter, "Cannot return null from a non-@Nullable @Provides method");
            return deleteGroupAdapter;
        }
        throw null;
    }
}
