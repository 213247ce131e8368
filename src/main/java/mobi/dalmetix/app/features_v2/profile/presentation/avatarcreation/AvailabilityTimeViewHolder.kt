/*
 * Drives an availability form in which two radio buttons choose between a single all-days entry
 * and a per-day schedule, and a collapsible layout with seven day rows appears only for the
 * per-day choice. The constructor binds the views, installs the radio listeners and sets the
 * starting state. After that, bindDayViews can fill a row from the cause or avatar records, and
 * collectAvailabilities reads the rows back into Availability objects. Times travel as 12-hour
 * text: showTimePicker parses a row's text to seed a TimePickerDialog, and onTimeSet, as that
 * dialog's listener, writes the chosen time into currentTimeTextView, which the caller must assign
 * before the picker reports.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import android.util.Log

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker

import butterknife.BindView
import butterknife.ButterKnife

import com.github.aakira.expandablelayout.ExpandableRelativeLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Availability
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Cause

import app.util.AppUtils

class AvailabilityTimeViewHolder (val context: Context, @JvmField val view: View) : TimePickerDialog.OnTimeSetListener {


    @BindView(R.id.text_view_day_duration)
    @JvmField var applyAllStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_toapply_all)
    @JvmField var applyAllEndTimeTextView: TextView? = null
    /**
     * The activated state of each day circle serves as that day's enabled flag:
     * collectAvailabilities reads it and bindDayViews writes it.
     */
    @BindView(R.id.text_view_day_monday)
    @JvmField var CircleMondayImageView: TextView? = null
    @BindView(R.id.text_view_day_tuesday)
    @JvmField var CircleTuesdayImageView: TextView? = null
    @BindView(R.id.text_view_day_wednesday)
    @JvmField var CircleWednesdayImageView: TextView? = null
    @BindView(R.id.text_view_day_thursday)
    @JvmField var CircleThursdayImageView: TextView? = null
    @BindView(R.id.text_view_day_friday)
    @JvmField var CircleFridayImageView: TextView? = null
    @BindView(R.id.text_view_day_saturday)
    @JvmField var CircleSaturdayImageView: TextView? = null
    @BindView(R.id.text_view_day_sunday)
    @JvmField var CircleSundayImageView: TextView? = null

    /**
     * Each day has a start view, a "to" view and an end view. collectAvailabilities copies the
     * start and end text verbatim, and bindDayViews enables or disables all three together.
     */
    @BindView(R.id.text_view_duration_monday)
    @JvmField var MondayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_monday)
    @JvmField var MondayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_monday)
    @JvmField var MondayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_tuesday)
    @JvmField var TuesdayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_tuesday)
    @JvmField var TuesdayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_tuesday)
    @JvmField var TuesdayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_wednesday)
    @JvmField var WednesdayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_wednesday)
    @JvmField var WednesdayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_wednesday)
    @JvmField var WednesdayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_thursday)
    @JvmField var ThursdayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_thursday)
    @JvmField var ThursdayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_thursday)
    @JvmField var ThursdayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_friday)
    @JvmField var FridayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_friday)
    @JvmField var FridayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_friday)
    @JvmField var FridayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_saturday)
    @JvmField var SaturdayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_saturday)
    @JvmField var SaturdayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_saturday)
    @JvmField var SaturdayEndTimeTextView: TextView? = null

    @BindView(R.id.text_view_duration_sunday)
    @JvmField var SundayStartTimeTextView: TextView? = null
    @BindView(R.id.text_view_to_sunday)
    @JvmField var SundayToTextView: TextView? = null
    @BindView(R.id.text_view_duration_to_sunday)
    @JvmField var SundayEndTimeTextView: TextView? = null


    /**
     * Both are lateinit and are only read by bindDayViews, which picks one through isCause, so the
     * chosen one must be assigned before that call or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cause : Cause
    lateinit var avatar : Avatar

    /**
     * This is the target that onTimeSet writes into. It is never assigned in this class, so the
     * caller has to point it at the row being edited before showing the picker.
     */
    lateinit var currentTimeTextView : TextView

    init {
        // Binding has to come first, because every @BindView field stays null until then and the
        // lines below dereference them with !!.
        ButterKnife.bind(this,view)

        /*initial state*/
        setupRadioButtons()
        // The starting schedule has Monday through Saturday activated and Sunday not, so a custom
        // schedule collected without changes would report six enabled days.
        CircleMondayImageView!!.isActivated = true
        CircleTuesdayImageView!!.isActivated = true
        CircleWednesdayImageView!!.isActivated = true
        CircleThursdayImageView!!.isActivated = true
        CircleFridayImageView!!.isActivated = true
        CircleSaturdayImageView!!.isActivated = true
        CircleSundayImageView!!.isActivated = false

        // The per-day rows start collapsed, matching the all-days choice. The custom radio
        // listener later expands or collapses this same layout.
        view.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view).collapse()

    }

    /**
     * Returns seven entries in the order Monday to Sunday when the custom button is checked, and
     * otherwise a single entry. The text views are read as displayed, with no parsing or
     * validation of the times.
     */
    fun collectAvailabilities() : List<Availability>{

        var availabilities = mutableListOf<Availability>()

        val customRadioButton = view.findViewById<RadioButton>(R.id.radio_button_avatar_creation_custom)

        // Only the custom button is checked here; the all-days button's state is not consulted, so
        // any state other than "custom checked" takes the single-entry branch.
        if(customRadioButton.isChecked){

            //Collecting Custom time
            var mondayAvailability = Availability()
            mondayAvailability.day = "Monday"
            mondayAvailability.enabled = CircleMondayImageView!!.isActivated()
            mondayAvailability.openTime = MondayStartTimeTextView!!.text.toString()
            mondayAvailability.closeTime = MondayEndTimeTextView!!.text.toString()
            availabilities.add(mondayAvailability)

            var tuesdayAvailability = Availability()
            tuesdayAvailability.day = "Tuesday"
            tuesdayAvailability.enabled = CircleTuesdayImageView!!.isActivated()
            tuesdayAvailability.openTime = TuesdayStartTimeTextView!!.text.toString()
            tuesdayAvailability.closeTime = TuesdayEndTimeTextView!!.text.toString()
            availabilities.add(tuesdayAvailability)

            var wedAvailability = Availability()
            wedAvailability.day = "Wednesday"
            wedAvailability.enabled = CircleWednesdayImageView!!.isActivated()
            wedAvailability.openTime = WednesdayStartTimeTextView!!.text.toString()
            wedAvailability.closeTime = WednesdayEndTimeTextView!!.text.toString()
            availabilities.add(wedAvailability)

            var thursfy = Availability()
            thursfy.day = "Thursday"
            thursfy.enabled = CircleThursdayImageView!!.isActivated()
            thursfy.openTime = ThursdayStartTimeTextView!!.text.toString()
            thursfy.closeTime = ThursdayEndTimeTextView!!.text.toString()
            availabilities.add(thursfy)

            var friday = Availability()
            friday.day = "Friday"
            friday.enabled = CircleFridayImageView!!.isActivated()
            friday.openTime = FridayStartTimeTextView!!.text.toString()
            friday.closeTime = FridayEndTimeTextView!!.text.toString()
            availabilities.add(friday)

            var saturday = Availability()
            saturday.day = "Saturday"
            saturday.enabled = CircleSaturdayImageView!!.isActivated()
            saturday.openTime = SaturdayStartTimeTextView!!.text.toString()
            saturday.closeTime = SaturdayEndTimeTextView!!.text.toString()
            availabilities.add(saturday)

            var sunday = Availability()
            sunday.day = "Sunday"
            sunday.enabled = CircleSundayImageView!!.isActivated()
            sunday.openTime = SundayStartTimeTextView!!.text.toString()
            sunday.closeTime = SundayEndTimeTextView!!.text.toString()

            availabilities.add(sunday)
        }else{
            //Collecting Anyday time
            var anyDayAvailibility = Availability()
            // The all-days entry is always enabled and carries no open or close time.
            anyDayAvailibility.day = "All"
            anyDayAvailibility.enabled = true
            anyDayAvailibility.openTime = ""
            anyDayAvailibility.closeTime = ""
            availabilities.add(anyDayAvailibility)

        }

        return  availabilities

    }


    /**
     * Each button gets its own listener instance, and the type code tells the shared listener
     * class which button it is watching.
     */
    fun setupRadioButtons() {

        val anyTimeRadioButton = view.findViewById<RadioButton>(R.id.radio_button_avatar_creation_anyday)
        anyTimeRadioButton.setOnCheckedChangeListener(RadioChangeListener(CAUSE_AVAILABILITY_VIEWHOLDER,this))
        val customRadioButton = view.findViewById<RadioButton>(R.id.radio_button_avatar_creation_custom)

        customRadioButton.setOnCheckedChangeListener(RadioChangeListener(AVATAR_AVAILABILITY_VIEWHOLDER,this))
    }

    /**
     * A type of CAUSE_AVAILABILITY_VIEWHOLDER handles the all-days button and
     * AVATAR_AVAILABILITY_VIEWHOLDER handles the custom button. holder is cast back to
     * AvailabilityTimeViewHolder, so passing anything else throws ClassCastException.
     */
    class RadioChangeListener(val type: Int, val holder: Any) : CompoundButton.OnCheckedChangeListener
    {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            when (type) {
                CAUSE_AVAILABILITY_VIEWHOLDER -> {
                    // This keeps the two buttons mutually exclusive in both directions. Setting a
                    // button to the state it already has does not fire its listener again, so a
                    // cascade stops after one bounce. For example, checking the all-days button
                    // unchecks custom, whose listener collapses the rows and re-checks all-days,
                    // which is already checked.
                    if(isChecked) {
                        val customRadioButton = (holder as AvailabilityTimeViewHolder).view!!.findViewById<RadioButton>(R.id.radio_button_avatar_creation_custom)
                        customRadioButton!!.isChecked = false
                    }else{
                        val customRadioButton = (holder as AvailabilityTimeViewHolder).view!!.findViewById<RadioButton>(R.id.radio_button_avatar_creation_custom)
                        customRadioButton!!.isChecked = true
                    }
                }
                AVATAR_AVAILABILITY_VIEWHOLDER -> {

                    if (isChecked) {

                        val anyTimeRadioButton = (holder as AvailabilityTimeViewHolder).view!!.findViewById<RadioButton>(R.id.radio_button_avatar_creation_anyday)
                        anyTimeRadioButton!!.isChecked = false
                        val customViewExpandableLayout = (holder as AvailabilityTimeViewHolder).view!!.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view)
                        // Expansion only runs when the layout is collapsed, so re-checking the
                        // custom button does not restart the animation.
                        if(customViewExpandableLayout!!.isExpanded == false) {
                            val customViewExpandableLayout = (holder as AvailabilityTimeViewHolder).view!!.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view)
                            customViewExpandableLayout.expand()
                        }
                    } else{
                        val customViewExpandableLayout = (holder as AvailabilityTimeViewHolder).view!!.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view)
                        // If custom is unchecked while the rows are already collapsed, nothing
                        // happens here, so the all-days button is not re-checked from this side.
                        if(customViewExpandableLayout!!.isExpanded == true) {
                            val customViewExpandableLayout = (holder as AvailabilityTimeViewHolder).view!!.findViewById<ExpandableRelativeLayout>(R.id.expandable_relative_layout_custom_view)
                            customViewExpandableLayout.collapse()

                            val anyTimeRadioButton = (holder as AvailabilityTimeViewHolder).view!!.findViewById<RadioButton>(R.id.radio_button_avatar_creation_anyday)
                            anyTimeRadioButton!!.isChecked = true
                        }
                    }
                }
                else ->  {
                    // Any type code other than the two constants throws NullPointerException.
                    throw NullPointerException()
                }
            }
        }

    }

    /**
     * Converts the picker's 24-hour value to 12-hour text. For example, 13:05 gives "01:05 PM" and
     * 12:30 stays "12:30 PM". Hours 1 to 11 are kept as they are, hour 0 becomes 12, and all of
     * them get the AM string.
     */
    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {

        var hours = hourOfDay
        var AM_PM: String
        if (hourOfDay >= 12) {
            if (hours > 12) {
                hours = hours - 12
            }
            AM_PM = context.getString(R.string.pm);
        } else {
            if (hours == 0) {
                hours = 12
            }
            AM_PM = context.getString(R.string.am);
        }

        // The minute format includes a trailing space, which gives text such as "09:07 AM". This
        // matches the "hh:mm a" pattern that showTimePicker parses when the same view is edited
        // again.
        val timeStr = String.format("%02d", hours) + ":" + String.format("%02d ", minute) + AM_PM
        // If currentTimeTextView was never assigned, this line throws
        // UninitializedPropertyAccessException.
        currentTimeTextView.setText(timeStr)
    }


    /**
     * The day argument is used as a list index into the chosen record's availabilities, so it must
     * fall within that list or the lookup throws IndexOutOfBoundsException.
     */
    fun bindDayViews(circleView: TextView?, hoursStart: TextView?, hoursEnd: TextView?,hoursTo: TextView?, day: Int,isCause: Boolean) {
        // Asserting all four views up front throws NullPointerException before any view is
        // changed, and lets the lines below use them as non-null.
        circleView!!; hoursStart!!; hoursEnd!!; hoursTo!!

        if(isCause){
            // The enabled flag and open time are logged at ERROR level through AppUtils before
            // being applied.
            AppUtils.appendAndLog(AppUtils.newBuilder("IsEnabledd:").append(cause!!.availabilities!![day].enabled).append(','), cause!!.availabilities!![day].openTime, Log.ERROR)
            // A disabled day still shows its stored times, but its start, "to" and end views are
            // disabled.
            circleView.isActivated = cause!!.availabilities!![day].enabled
            hoursStart.text = cause!!.availabilities!![day].openTime
            hoursEnd.text = cause!!.availabilities!![day].closeTime
            hoursStart.isEnabled = cause!!.availabilities!![day].enabled
            hoursEnd.isEnabled = cause!!.availabilities!![day].enabled
            hoursTo.isEnabled = cause!!.availabilities!![day].enabled

        }else{
            AppUtils.appendAndLog(AppUtils.newBuilder("IsEnabledd:").append(avatar!!.availabilities!![day].enabled).append(','), avatar!!.availabilities!![day].openTime, Log.ERROR)
            circleView.isActivated = avatar!!.availabilities[day].enabled
            hoursStart.text = avatar!!.availabilities[day].openTime
            hoursEnd.text = avatar!!.availabilities[day].closeTime
            hoursStart.isEnabled = avatar!!.availabilities[day].enabled
            hoursEnd.isEnabled = avatar!!.availabilities[day].enabled
            hoursTo.isEnabled = avatar!!.availabilities[day].enabled

        }
    }
    /**
     * The time argument is parsed as 12-hour English text. For example, "01:05 PM" gives
     * HOUR_OF_DAY 13 and minute 5, and the dialog opens at 1:05 PM.
     */
    fun showTimePicker(time: String) {

        var cal = Calendar.getInstance();

        try {
            val df = SimpleDateFormat("hh:mm a",Locale.ENGLISH); // the format of your date

            val date = df.parse(time);

            cal.setTime(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        // Passing false for 24-hour view gives the dialog an AM/PM picker, and passing this makes
        // onTimeSet receive the result.
        val dialog = TimePickerDialog(context, R.style.DatePickerDialogTheme, this, hour, minute, false)
        dialog.show()
    }

    companion object {
        /**
         * These are the type codes for RadioChangeListener: 0 marks the all-days button's listener
         * and 1 marks the custom button's listener.
         */
        private const val CAUSE_AVAILABILITY_VIEWHOLDER = 0
        private const val AVATAR_AVAILABILITY_VIEWHOLDER = 1
    }
}
