package mobi.dalmetix.app.libraries.clouddao.retrofit.category;

import rx.functions.Func1;

/**
 * Stateless, so the single INSTANCE serves every caller. The private constructor stops any further
 * instances.
 */
public final class CategorySuggestionErrorThrower implements Func1 {

    public static final CategorySuggestionErrorThrower INSTANCE = new CategorySuggestionErrorThrower();

    /**
     * Receives an error and throws a new unchecked exception in its place.
     *
     * @param p0
     *         the received {@link Throwable}; it is not attached to the new exception
     */
    @Override
    public final Object call(Object p0) {
        Throwable it = (Throwable) p0;
        // Always throws and never returns. The new exception carries a null message.
        throw new RuntimeException();
    }

    private CategorySuggestionErrorThrower() {}
}
