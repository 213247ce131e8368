/*
 * Hands out a new CommunitySuggestionMapper on each get() call using its no-argument constructor;
 * the module is only null-checked and contributes nothing else.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunitySuggestionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleValidatorFactory implements Factory {

    public final AppModule module;

    public SimpleValidatorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunitySuggestionMapper mapper = new CommunitySuggestionMapper();
        // Returns the same mapper reference, or would throw NullPointerException with this message
        // on null.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
