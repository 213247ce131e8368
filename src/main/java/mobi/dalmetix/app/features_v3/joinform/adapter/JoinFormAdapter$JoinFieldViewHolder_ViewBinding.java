/*
 * Fills the six view fields of a JoinFieldViewHolder from its row view and clears them again. The
 * constructor looks up each id inside source, checks the view's class and assigns it. unbind nulls
 * every field and drops the holder.
 */
package mobi.dalmetix.app.features_v3.joinform.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

/**
 * JoinFieldViewHolder class binding from ButterKnife.
 */
public class JoinFormAdapter$JoinFieldViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the views; it is null after unbind.
     */
    private JoinFormAdapter.JoinFieldViewHolder target;

    /**
     * Creates new instance.
     */
    @UiThread
    public JoinFormAdapter$JoinFieldViewHolder_ViewBinding(JoinFormAdapter
                                                                   .JoinFieldViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class, so a row
        // layout lacking any of these views fails when the holder is created.
        target.fieldTitle = Utils.findRequiredViewAsType(source, R.id.field_title, "field 'fieldTitle'",
                TextView.class);
        target.textField = Utils.findRequiredViewAsType(source, R.id.text_field, "field 'textField'",
                TextInputEditText.class);
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autocomplete_text_view,
                "field 'autoCompleteTextView'", Spinner.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorTextView'",
                TextView.class);
        target.requiredSymbol = Utils.findRequiredViewAsType(source, R.id.required_symbol, "field 'requiredSymbol'",
                TextView.class);
        target.valueField = Utils.findRequiredViewAsType(source, R.id.value_field, "field 'valueField'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.fieldTitle = null;
        target.textField = null;
        target.autoCompleteTextView = null;
        target.errorTextView = null;
        target.requiredSymbol = null;
        target.valueField = null;
        // Dropping the holder reference makes a second unbind hit the guard above and throw.
        target = null;
    }
}
