/*
 * Returns a new MessageToSnippetMapper on every get() call, once the module is known to be
 * non-null.
 */
package app.chat.inject;

import app.chat.snippet.MessageToSnippetMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageToSnippetMapperFactory implements Factory {
    public final ChatModule module;

    public MessageToSnippetMapperFactory(ChatModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes throw null raise a NullPointerException before any mapper is built.
        if (module == null) {
            throw null;
        }
        MessageToSnippetMapper mapper = new MessageToSnippetMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
