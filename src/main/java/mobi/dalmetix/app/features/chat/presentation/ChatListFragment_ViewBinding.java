/*
 * Binds ChatListFragment's layout by looking up the required RecyclerView with id
 * recycler_view_chat, failing if it is absent or of another type; unbind does nothing.
 */
package mobi.dalmetix.app.features.chat.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class ChatListFragment_ViewBinding implements Unbinder {
  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    RecyclerView chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat, "field 'chatRecyclerView'", RecyclerView.class);
    // the fragment has no field to take the bound view
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
