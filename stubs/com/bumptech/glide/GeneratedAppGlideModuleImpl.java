package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Stands for the class Glide's annotation processor generates for the app's @GlideModule
 * (IamHereGlideModule, empty): Glide finds it by name, and its request managers are the app's
 * generated GlideRequests (app.image.ImageManager, when built) or else t.i.a.j.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> {
            Object[] args = {new t.i.a.c(glide), new t.i.a.p.h(lifecycle), new t.i.a.p.l(treeNode), context};
            try {
                return (RequestManager) Class.forName("app.image.ImageManager")
                        .getConstructor(t.i.a.c.class, t.i.a.p.h.class, t.i.a.p.l.class, Context.class)
                        .newInstance(args);
            } catch (ReflectiveOperationException e) {
                return new t.i.a.j((t.i.a.c) args[0], (t.i.a.p.h) args[1], (t.i.a.p.l) args[2], context);
            }
        };
    }
}
