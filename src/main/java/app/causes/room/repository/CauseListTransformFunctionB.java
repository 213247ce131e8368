/*
 * Wraps CauseRepository's toCauseMapper as a Function; the argument is cast to List unchecked, so
 * anything else throws ClassCastException.
 */
package app.causes.room.repository;

import androidx.arch.core.util.Function;

import java.util.List;

public final class CauseListTransformFunctionB<I, O> implements Function {
    public final CauseRepository repository;

    // Maps the loaded causes with their media to domain causes.
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return this.repository.toCauseMapper.mapAll(list);
    }

    public CauseListTransformFunctionB(CauseRepository causeRepository) {
        this.repository = causeRepository;
    }
}
