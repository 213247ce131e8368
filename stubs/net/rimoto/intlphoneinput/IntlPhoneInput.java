/*
 * Builds its spinner and number field in code instead of inflating the library's layout, so the
 * number field's id is the only view id shared with the library.
 */
package net.rimoto.intlphoneinput;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for net.rimoto.intlphoneinput.IntlPhoneInput (1.0.1, not served): a country chooser and a
 * number field; the number is parsed and validated with libphonenumber for the chosen country.
 */
public class IntlPhoneInput extends LinearLayout {
    /** Told when the keyboard's done key is pressed, with whether the number is valid. */
    public interface IntlPhoneInputListener {
        void done(android.view.View view, boolean isValid);
    }

    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<>(new TreeSet<>(PhoneNumberUtil.getInstance().getSupportedRegions()));
    private final Spinner countrySpinner;
    private final EditText numberInput;

    public IntlPhoneInput(Context context) {
        this(context, null);
    }

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countrySpinner = new Spinner(context);
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            // The library lists countries with flags and names; this stub labels each entry with
            // only its region code and dial code, for example US +1.
            labels.add(region + " +" + util.getCountryCodeForRegion(region));
        }
        countrySpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
        addView(countrySpinner);
        numberInput = new EditText(context);
        numberInput.setId(mobi.dalmetix.app.R.id.intl_phone_edit__phone); // the library's own id for its number field
        numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        numberInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addView(numberInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setRegion(defaultRegion(context));
    }

    private String defaultRegion(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony != null ? telephony.getNetworkCountryIso() : null;
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        region = region.toUpperCase(Locale.ROOT);
        return regions.contains(region) ? region : "US";
    }

    private void setRegion(String region) {
        int index = regions.indexOf(region);
        if (index >= 0) {
            countrySpinner.setSelection(index);
        }
    }

    private String selectedRegion() {
        int index = countrySpinner.getSelectedItemPosition();
        return index >= 0 && index < regions.size() ? regions.get(index) : "US";
    }

    /** The entered number, or null when it does not parse. */
    public Phonenumber.PhoneNumber getPhoneNumber() {
        try {
            return util.parse(numberInput.getText().toString(), selectedRegion());
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** The entered number in E.164 form, or null when it does not parse. */
    public String getNumber() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number == null ? null : util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Shows a number; one starting with + also selects its country. */
    public void setNumber(String number) {
        if (number == null) {
            numberInput.setText("");
            return;
        }
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, selectedRegion());
            String region = util.getRegionCodeForCountryCode(parsed.getCountryCode());
            if (region != null) {
                setRegion(region);
            }
            numberInput.setText(String.valueOf(parsed.getNationalNumber()));
        } catch (NumberParseException e) {
            numberInput.setText(number);
        }
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number != null && util.isValidNumber(number);
    }

    public void setOnKeyboardDone(IntlPhoneInputListener listener) {
        numberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.done(this, isValid());
            }
            return false;
        });
    }
}
