package t.g.a;

import android.view.View;

/** Stands for com.bignerdranch.expandablerecyclerview.ParentViewHolder (expandablerecyclerview 3.0.0-RC1). */
public class c<P, C> extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<P, C> {
    public c(View itemView) {
        super(itemView);
    }
}
