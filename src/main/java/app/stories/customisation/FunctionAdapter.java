package app.stories.customisation;

import androidx.arch.core.util.Function;

import a0.t.c.l;

/**
 * Forwards apply(obj) to the wrapped function's invoke and returns its result.
 */
public final class FunctionAdapter implements Function {
    public final l function;

    public FunctionAdapter(l function) {
        this.function = function;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
