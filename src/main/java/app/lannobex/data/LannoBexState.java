package app.lannobex.data;

import a0.t.d.i;

import java.util.List;

import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * The list reference is kept as given; a null list is rejected before assignment.
 */
public final class LannoBexState {
    public final List<CynoDex> lannoBex;

    public LannoBexState(List<CynoDex> lannoBex) {
        if (lannoBex == null) {
            i.a("lannoBex");
            throw null;
        }

        this.lannoBex = lannoBex;
    }

}
