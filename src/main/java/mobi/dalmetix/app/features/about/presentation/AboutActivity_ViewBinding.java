/*
 * Connects AboutActivity's layout: fills the version text field and sets debounced click listeners
 * that close the screen or open the about and privacy pages. Each lookup fails at once if the view
 * id is absent from the layout.
 */
package mobi.dalmetix.app.features.about.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_version, "field 'appVersionTextView'", TextView.class);
    // The back button just finishes the activity.
    View view = Utils.findRequiredView(source, R.id.image_view_back_button, "method 'onBackClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.finish();
      }
    });
    // Both text links go through openUrl with a fixed page address.
    view = Utils.findRequiredView(source, R.id.text_view_about, "method 'onAboutClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.openUrl("http://www.localguide.example/#about");
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_privacy, "method 'onPrivacyClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.openUrl("http://www.localguide.example/privacy.html");
      }
    });
  }

  /**
   * Does nothing, so the field and listeners stay set after unbind.
   */
  public void unbind() {
  }
}
