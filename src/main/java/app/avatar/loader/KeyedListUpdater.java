/*
 * Function that hands its stored key and the incoming list to MediaRepositoryImpl.onMediaOwnerSet,
 * then returns that same list object as its result.
 */
package app.avatar.loader;

import androidx.arch.core.util.Function;

import java.util.List;

public final class KeyedListUpdater implements Function {
    private final String key;

    public KeyedListUpdater(String str) {
        this.key = str;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = this.key;
        List list = (List) obj;
        MediaRepositoryImpl.onMediaOwnerSet(str, list);
        return list;
    }
}
