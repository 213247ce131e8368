/*
 * Casts its argument to a List and passes it to the writer's attachAvailabilities. It then returns
 * that same list object, so the next step sees any changes; a non-List argument throws
 * ClassCastException.
 */
package app.availability.writer;

import app.avatar.store.AvatarStoreImpl;

import androidx.arch.core.util.Function;

import java.util.List;

public final class InsertAllFunction implements Function {
    private final AvatarStoreImpl writer;

    public InsertAllFunction(final AvatarStoreImpl writer) {

        this.writer = writer;
    }

    @Override
    public final Object apply(final Object p0) {
        final AvatarStoreImpl writer = this.writer;
        final List collection = (List) p0;

        writer.attachAvailabilities(collection);
        return collection;
    }
}
