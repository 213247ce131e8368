/*
 * Follows the same steps as ContextHelperModuleProvideFactory. Each get reads a Context from
 * contextProvider, throws NullPointerException if module is null, passes the context to
 * ChatContextHolder.getInstance and rejects a null result.
 */
package app.di.subcomponents;

import app.chat.ChatContextHolder;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHelperModuleProvideFactory2 implements Factory {
    public final ContextHelperModule module;
    public final Provider<Context> contextProvider;

    public ContextHelperModuleProvideFactory2(ContextHelperModule contextHelperModule,
      Provider<Context> provider) {
        this.module = contextHelperModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        ContextHelperModule contextHelperModule = this.module;
        Context context = (Context) this.contextProvider.get();
        // The null test follows the context fetch, so a null module still costs one provider call.
        if (contextHelperModule == null) {
            throw null;
        }
        ChatContextHolder instance = ChatContextHolder.getInstance(context);
        Preconditions.checkNotNull((Object) instance, "Cannot return null from a " +
          "non-@Nullable @Provides method");
        return instance;
    }
}
