/*
 * Binds a ChatListAdapter$ChatViewHolder row by looking up the required ImageView with id
 * image_view_avatar_pic, failing if it is missing or is not an ImageView; unbind is empty.
 */
package mobi.dalmetix.app.features.chat.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class ChatListAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ChatListAdapter$ChatViewHolder_ViewBinding(ChatListAdapter$ChatViewHolder target, View source) {
    ImageView avatarPicImageView = Utils.findRequiredViewAsType(source, R.id.image_view_avatar_pic, "field 'avatarPicImageView'", ImageView.class);
    // the view holder has no field to take the bound view
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
