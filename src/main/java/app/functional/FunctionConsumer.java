package app.functional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

/**
 * Passes every received value on to a function.
 */
public final class FunctionConsumer implements Action1 {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        // The function's result goes to checkExpressionValueIsNotNull under the label "invoke(...)" and is otherwise
        // discarded.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
