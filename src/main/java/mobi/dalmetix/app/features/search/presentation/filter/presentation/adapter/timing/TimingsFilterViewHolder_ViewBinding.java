/*
 * Links the two availability radio buttons of TimingsFilterViewHolder to views found by id and
 * gives each a click handler that writes the holder's state. The now button stamps the current
 * time and weekday. The later button builds a new picker dialog on every click, stores its day
 * group and time picker in the holder, and routes both dialog buttons to the holder's onClick.
 * Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.timing;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimingsFilterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public TimingsFilterViewHolder_ViewBinding(final TimingsFilterViewHolder target, View source) {
        View view;
        // findRequiredView fails with the description text when the id is missing from the layout,
        // rather than returning null.
        view = Utils.findRequiredView(source, R.id.rbNow, "field 'availableNowRadioButton' and method 'onNowRadioButtonClick'");
        target.availableNowRadioButton = Utils.castView(view, R.id.rbNow, "field 'availableNowRadioButton'",
                RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.availableNow = true;
                Date dateInfo = new Date();
                // "HH:mm EEEE" yields the current time and the weekday name separated by a space
                String[] dateAndDay = new SimpleDateFormat("HH:mm EEEE").format(dateInfo).split(" ");
                // For example, at 14:05 on a Monday the text is "14:05 Monday", giving time
                // "14:05" and day "Monday", with the weekday name in the default locale.
                target.time = dateAndDay[0];
                target.day = dateAndDay[1];
                // With availableNow true, this resets the later label to its default text.
                target.updateAvailableLaterText();
            }
        });
        view = Utils.findRequiredView(source, R.id.rbLater, "field 'availableLaterRadioButton' and method 'onLaterRadioButtonClick'");
        target.availableLaterRadioButton = Utils.castView(view, R.id.rbLater, "field 'availableLaterRadioButton'",
                RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.availableNow = false;
                // Each click replaces the previous dialog reference, so the holder keeps only the
                // latest dialog for onClick to dismiss.
                target.dialog = new Dialog(target.context, R.style.DatePickerDialogTheme);
                target.dialog.setContentView(R.layout.layout_availability_picker);
                target.dayRadioGroup = (RadioGroup) target.dialog.findViewById(R.id.rgDays);
                target.timePicker = (TimePicker) target.dialog.findViewById(R.id.timePicker);
                Button okButton = (Button) target.dialog.findViewById(R.id.btnOk);
                // The holder listens to both buttons and tells OK from Cancel by the clicked
                // view's id.
                okButton.setOnClickListener(target);
                Button cancelButton = (Button) target.dialog.findViewById(R.id.btnCancel);
                cancelButton.setOnClickListener(target);
                target.dialog.show();
            }
        });
    }

    /**
     * Nothing is released; the listeners and fields stay in place.
     */
    @Override
    public void unbind() {
    }
}
