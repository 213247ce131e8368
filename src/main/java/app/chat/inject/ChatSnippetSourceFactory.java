/*
 * Builds a new ChatSnippetSource on each get() call and caches nothing. It takes a Context and a
 * Message-to-ChatSnippet mapper from its two providers, requires the module to be non-null, then
 * passes both values to the source's constructor.
 */
package app.chat.inject;

import android.content.Context;

import com.applozic.mobicomkit.api.conversation.Message;

import app.chat.sync.ChatSnippetSource;

import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.ChatSnippet;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSnippetSourceFactory implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<Mapper<Message, ChatSnippet>> mappeProvider;

    public final ChatModule module;

    public ChatSnippetSourceFactory(ChatModule module, Provider<Context> contextProvider,
                                    Provider<Mapper<Message, ChatSnippet>> mapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mappeProvider = mapperProvider;
    }

    @Override
    public Object get() {
        ChatModule module = this.module;
        Context context = contextProvider.get();
        Mapper<Message, ChatSnippet> mapper = mappeProvider.get();
        // Both providers are queried before this check, so their get() calls still run when the
        // module is null, and throw null then raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        ChatSnippetSource source = new ChatSnippetSource(context, mapper);
        // A freshly constructed object is never null, so this check cannot fail here.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
