/*
 * Orders communities by name with case-sensitive String.compareTo, shared through a single
 * INSTANCE.
 */
package app.ui.home.presentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.Community;

public final
class CommunityNameOrderComparator<T> implements Comparator {

  public static final CommunityNameOrderComparator INSTANCE =
      new CommunityNameOrderComparator();

  public CommunityNameOrderComparator() {
  }

  @Override
  public final int compare(Object o1, Object o2) {

    Community one = (Community) o1;
    Community two = (Community) o2;

    if (one.name != null) {
      if (two.name != null) {
        // Character codes decide the order, so "Zoo" sorts before "apple".
        return one.name.compareTo(two.name);
      } else {
        // Any null name ends in a NullPointerException, not a sort position.
        Intrinsics.throwNpe();
        throw null;
      }
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }
}
