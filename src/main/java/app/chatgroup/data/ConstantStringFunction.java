/*
 * An RxJava Func1 that ignores its argument, null included, and returns the string fixed at
 * construction.
 */
package app.chatgroup.data;

import rx.functions.Func1;

public final class ConstantStringFunction implements Func1 {

    private final String value;

    public ConstantStringFunction(final String value) {
        this.value = value;
    }

    @Override
    public final Object call(final Object stringStringMap) {
        return value;
    }
}
