/*
 * Function that passes both stored keys, in the order the constructor received them, together with
 * the incoming list to MediaRepositoryImpl.onMediaIdsAssigned. It then returns that same list
 * object unchanged as its output.
 */
package app.avatar.loader;

import androidx.arch.core.util.Function;

import java.util.List;

public final class PairedListUpdater implements Function {
    private final String firstKey;
    private final String secondKey;

    public PairedListUpdater(String str, String str2) {
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = this.firstKey;
        String str2 = this.secondKey;
        List list = (List) obj;
        MediaRepositoryImpl.onMediaIdsAssigned(str, str2, list);
        return list;
    }
}
