package app.di.subcomponents;

import app.chat.ChatContextHolder;

import android.content.Context;

/**
 * Passes the injected context to ChatContextHolder.getInstance on every get.
 */
public final class ContextHelperModuleProvideFactory implements u.b.b {
    public final ContextHelperModule module;
    public final y.a.a<Context> contextProvider;

    public ContextHelperModuleProvideFactory(ContextHelperModule contextHelperModule,
      y.a.a<Context> provider) {
        this.module = contextHelperModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        ContextHelperModule contextHelperModule = this.module;
        // The context provider runs before the module check, even when the module is null.
        Context context = (Context) this.contextProvider.get();
        if (contextHelperModule == null) {
            // throw null raises NullPointerException, so a missing module fails here.
            throw null;
        }
        ChatContextHolder instance = ChatContextHolder.getInstance(context);
        t.p.d.a.a.a((Object) instance, "Cannot return null from a " +
          "non-@Nullable @Provides method");
        return instance;
    }
}
