/*
 * Wires AvatarsDialogFragment's layout. It assigns recyclerViewAvatars from the required view
 * recycler_view_avatars, failing if that view is absent or is not a RecyclerView, and routes
 * debounced clicks on iv_cancel to onCancelClick. unbind does nothing, so the field and the
 * listener stay set.
 */
package mobi.dalmetix.app.features.avatars.presentation.avatarsdialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AvatarsDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public AvatarsDialogFragment_ViewBinding(final AvatarsDialogFragment target, View source) {
    target.recyclerViewAvatars = Utils.findRequiredViewAsType(source, R.id.recycler_view_avatars, "field 'recyclerViewAvatars'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
