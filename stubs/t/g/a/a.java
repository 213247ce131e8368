package t.g.a;

import android.view.View;

/** Stands for com.bignerdranch.expandablerecyclerview.ChildViewHolder (expandablerecyclerview 3.0.0-RC1). */
public class a<C> extends com.bignerdranch.expandablerecyclerview.ChildViewHolder<C> {
    public a(View itemView) {
        super(itemView);
    }
}
