package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Stands for the class Glide's annotation processor generates for the app's @GlideModule
 * (IamHereGlideModule, empty): Glide finds it by name, and its request managers are the app's
 * generated GlideRequests (app.image.ImageManager, when built) or else a plain RequestManager.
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
            try {
                return (RequestManager) Class.forName("app.image.ImageManager")
                        .getConstructor(Glide.class, Lifecycle.class, RequestManagerTreeNode.class, Context.class)
                        .newInstance(glide, lifecycle, treeNode, context);
            } catch (ReflectiveOperationException e) {
                return new RequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
