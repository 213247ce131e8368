package app.chatgroup.data;

import g0.e0.n;

/**
 * Returns the value given at construction for every input and ignores the argument.
 */
public final class ConstantStringFunction implements n {

    private final String value;

    public ConstantStringFunction(final String value) {
        this.value = value;
    }

    @Override
    public final Object a(final Object stringStringMap) {
        return value;
    }
}
