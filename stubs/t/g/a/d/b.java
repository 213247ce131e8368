package t.g.a.d;

import java.util.List;

/**
 * Stands for com.bignerdranch.expandablerecyclerview.model.Parent (expandablerecyclerview 3.0.0-RC1)
 * under its obfuscated names: a()=getChildList, b()=isInitiallyExpanded.
 */
public interface b<C> extends com.bignerdranch.expandablerecyclerview.model.Parent<C> {
    List<C> a();

    boolean b();

    @Override
    default List<C> getChildList() {
        return a();
    }

    @Override
    default boolean isInitiallyExpanded() {
        return b();
    }
}
