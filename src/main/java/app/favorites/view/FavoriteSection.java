/*
 * Parent group of an expandable favorites list, holding a name, an optional icon and its
 * favorites. Every section starts collapsed. Its children are the stored favorites list itself,
 * returned through a raw cast, so replacing or changing that list changes the section's rows.
 */
package app.favorites.view;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteSection implements Parent<Favorite> {
  public String name;
  public final Drawable icon;
  public List<? extends Favorite> favorites;

  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }

  @Override
  public List<Favorite> getChildList() {
    return (List)this.favorites;
  }

  public FavoriteSection(String name, Drawable icon, List<? extends Favorite> favorites) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }
    if (favorites == null) {
      Intrinsics.checkNotNullParameter(favorites, "favorites");
      throw null;
    }
    this.name = name;
    // The icon is not null-checked, unlike name and favorites, so a section may have no icon.
    this.icon = icon;
    this.favorites = favorites;
  }
}
