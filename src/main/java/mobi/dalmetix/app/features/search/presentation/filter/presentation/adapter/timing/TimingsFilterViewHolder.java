/*
 * Shows and edits a filter for when something is available: either now, or a weekday and time
 * picked in a dialog. bindModel copies the model's enabled, startTime and endTime into
 * availableNow, day and time. getModel copies those fields back into a new model, so the fields
 * hold the working state between the two calls. The binding class sets these fields from the two
 * radio buttons and builds the dialog, whose OK and Cancel buttons call onClick here.
 * updateAvailableLaterText turns the current state into the later button's label after each
 * change.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.timing;

import android.util.Log;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterModel;
import search.filter.adapter.model.timing.TimingsFilterModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.dalmetix.app.R;
import app.util.AppUtils;

public class TimingsFilterViewHolder extends FilterChildViewHolder implements View.OnClickListener {
    @BindView(R.id.rbNow)
    public RadioButton availableNowRadioButton;
    @BindView(R.id.rbLater)
    public RadioButton availableLaterRadioButton;
    /**
     * True once the now option is picked; while it is true, the later label shows its default text
     * instead of a day and time.
     */
    public boolean availableNow;
    public String day;
    /**
     * Text of a 24-hour hour, a colon and a two-digit minute, such as "9:05" from the dialog or
     * "09:05" from the now button.
     */
    public String time;
    /**
     * These three are set by the later button's click handler each time it opens the dialog;
     * onClick reads them, so OK cannot be handled before they are set.
     */
    public RadioGroup dayRadioGroup;
    public TimePicker timePicker;
    public Dialog dialog;
    public final Context context;


    public TimingsFilterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModel(FilterModel filterModel) {
        TimingsFilterModel model = (TimingsFilterModel) filterModel;
        this.availableNow = model.enabled;
        this.day = model.startTime;
        this.time = model.endTime;
        updateAvailableLaterText();
        // Only checks the now button; when the flag is false, updateAvailableLaterText has already
        // checked the later button if the time could be parsed.
        if (availableNow) {
            availableNowRadioButton.setChecked(true);
        }
    }

    public final void updateAvailableLaterText() {
        if (availableNow) {
            availableLaterRadioButton.setText(context.getString(R.string.string_available_later));
        } else if (time != null) {
            // Reformats 24-hour text into 12-hour form, e.g. "14:05" becomes "02:05 PM", with the
            // AM/PM marker in the default locale, giving a label like "Monday, 02:05 PM".
            try {
                Date dateObj = new SimpleDateFormat("HH:mm").parse(time);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                availableLaterRadioButton.setText(day + ", " + sdf.format(dateObj));
                availableLaterRadioButton.setChecked(true);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only OK reads the dialog; Cancel, or any other view, goes straight to refreshing the
        // label and dismissing the dialog.
        if (v.getId() == R.id.btnOk) {
            switch (dayRadioGroup.getCheckedRadioButtonId()) {
                case R.id.rbMonday:
                    day = context.getString(R.string.Monday);
                    break;
                case R.id.rbTuesday:
                    day = context.getString(R.string.Tuesday);
                    break;
                case R.id.rbWednesday:
                    day = context.getString(R.string.Wednesday);
                    break;
                case R.id.rbThursday:
                    day = context.getString(R.string.Thursday);
                    break;
                case R.id.rbFriday:
                    day = context.getString(R.string.Friday);
                    break;
                case R.id.rbSaturday:
                    day = context.getString(R.string.Saturday);
                    break;
                case R.id.rbSunday:
                    day = context.getString(R.string.Sunday);
                    break;
                // If no day is checked, nothing is applied and the dialog stays open.
                default:
                    return;
            }
            // Through API 23 the older getCurrentHour and getCurrentMinute getters are used. The
            // hour is not padded but the minute is, so 9 and 5 give "9:05", which the "HH:mm"
            // parse still accepts.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                time = timePicker.getCurrentHour() + ":" + String.format("%02d", timePicker.getCurrentMinute());
            } else {
                time = timePicker.getHour() + ":" + String.format("%02d", timePicker.getMinute());
            }
            AppUtils.appendAndLog(AppUtils.newBuilder("Ok click day ").append(day).append(" time "), time, Log.ERROR);
        }
        // Reached after both OK and Cancel; after Cancel, availableNow is still false from the
        // later click, so the label shows the earlier day and time if there was one.
        updateAvailableLaterText();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Builds a fresh model on each call, so later edits to this holder do not change models
     * returned earlier.
     */
    @Override
    public FilterModel getModel() {
        TimingsFilterModel model = new TimingsFilterModel();
        model.enabled = availableNow;
        model.startTime = day;
        model.endTime = time;
        return model;
    }
}
