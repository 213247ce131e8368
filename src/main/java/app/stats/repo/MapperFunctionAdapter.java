/*
 * Lets a Kotlin one-argument function be passed where an androidx Function is required, by
 * forwarding apply to invoke.
 */
package app.stats.repo;

import kotlin.jvm.functions.Function1;

import androidx.arch.core.util.Function;

public final class MapperFunctionAdapter implements  Function {
    public final Function1 mapper;

    public MapperFunctionAdapter(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        return mapper.invoke(input);
    }
}
