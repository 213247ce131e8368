/*
 * Works like ThrowingErrorMapper: a private-constructor singleton whose call always throws a bare
 * RuntimeException and drops its argument.
 */
package app.cloud.comment;

public final class ThrowingErrorMapperB implements rx.functions.Func1 {
    public static final ThrowingErrorMapperB INSTANCE = new ThrowingErrorMapperB();

    @Override
    public final Object call(Object throwable) {

        throw new RuntimeException();
    }

    private ThrowingErrorMapperB() {}
}
