/*
 * Holds a non-null list of CynoDex entries. The field reference is final, but the list is stored
 * as given, not copied.
 */
package app.lannobex.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mobi.dalmetix.app.domain.models.CynoDex;

public final class LannoBexState {
    public final List<CynoDex> lannoBex;

    public LannoBexState(List<CynoDex> lannoBex) {
        if (lannoBex == null) {
            Intrinsics.checkNotNullParameter(lannoBex, "lannoBex");
            throw null;
        }

        this.lannoBex = lannoBex;
    }

}
