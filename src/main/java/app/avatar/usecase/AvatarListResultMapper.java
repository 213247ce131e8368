/*
 * Rx function that ignores its input list and returns a one-item Observable of the avatar given at
 * construction.
 */
package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public final class AvatarListResultMapper<T, R> implements rx.functions.Func1 {
    public final Avatar avatar;

    @Override
    public Object call(Object o) {
        // The cast still runs, so an input that is not a List throws ClassCastException.
        List list = (List) o;
        Avatar avatar = this.avatar;
        return rx.Observable.just(avatar);
    }

    public AvatarListResultMapper(Avatar avatar) {
        this.avatar = avatar;
    }
}
