/*
 * Sorts elements by their CommunitySection order field, as ascending integers. Every element must
 * be a CommunitySection, or compare throws a ClassCastException.
 */
package app.community.wall.presentation;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.CommunitySection;
import kotlin.comparisons.ComparisonsKt;

public final class SectionOrderComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        T first = t1;
        T second = t2;
        return ComparisonsKt.compareValues(Integer.valueOf(((CommunitySection) first).order),
                Integer.valueOf(((CommunitySection) second).order));
    }
}
