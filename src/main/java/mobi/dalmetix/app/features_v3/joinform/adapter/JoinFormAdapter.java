package mobi.dalmetix.app.features_v3.joinform.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.joinform.listeners.JoinFieldTextWatcher;
import app.ui.joinform.listeners.JoinFieldSpinnerListener;

import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.FormField;

/**
 * Shows each FormField as one row inflated from join_form_text_field. A field whose placeholder is
 * "string" gets a text box, and one whose placeholder is "radio" gets a spinner filled from its
 * options. The field's hint serves as its value: it fills the text box, picks the spinner item and
 * is what the error checks test. showValidationErrors is set from outside, and a following
 * notifyDataSetChanged rebinds every row so that its message appears.
 */
public class JoinFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the given list itself, not a copy; the activity's submit handler reads it directly,
     * so changes to its FormField objects show on the next bind.
     */
    public final List<FormField> fields;
    public final Context context;
    /**
     * False until something outside sets it, so a newly shown form has no error messages; nothing
     * here sets it back to false.
     */
    public boolean showValidationErrors=false;

    public JoinFormAdapter(Context context, List<FormField> fields) {
        this.context = context;
        this.fields = fields;
    }


    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int fieldIndex) {
        // Keeps this holder out of the recycled pool, so its views and listeners are not reused
        // for another field.
        holder.setIsRecyclable(false);
        if (holder instanceof JoinFieldViewHolder) {
            final JoinFieldViewHolder mHolder = (JoinFieldViewHolder) holder;
            final FormField field = fields.get(fieldIndex);

            // Numbering is one-based: the row at position 2 with fieldType "Email" reads "3.
            // Email".
            mHolder.fieldTitle.setText(mHolder.getAdapterPosition() + 1 + ". " + field.fieldType);
            mHolder.textWatcher = new JoinFieldTextWatcher(mHolder);

            if(field.required){
                mHolder.requiredSymbol.setVisibility(View.GONE);
            }else{
                mHolder.requiredSymbol.setVisibility(View.VISIBLE);
            }

            // placeholder must not be null, since equalsIgnoreCase is called on it; any value
            // other than "string" or "radio" leaves the row's visibility as it is.
            if (field.placeholder.equalsIgnoreCase("string")) {
                if (field.maxLength > 0) {
                    // A positive maxLength caps typed text at that many characters; zero or less
                    // adds no filter.
                    mHolder.textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter((int) field.maxLength)});
                }

                mHolder.valueField.setVisibility(View.VISIBLE);
                mHolder.fieldTitle.setVisibility(View.VISIBLE);
                mHolder.textField.setText(field.hint);
                mHolder.textField.setVisibility(View.VISIBLE);
                mHolder.autoCompleteTextView.setVisibility(View.GONE);

                mHolder.textField.setHint(field.defaultValue);
                mHolder.textField.removeTextChangedListener(mHolder.textWatcher);
                mHolder.textField.addTextChangedListener(mHolder.textWatcher);
            } else if (field.placeholder.equalsIgnoreCase("radio")) {
                mHolder.valueField.setVisibility(View.GONE);
                mHolder.textField.setVisibility(View.GONE);
                mHolder.autoCompleteTextView.setVisibility(View.VISIBLE);

                if (field.hint != null) {
                    field.hint = field.hint;
                }

                mHolder.autoCompleteTextView.setOnItemSelectedListener(new JoinFieldSpinnerListener(mHolder));
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.join_form_spinner_item, field.options);
                mHolder.autoCompleteTextView.setAdapter(adapter);
                if (field.hint != null) {
                    // getPosition returns -1 when the hint is not among the options, and the
                    // spinner then keeps its default selection.
                    int selectedIndex = adapter.getPosition(field.hint);
                    if (selectedIndex >= 0) {
                        mHolder.autoCompleteTextView.setSelection(selectedIndex);
                    }
                }
            }

            // Messages appear only once showValidationErrors is set; a value of only spaces counts
            // as empty because of trim, and the message names the field, for example "Please enter
            // Email".
            if(showValidationErrors && !field.required && (field.placeholder.equalsIgnoreCase("string") || field.placeholder.equalsIgnoreCase("radio"))  && (field.hint == null || field.hint.trim().isEmpty())){
                if(field.placeholder.equalsIgnoreCase("string"))
                    mHolder.errorTextView.setText("Please enter " + field.fieldType);
                else if(field.placeholder.equalsIgnoreCase("radio"))
                    mHolder.errorTextView.setText("Please select " + field.fieldType);

                mHolder.errorTextView.setVisibility(View.VISIBLE);
            }else if(showValidationErrors  && field.placeholder.equalsIgnoreCase("string") && (field.hint != null && !field.hint.trim().isEmpty()) && field.validationPattern !=null && field.validationPattern.equalsIgnoreCase("email") && !field.hint.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")){
                mHolder.errorTextView.setText("Please enter valid email address");
                mHolder.errorTextView.setVisibility(View.VISIBLE);
            }else{
                mHolder.errorTextView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is; passing false lets RecyclerView
        // attach the view itself while parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.join_form_text_field, parent, false);
        return new JoinFieldViewHolder(itemView);
    }

    public class JoinFieldViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.field_title)
        public TextView fieldTitle;

        @BindView(R.id.text_field)
        public TextInputEditText textField;

        @BindView(R.id.autocomplete_text_view)
        public Spinner autoCompleteTextView;

        @BindView(R.id.error_message)
        public TextView errorTextView;

        @BindView(R.id.required_symbol)
        public TextView requiredSymbol;

        @BindView(R.id.value_field)
        public RelativeLayout valueField;

        public TextWatcher textWatcher;
        /** The adapter holding this row, which the row's listeners read the fields from. */
        public final JoinFormAdapter adapter = JoinFormAdapter.this;

        public JoinFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }
}
