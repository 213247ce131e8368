/*
 * Sorts communities alphabetically by name without regard to letter case, and exposes one reusable
 * INSTANCE for sorting calls.
 */
package app.ui.home.presentation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.Community;

/**
 * A comparator to sort communities by name (ignoring case) alphabetically
 */
public final
class CommunityNameIgnoreCaseComparator<T> implements Comparator {

    public static final CommunityNameIgnoreCaseComparator INSTANCE = new CommunityNameIgnoreCaseComparator();

    public CommunityNameIgnoreCaseComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Community community = (Community) obj;
        Community community2 = (Community) obj2;
        String str = community.name;
        if (str != null) {
            String str2 = community2.name;
            if (str2 != null) {
                // With ignoreCase true, letters are compared case-insensitively, so "alpha" sorts
                // before "Beta" even though plain ordering puts 'B' ahead of 'a'.
                return StringsKt.compareTo(str, str2, true);
            }
            // A null name on either side throws a NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
