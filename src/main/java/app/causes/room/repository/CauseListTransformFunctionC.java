/*
 * Function form of CauseRepository's toCauseMapper, applying mapAll to its argument after an
 * unchecked cast to List that fails on non-list input.
 */
package app.causes.room.repository;

import androidx.arch.core.util.Function;

import java.util.List;

public final class CauseListTransformFunctionC<I, O> implements Function {
    public final CauseRepository repository;

    // Maps the loaded causes with their media to domain causes.
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return this.repository.toCauseMapper.mapAll(list);
    }

    public CauseListTransformFunctionC(CauseRepository causeRepository) {
        this.repository = causeRepository;
    }
}
