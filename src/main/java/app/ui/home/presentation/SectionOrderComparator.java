/*
 * Orders community sections by their Integer order field, smallest first.
 */
package app.ui.home.presentation;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.CommunitySection;

/**
 * Comparator to sort sections by their order value, ascending
 */
public final
class SectionOrderComparator<T> implements Comparator<T> {

    public SectionOrderComparator() {
    }

    @Override
    public final int compare(T t1, T t2) {
        Integer o1 = ((CommunitySection) t1).order, o2 = ((CommunitySection) t2).order;

        // compareValues treats null as smallest, so orders 3, null, 1 sort to null, 1, 3.
        return kotlin.comparisons.ComparisonsKt.compareValues(o1, o2);
    }
}
