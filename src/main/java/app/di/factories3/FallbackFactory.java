package app.di.factories3;

import app.cloud.chatgroup.ChatGroupMapper;
import dagger.internal.Factory;

/**
 * Produces a new ChatGroupMapper per get(). A null module makes get() throw first.
 */
public final class FallbackFactory implements Factory<ChatGroupMapper> {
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
        t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
