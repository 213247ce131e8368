package app.availability.writer;

import g0.e0.n;

import java.util.List;

/**
 * Passes the incoming list to writer.attachAvailabilities, then returns the same list unchanged.
 */
public final class InsertAllMapper implements n {
    private final AvatarRepository writer;

    public InsertAllMapper(final AvatarRepository writer) {

        this.writer = writer;
    }

    @Override
    public final Object a(final Object p0) {
        final AvatarRepository writer = this.writer;
        // Input that is not a List throws ClassCastException.
        final List collection = (List) p0;

        writer.attachAvailabilities(collection);
        return collection;
    }
}
