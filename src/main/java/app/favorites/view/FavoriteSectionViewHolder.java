/*
 * Parent row holder for a FavoriteSection. It keeps the non-null root view it was built with, and
 * a null view throws through Kotlin's parameter check.
 */
package app.favorites.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteSectionViewHolder extends ParentViewHolder<FavoriteSection, Favorite> {
  public final View rootView;

  public FavoriteSectionViewHolder(View view) {
    super(view);
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    this.rootView = view;
  }
}
