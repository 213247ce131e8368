package mobi.dalmetix.app.libraries.clouddao.retrofit.category;

import rx.functions.Func1;

/**
 * Stateless, so the single INSTANCE serves every caller. The private constructor stops other
 * instances.
 */
public final class CategoryErrorThrower implements Func1 {

    public static final CategoryErrorThrower INSTANCE = new CategoryErrorThrower();

    /**
     * Receives an error and throws a new unchecked exception in its place.
     *
     * @param p0
     *         the received {@link Throwable}; it is not attached to the new exception
     */
    @Override
    public final Object call(Object p0) {
        Throwable it = (Throwable) p0;
        // Always throws, so this function never returns a value. The new exception has a null
        // message.
        throw new RuntimeException();
    }

    private CategoryErrorThrower() {}
}
