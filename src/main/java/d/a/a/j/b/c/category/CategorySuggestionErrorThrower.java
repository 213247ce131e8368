package d.a.a.j.b.c.category;

import g0.e0.n;

/**
 * Stateless, so the single INSTANCE serves every caller. The private constructor stops any further
 * instances.
 */
public final class CategorySuggestionErrorThrower implements n {

    public static final CategorySuggestionErrorThrower INSTANCE = new CategorySuggestionErrorThrower();

    /**
     * Receives an error and throws a new unchecked exception in its place.
     *
     * @param p0
     *         the received {@link Throwable}; it is not attached to the new exception
     */
    @Override
    public final Object a(Object p0) {
        Throwable it = (Throwable) p0;
        // Always throws and never returns. The new exception carries a null message.
        throw new RuntimeException();
    }

    private CategorySuggestionErrorThrower() {}
}
