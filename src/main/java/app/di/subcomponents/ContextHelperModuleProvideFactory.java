/*
 * Builds the value for callers that need a ChatContextHolder. get pulls a Context from
 * contextProvider, requires the module to be non-null, and returns the holder only after a null
 * check.
 */
package app.di.subcomponents;

import app.chat.ChatContextHolder;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Passes the injected context to ChatContextHolder.getInstance on every get.
 */
public final class ContextHelperModuleProvideFactory implements Factory {
    public final ContextHelperModule module;
    public final Provider<Context> contextProvider;

    public ContextHelperModuleProvideFactory(ContextHelperModule contextHelperModule,
      Provider<Context> provider) {
        this.module = contextHelperModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        ContextHelperModule contextHelperModule = this.module;
        // This runs before the module check, so the context provider is invoked even when get then
        // fails.
        Context context = (Context) this.contextProvider.get();
        if (contextHelperModule == null) {
            throw null;
        }
        ChatContextHolder instance = ChatContextHolder.getInstance(context);
        // A null holder fails here with this message rather than reaching the caller.
        Preconditions.checkNotNull((Object) instance, "Cannot return null from a " +
          "non-@Nullable @Provides method");
        return instance;
    }
}
