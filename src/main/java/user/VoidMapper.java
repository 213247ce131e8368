package user;

import g0.e0.n;

public final class VoidMapper implements n {

    /**
     * One shared instance; the private constructor stops others from being made.
     */
    public final static VoidMapper instance = new VoidMapper();

    private VoidMapper() {}

    @Override
    public final Object a(Object ignore) {
        // Any argument other than null throws ClassCastException here; the result is always null.
        Void value = (Void) ignore;
        return null;
    }
}
