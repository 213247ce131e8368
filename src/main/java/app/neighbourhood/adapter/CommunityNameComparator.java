/*
 * Orders Community objects by their name field with case-sensitive String.compareTo, for sorting
 * lists of communities; the shared INSTANCE lets callers reuse one comparator instead of creating
 * a new one for each sort.
 */
package app.neighbourhood.adapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.Community;

/**
 * A comparator to sort communities by name
 */
public final
class CommunityNameComparator<T> implements Comparator {

    public static final CommunityNameComparator INSTANCE = new CommunityNameComparator();

    public CommunityNameComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Community community = (Community) obj;
        Community community2 = (Community) obj2;
        String str = community.name;
        if (str != null) {
            String str2 = community2.name;
            if (str2 != null) {
                // Plain String ordering compares character codes, so uppercase comes first: "Zeta"
                // sorts before "alpha".
                return str.compareTo(str2);
            }
            // If either name is null, a NullPointerException is thrown instead of a result.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
