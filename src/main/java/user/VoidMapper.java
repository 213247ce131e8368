/*
 * Stateless Func1 singleton that turns each emitted item into null; the private constructor keeps
 * instance as the only copy.
 */
package user;

import rx.functions.Func1;

public final class VoidMapper implements Func1 {

    public final static VoidMapper instance = new VoidMapper();

    private VoidMapper() {}

    @Override
    public final Object call(Object ignore) {
        Void value = (Void) ignore;
        return null;
    }
}
