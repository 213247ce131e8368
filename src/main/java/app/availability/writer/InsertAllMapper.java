package app.availability.writer;

import app.avatar.store.AvatarStoreImpl;

import g0.e0.n;

import java.util.List;

/**
 * Passes the incoming list to writer.attachAvailabilities, then returns the same list unchanged.
 */
public final class InsertAllMapper implements n {
    private final AvatarStoreImpl writer;

    public InsertAllMapper(final AvatarStoreImpl writer) {

        this.writer = writer;
    }

    @Override
    public final Object a(final Object p0) {
        final AvatarStoreImpl writer = this.writer;
        // Input that is not a List throws ClassCastException.
        final List collection = (List) p0;

        writer.attachAvailabilities(collection);
        return collection;
    }
}
