/*
 * Child row holder for one Favorite in an expandable list. It keeps the context, the row's root
 * view and a media player factory for use when the row is filled. The constructor only stores them
 * and rejects null for each of the three through Kotlin's parameter check.
 */
package app.favorites.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;

import mobi.dalmetix.app.domain.models.Favorite;

public final class FavoriteMediaViewHolder extends ChildViewHolder<Favorite> {

  public FavoriteMediaViewHolder(Context context, View view, MediaPlayerFactory mediaPlayerFactory) {
    super(view);
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    if (mediaPlayerFactory == null) {
      Intrinsics.checkNotNullParameter(mediaPlayerFactory, "mediaPlayerFactory");
      throw null;
    }
    this.context = context;
    this.rootView = view;
    this.mediaPlayerFactory = mediaPlayerFactory;
  }

  public final Context context;
  public final View rootView;
  public final MediaPlayerFactory mediaPlayerFactory;
}
