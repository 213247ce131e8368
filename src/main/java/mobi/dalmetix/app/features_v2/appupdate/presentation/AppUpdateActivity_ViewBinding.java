/*
 * Attaches two debounced click handlers to AppUpdateActivity's layout. The update-now text opens a
 * link through Links.Companion.open with the activity and a null argument, and the later text
 * finishes the activity. Each lookup throws if its view is missing, and unbind leaves both
 * listeners attached.
 */
package mobi.dalmetix.app.features_v2.appupdate.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.core.base.common.links.Links;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AppUpdateActivity_ViewBinding implements Unbinder {
   @UiThread
   public AppUpdateActivity_ViewBinding(final AppUpdateActivity target, View source) {
      View view = Utils.findRequiredView(source, R.id.text_view_update_now, "method 'onUpdateNowClick'");
      ((View)view).setOnClickListener( new DebouncingOnClickListener() {
         public void doClick( View p0) {
            Links.Companion.open(target, null);
         }
      });
      view = Utils.findRequiredView(source, R.id.text_view_later, "method 'onLaterClick'");
      ((View)view).setOnClickListener( new DebouncingOnClickListener() {
         public void doClick( View p0) {
            target.finish();
         }
      });
   }

   @CallSuper
   public void unbind() {
   }
}
