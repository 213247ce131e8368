/*
 * Adapts a Kotlin one-argument function to the androidx Function interface: apply passes its
 * argument straight to invoke and returns the result unchanged.
 */
package app.stories.customisation;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
