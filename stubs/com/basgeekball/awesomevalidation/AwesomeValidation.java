package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for com.basgeekball.awesomevalidation.AwesomeValidation (4.3, not served): regex rules on
 * text fields (an EditText or a TextInputLayout) that validate() checks, showing each rule's error on
 * its field.
 */
public class AwesomeValidation {
    /**
     * The style is kept but never read, so every rule shows its error through setError on its
     * field; the library's COLORATION and UNDERLABEL styles show errors by colouring the field or
     * by a label under it instead.
     */
    private final ValidationStyle style;
    private final List<Rule> rules = new ArrayList<>();

    private static final class Rule {
        final View view;
        final Pattern pattern;
        final String error;

        Rule(View view, Pattern pattern, String error) {
            this.view = view;
            this.pattern = pattern;
            this.error = error;
        }
    }

    public AwesomeValidation(ValidationStyle style) {
        this.style = style;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        rules.add(new Rule(activity.findViewById(viewId), Pattern.compile(regex), activity.getString(errMsgId)));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            boolean ok = rule.pattern.matcher(text(rule.view)).matches();
            setError(rule.view, ok ? null : rule.error);
            valid &= ok;
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) {
            setError(rule.view, null);
        }
    }

    private static String text(View view) {
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
            return ((TextInputLayout) view).getEditText().getText().toString();
        }
        return view instanceof EditText ? ((EditText) view).getText().toString() : "";
    }

    private static void setError(View view, String error) {
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setError(error);
        } else if (view instanceof EditText) {
            ((EditText) view).setError(error);
        }
    }
}
