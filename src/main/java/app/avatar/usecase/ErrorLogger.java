/*
 * Shared action that prints the stack trace of any Throwable it receives.
 */
package app.avatar.usecase;

public final class ErrorLogger<T> implements rx.functions.Action1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
