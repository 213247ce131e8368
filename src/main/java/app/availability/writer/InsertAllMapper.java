/*
 * Casts the RxJava argument to a List, runs the writer's attachAvailabilities on it, and returns
 * that same list object; a non-List argument throws ClassCastException.
 */
package app.availability.writer;

import app.avatar.store.AvatarStoreImpl;

import rx.functions.Func1;

import java.util.List;

public final class InsertAllMapper implements Func1 {
    private final AvatarStoreImpl writer;

    public InsertAllMapper(final AvatarStoreImpl writer) {

        this.writer = writer;
    }

    @Override
    public final Object call(final Object p0) {
        final AvatarStoreImpl writer = this.writer;
        final List collection = (List) p0;

        writer.attachAvailabilities(collection);
        return collection;
    }
}
