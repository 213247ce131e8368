/*
 * Dagger factory whose get() rejects a null module, builds the mapper with its no-argument
 * constructor and returns it after Dagger's non-null check.
 */
package app.di.cloud;

import app.cloud.chatgroup.ChatGroupMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a new ChatGroupMapper per get(). A null module makes get() throw first.
 */
public final class FallbackFactory implements Factory<ChatGroupMapper> {
    /**
     * Read only by the null check in get(); nothing else uses it.
     */
    public final AppModule module;

    public FallbackFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ChatGroupMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        ChatGroupMapper mapper = new ChatGroupMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
