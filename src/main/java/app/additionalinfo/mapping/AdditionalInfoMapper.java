/*
 * Stateless function that reduces a list to its first element as AdditionalInfo, or to null when
 * there is none.
 */
package app.additionalinfo.mapping;

import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public final class AdditionalInfoMapper<T, R> implements Func1<T, R> {
    public static final AdditionalInfoMapper INSTANCE = new AdditionalInfoMapper<>();

    @Override
    public R call(T data) {
        List list = (List) data;
        AdditionalInfo result = null;
        // For example, [a, b] gives a, while an empty or null list gives null.
        if (list != null && list.size() > 0) {
            result = (AdditionalInfo) list.get(0);
        }
        return (R) result;
    }
}
