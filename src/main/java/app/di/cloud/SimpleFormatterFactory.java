/*
 * Creates a new CommunityPopupMapper per get() call from its no-argument constructor; the module
 * must be non-null but is not otherwise used.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunityPopupMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleFormatterFactory implements Factory {

    public final AppModule module;

    public SimpleFormatterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunityPopupMapper mapper = new CommunityPopupMapper();
        // Passes the new mapper through unchanged; the message is used only if the value were
        // null.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
