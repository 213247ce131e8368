/*
 * Wires the two buttons of the new onboarding screen with debounced click handlers. Reload hides
 * its own button and replays the intro animation. Get started sets an OK result, records tutorial
 * completion through the activity's analytics tracker and closes the activity. It throws instead
 * when that tracker was never set.
 */
package mobi.dalmetix.app.features.onboarding.presentation;

import android.app.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.jvm.internal.Intrinsics;

import mobi.dalmetix.app.R;

import app.ViewIds;
import app.analytics.AnalyticsTracker;

public final class NewOnBoardingActivity_ViewBinding implements Unbinder {

  @UiThread
  public NewOnBoardingActivity_ViewBinding(final NewOnBoardingActivity target, View source) {
    View view;
    // The description names the activity method this click stands for and appears in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.image_view_reload, "method 'onReloadClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // The image is looked up again on the activity by id instead of using the clicked view.
        // The check throws if that lookup returns null.
        ImageView imageView = target.findViewById(ViewIds.image_view_reload);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "image_view_reload");
        imageView.setVisibility(View.GONE);
        target.playLottieIntro();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_get_started, "method 'onStartClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // The result is set before finishing so the caller receives it.
        target.setResult(Activity.RESULT_OK);
        // The activity's tracker must already be set by the time get started is tapped.
        AnalyticsTracker tracker = target.analytics;
        if (tracker != null) {
          tracker.trackTutorialComplete();
          target.finish();
        } else {
          // This call throws the Kotlin uninitialized-property exception, so a missing tracker
          // ends the click with an exception after the OK result is set but before finish. The
          // following throw is never reached.
          Intrinsics.throwUninitializedPropertyAccessException("analytics");
          throw null;
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
