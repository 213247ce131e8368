/*
 * Binds the availability row's views to an AvailabilityTimeViewHolder and gives them click
 * behaviour. Each view is found in source by id, cast to TextView and stored in a holder field;
 * most also get a debounced click listener. The seven day circles switch their day's start, end
 * and 'to' views on or off. Start and end time taps report the tapped view to AppUtils, and the
 * apply-all 'to' view copies apply-all times across the week. Listeners read holder fields only
 * when clicked, so each field must be set before the constructor returns.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation;

import app.util.AppUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import mobi.dalmetix.app.R;

public final class AvailabilityTimeViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AvailabilityTimeViewHolder_ViewBinding(final AvailabilityTimeViewHolder target, View source) {
    // Reused for each lookup that also needs a listener; views that only fill a field use
    // findRequiredViewAsType and skip it.
    View view;
    // The quoted text is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_monday, "field 'CircleMondayImageView' and method 'onMondayViewClick'");
    // castView checks the type before assignment, so a non-TextView at this id fails here rather
    // than at the first click.
    target.CircleMondayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_monday, "field 'CircleMondayImageView'", TextView.class);
    // The anonymous listener captures the final target, so each click works on this holder's
    // fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The circle's activated flag is the only record of whether Monday is on; each tap flips
        // it. Example: flag false, tap, three views enabled and flag true; tap again, all three
        // disabled and flag false. The start, end and 'to' fields are only set further down, but
        // this body runs on a click after the constructor ends, so they are in place by then.
        if (target.CircleMondayImageView.isActivated()) {
          // On Android a disabled view gets no click callback, so turning Monday off also stops
          // its start and end time listeners below from firing.
          target.MondayStartTimeTextView.setEnabled(false);
          target.MondayEndTimeTextView.setEnabled(false);
          target.MondayToTextView.setEnabled(false);
          // Flipped last, after the views it governs, so the flag matches the views once the tap
          // is handled.
          target.CircleMondayImageView.setActivated(false);
        } else {
          // Day off, or not yet activated: enable the three views so the time listeners answer
          // taps again.
          target.MondayStartTimeTextView.setEnabled(true);
          target.MondayEndTimeTextView.setEnabled(true);
          target.MondayToTextView.setEnabled(true);
          target.CircleMondayImageView.setActivated(true);
        }
      }
    });
    // Same toggle as Monday, on Tuesday's circle and Tuesday's start, end and 'to' views.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_tuesday, "field 'CircleTuesdayImageView' and method 'onTuesdayViewClick'");
    target.CircleTuesdayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_tuesday, "field 'CircleTuesdayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activated flag alone decides the branch, just as for Monday.
        if (target.CircleTuesdayImageView.isActivated()) {
          target.TuesdayStartTimeTextView.setEnabled(false);
          target.TuesdayEndTimeTextView.setEnabled(false);
          target.TuesdayToTextView.setEnabled(false);
          target.CircleTuesdayImageView.setActivated(false);
        } else {
          target.TuesdayStartTimeTextView.setEnabled(true);
          target.TuesdayEndTimeTextView.setEnabled(true);
          target.TuesdayToTextView.setEnabled(true);
          target.CircleTuesdayImageView.setActivated(true);
        }
      }
    });
    // Same toggle, for Wednesday's circle and views.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_wednesday, "field 'CircleWednesdayImageView' and method 'onWednesdayViewClick'");
    target.CircleWednesdayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_wednesday, "field 'CircleWednesdayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.CircleWednesdayImageView.isActivated()) {
          target.WednesdayStartTimeTextView.setEnabled(false);
          target.WednesdayEndTimeTextView.setEnabled(false);
          target.WednesdayToTextView.setEnabled(false);
          target.CircleWednesdayImageView.setActivated(false);
        } else {
          target.WednesdayStartTimeTextView.setEnabled(true);
          target.WednesdayEndTimeTextView.setEnabled(true);
          target.WednesdayToTextView.setEnabled(true);
          target.CircleWednesdayImageView.setActivated(true);
        }
      }
    });
    // Same toggle, for Thursday's circle and views.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_thursday, "field 'CircleThursdayImageView' and method 'onThursdayViewClick'");
    target.CircleThursdayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_thursday, "field 'CircleThursdayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.CircleThursdayImageView.isActivated()) {
          target.ThursdayStartTimeTextView.setEnabled(false);
          target.ThursdayEndTimeTextView.setEnabled(false);
          target.ThursdayToTextView.setEnabled(false);
          target.CircleThursdayImageView.setActivated(false);
        } else {
          target.ThursdayStartTimeTextView.setEnabled(true);
          target.ThursdayEndTimeTextView.setEnabled(true);
          target.ThursdayToTextView.setEnabled(true);
          target.CircleThursdayImageView.setActivated(true);
        }
      }
    });
    // Same toggle, for Friday's circle and views.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_friday, "field 'CircleFridayImageView' and method 'onFridayViewClick'");
    target.CircleFridayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_friday, "field 'CircleFridayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.CircleFridayImageView.isActivated()) {
          target.FridayStartTimeTextView.setEnabled(false);
          target.FridayEndTimeTextView.setEnabled(false);
          target.FridayToTextView.setEnabled(false);
          target.CircleFridayImageView.setActivated(false);
        } else {
          target.FridayStartTimeTextView.setEnabled(true);
          target.FridayEndTimeTextView.setEnabled(true);
          target.FridayToTextView.setEnabled(true);
          target.CircleFridayImageView.setActivated(true);
        }
      }
    });
    // Same toggle, for Saturday's circle and views.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_saturday, "field 'CircleSaturdayImageView' and method 'onSaturdayViewClick'");
    target.CircleSaturdayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_saturday, "field 'CircleSaturdayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.CircleSaturdayImageView.isActivated()) {
          target.SaturdayStartTimeTextView.setEnabled(false);
          target.SaturdayEndTimeTextView.setEnabled(false);
          target.SaturdayToTextView.setEnabled(false);
          target.CircleSaturdayImageView.setActivated(false);
        } else {
          target.SaturdayStartTimeTextView.setEnabled(true);
          target.SaturdayEndTimeTextView.setEnabled(true);
          target.SaturdayToTextView.setEnabled(true);
          target.CircleSaturdayImageView.setActivated(true);
        }
      }
    });
    // Same toggle, for Sunday's circle and views; every one of the seven circles keeps its own
    // activated flag.
    view = Utils.findRequiredView(source, R.id.circle_avatar_creation_sunday, "field 'CircleSundayImageView' and method 'onSundayViewClick'");
    target.CircleSundayImageView = (TextView)Utils.castView(view, R.id.circle_avatar_creation_sunday, "field 'CircleSundayImageView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.CircleSundayImageView.isActivated()) {
          target.SundayStartTimeTextView.setEnabled(false);
          target.SundayEndTimeTextView.setEnabled(false);
          target.SundayToTextView.setEnabled(false);
          target.CircleSundayImageView.setActivated(false);
        } else {
          target.SundayStartTimeTextView.setEnabled(true);
          target.SundayEndTimeTextView.setEnabled(true);
          target.SundayToTextView.setEnabled(true);
          target.CircleSundayImageView.setActivated(true);
        }
      }
    });
    // Only checked for presence; the layout is not stored on the holder.
    Utils.findRequiredViewAsType(source, R.id.expandable_relative_layout_custom_view, "field 'expandable_availability_custom'", ExpandableRelativeLayout.class);
    // Start time views come next: seven days plus apply-all, each with the same two-step listener.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_monday, "field 'MondayStartTimeTextView' and method 'onMondayStartTimeClick'");
    target.MondayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_monday, "field 'MondayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Set before the AppUtils call, so the holder already points at the tapped view while
        // setHolderText runs and after it returns.
        target.currentTimeTextView = target.MondayStartTimeTextView; 
        // Receives both the tapped view and the holder; any later use of currentTimeTextView sees
        // Monday's start view until another time view is tapped.
        AppUtils.setHolderText(target.MondayStartTimeTextView,  target);
      }
    });
    // Same as Monday's start time; only works while Tuesday's circle has left the view enabled.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_tuesday, "field 'TuesdayStartTimeTextView' and method 'onTuesdayStartTimeClick'");
    target.TuesdayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_tuesday, "field 'TuesdayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Overwrites the previous tapped view; only the latest tap is kept.
        target.currentTimeTextView = target.TuesdayStartTimeTextView; 
        AppUtils.setHolderText(target.TuesdayStartTimeTextView,  target);
      }
    });
    // Same pattern for Wednesday's start time.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_wednesday, "field 'WednesdayStartTimeTextView' and method 'onWednesdayStartTimeClick'");
    target.WednesdayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_wednesday, "field 'WednesdayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.WednesdayStartTimeTextView; 
        AppUtils.setHolderText(target.WednesdayStartTimeTextView,  target);
      }
    });
    // Same pattern for Thursday's start time.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_thursday, "field 'ThursdayStartTimeTextView' and method 'onThursdayStartTimeClick'");
    target.ThursdayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_thursday, "field 'ThursdayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.ThursdayStartTimeTextView; 
        AppUtils.setHolderText(target.ThursdayStartTimeTextView,  target);
      }
    });
    // Same pattern for Friday's start time.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_friday, "field 'FridayStartTimeTextView' and method 'onFridayStartTimeClick'");
    target.FridayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_friday, "field 'FridayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.FridayStartTimeTextView; 
        AppUtils.setHolderText(target.FridayStartTimeTextView,  target);
      }
    });
    // Same pattern for Saturday's start time.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_saturday, "field 'SaturdayStartTimeTextView' and method 'onSaturdayStartTimeClick'");
    target.SaturdayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_saturday, "field 'SaturdayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.SaturdayStartTimeTextView; 
        AppUtils.setHolderText(target.SaturdayStartTimeTextView,  target);
      }
    });
    // Same pattern for Sunday's start time.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_sunday, "field 'SundayStartTimeTextView' and method 'onSundayStartTimeClick'");
    target.SundayStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_sunday, "field 'SundayStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.SundayStartTimeTextView; 
        AppUtils.setHolderText(target.SundayStartTimeTextView,  target);
      }
    });
    // The apply-all start view is set the same way as the days, and later serves as the start-time
    // argument of every copyText call in the apply-all listener.
    view = Utils.findRequiredView(source, R.id.text_view_start_time_apply_all, "field 'applyAllStartTimeTextView' and method 'onApplyAllStartTimeClick'");
    target.applyAllStartTimeTextView = (TextView)Utils.castView(view, R.id.text_view_start_time_apply_all, "field 'applyAllStartTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // It can become currentTimeTextView like any day's view.
        target.currentTimeTextView = target.applyAllStartTimeTextView; 
        AppUtils.setHolderText(target.applyAllStartTimeTextView,  target);
      }
    });
    // End time views repeat the start-time pattern, day by day, then apply-all.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_monday, "field 'MondayEndTimeTextView' and method 'onMondayEndTimeClick'");
    target.MondayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_monday, "field 'MondayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shares the one currentTimeTextView field with the start views, so a start tap followed
        // by an end tap leaves the end view recorded.
        target.currentTimeTextView = target.MondayEndTimeTextView; 
        AppUtils.setHolderText(target.MondayEndTimeTextView,  target);
      }
    });
    // Same pattern for Tuesday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_tuesday, "field 'TuesdayEndTimeTextView' and method 'onTuesdayEndTimeClick'");
    target.TuesdayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_tuesday, "field 'TuesdayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.TuesdayEndTimeTextView; 
        AppUtils.setHolderText(target.TuesdayEndTimeTextView,  target);
      }
    });
    // Same pattern for Wednesday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_wednesday, "field 'WednesdayEndTimeTextView' and method 'onWednesdayEndTimeClick'");
    target.WednesdayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_wednesday, "field 'WednesdayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.WednesdayEndTimeTextView; 
        AppUtils.setHolderText(target.WednesdayEndTimeTextView,  target);
      }
    });
    // Same pattern for Thursday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_thursday, "field 'ThursdayEndTimeTextView' and method 'onThursdayEndTimeClick'");
    target.ThursdayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_thursday, "field 'ThursdayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.ThursdayEndTimeTextView; 
        AppUtils.setHolderText(target.ThursdayEndTimeTextView,  target);
      }
    });
    // Same pattern for Friday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_friday, "field 'FridayEndTimeTextView' and method 'onFridayEndTimeClick'");
    target.FridayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_friday, "field 'FridayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.FridayEndTimeTextView; 
        AppUtils.setHolderText(target.FridayEndTimeTextView,  target);
      }
    });
    // Same pattern for Saturday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_saturday, "field 'SaturdayEndTimeTextView' and method 'onSaturdayEndTimeClick'");
    target.SaturdayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_saturday, "field 'SaturdayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.SaturdayEndTimeTextView; 
        AppUtils.setHolderText(target.SaturdayEndTimeTextView,  target);
      }
    });
    // Same pattern for Sunday's end time.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_sunday, "field 'SundayEndTimeTextView' and method 'onSundayEndTimeClick'");
    target.SundayEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_sunday, "field 'SundayEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.SundayEndTimeTextView; 
        AppUtils.setHolderText(target.SundayEndTimeTextView,  target);
      }
    });
    // The apply-all end view, used as the end-time argument in the apply-all listener.
    view = Utils.findRequiredView(source, R.id.text_view_end_time_apply_all, "field 'applyAllEndTimeTextView' and method 'onApplyAllEndTimeClick'");
    target.applyAllEndTimeTextView = (TextView)Utils.castView(view, R.id.text_view_end_time_apply_all, "field 'applyAllEndTimeTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.currentTimeTextView = target.applyAllEndTimeTextView; 
        AppUtils.setHolderText(target.applyAllEndTimeTextView,  target);
      }
    });
    // The 'to' views get no listener; only the day circle toggles use them, enabling or disabling
    // them with that day's time views. They must be set here, before any circle is tapped.
    target.MondayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_monday, "field 'MondayToTextView'", TextView.class);
    target.TuesdayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_tuesday, "field 'TuesdayToTextView'", TextView.class);
    target.WednesdayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_wednesday, "field 'WednesdayToTextView'", TextView.class);
    target.ThursdayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_thursday, "field 'ThursdayToTextView'", TextView.class);
    target.FridayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_friday, "field 'FridayToTextView'", TextView.class);
    target.SaturdayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_saturday, "field 'SaturdayToTextView'", TextView.class);
    target.SundayToTextView = Utils.findRequiredViewAsType(source, R.id.text_view_to_sunday, "field 'SundayToTextView'", TextView.class);
    // The apply-all 'to' view is not stored on the holder; it only carries the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.text_view_to_apply_all, "method 'onApplyAllTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
      // the next main-thread pass. The flag is shared by all such listeners, so a fast double tap,
      // or two taps on different views, acts only once.
      @Override
      public void doClick(View v) {
          // Runs for all seven days, Monday to Sunday, start then end, with no check of a day's
          // circle, so days that are switched off get the same copyText calls. Each day takes two
          // calls: 14 in total per tap.
          AppUtils.copyText(target.applyAllStartTimeTextView, target.MondayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.MondayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.TuesdayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.TuesdayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.WednesdayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.WednesdayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.ThursdayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.ThursdayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.FridayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.FridayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.SaturdayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.SaturdayEndTimeTextView);
          AppUtils.copyText(target.applyAllStartTimeTextView, target.SundayStartTimeTextView);
          AppUtils.copyText(target.applyAllEndTimeTextView, target.SundayEndTimeTextView);
      }
    });
  }

  /**
   * Does nothing: fields on the holder and listeners on the views stay in place after unbind, so
   * it releases no views.
   */
  @Override
  public void unbind() {
  }
}
