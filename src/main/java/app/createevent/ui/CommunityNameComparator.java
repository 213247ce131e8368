/*
 * Orders Community objects by their name field through one shared instance; both arguments are
 * cast, so a non-Community argument throws ClassCastException.
 */
package app.createevent.ui;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.Community;

public final class CommunityNameComparator<T> implements Comparator {
    public static final CommunityNameComparator INSTANCE = new CommunityNameComparator<Object>();

    @Override
    public int compare(Object obj1, Object obj2) {
        return ((Community) obj1).name.compareTo(((Community) obj2).name);
    }
}
