/*
 * Adapter that lets a list transformation reuse CauseRepository's toCauseMapper, casting its input
 * to List unchecked, so a non-list input throws ClassCastException.
 */
package app.causes.room.repository;

import androidx.arch.core.util.Function;

import java.util.List;

public final class CauseListTransformFunctionA<I, O> implements Function {
    public final CauseRepository repository;

    // Maps the loaded causes with their media to domain causes.
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return this.repository.toCauseMapper.mapAll(list);
    }

    public CauseListTransformFunctionA(CauseRepository causeRepository) {
        this.repository = causeRepository;
    }
}
