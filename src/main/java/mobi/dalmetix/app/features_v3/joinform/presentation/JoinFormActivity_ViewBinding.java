/*
 * Binds the join form screen's list and its two buttons. The back button finishes the activity
 * without setting a result. The request button turns on the adapter's showValidationErrors and
 * then scans adapter.fields. On a hit it calls notifyDataSetChanged so every row rebinds with its
 * message, and the screen stays open. Otherwise it returns RESULT_OK with the community as an
 * extra and finishes.
 */
package mobi.dalmetix.app.features_v3.joinform.presentation;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import java.util.Iterator;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.FormField;
import mobi.dalmetix.app.features_v3.joinform.adapter.JoinFormAdapter;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ViewBinding for {@link JoinFormActivity}.
 */

public final class JoinFormActivity_ViewBinding implements Unbinder {
    private JoinFormActivity target;

    /**
     * Creates new instance.
     *
     * @param view The Activity instance.
     */
    @UiThread
    public JoinFormActivity_ViewBinding(final JoinFormActivity view, View source) {
        this.target = view;
        view.formRecyclerView=Utils.findRequiredViewAsType(source,R.id.form_list_view,"field 'formRecyclerView'",RecyclerView.class);
        View closeBtn=Utils.findRequiredView(source,R.id.image_view_back_button,
                "field 'closeButton' and method 'onCloseButtonClick'");
        // castView fails unless the found view is an ImageView.
        ImageView closeButton=Utils.castView(closeBtn,R.id.image_view_back_button,
                "field 'closeButton'",ImageView.class);
        closeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                view.finish();
            }
        });
        View submitBtn=Utils.findRequiredView(source,R.id.request_button,
                "field 'requestButton' and method 'onRequestButtonClick'");
        Button requestButton=Utils.castView(submitBtn,R.id.request_button,
                "field 'requestButton'",Button.class);
        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // view.adapter must be set before the first tap, or this line throws.
                JoinFormAdapter adapter = view.adapter;
                boolean formValid = true;
                // The flag is set before the scan and never reset, so every later bind of any row
                // keeps running the error checks.
                adapter.showValidationErrors = true;
                List<FormField> fields = adapter.fields;
                if (fields != null) {
                    // Stops at the first unanswered field that is not marked as required
                    boolean hasError = false;
                    Iterator<FormField> iterator = fields.iterator();
                    while (iterator.hasNext()) {
                        FormField field = iterator.next();
                        // A field whose placeholder is neither "string" nor "radio" is never
                        // flagged by this loop.
                        if (field.placeholder.equalsIgnoreCase("string")
                                && (field.hint == null || field.hint.isEmpty()) && !field.required) {
                            Log.d("DEVTAG", field.fieldType + " - value: " + field.hint);
                            hasError = true;
                            break;
                        }
                        if (field.placeholder.equalsIgnoreCase("radio")
                                && (field.hint == null || field.hint.isEmpty()) && !field.required) {
                            Log.d("DEVTAG", field.fieldType + " - value: " + field.hint);
                            hasError = true;
                            break;
                        }
                    }
                    if (hasError) {
                        // The adapter shows messages only while binding, so a full rebind is what
                        // makes them visible.
                        adapter.notifyDataSetChanged();
                        formValid = false;
                    }
                }
                // A null fields list skips the scan entirely, which leaves formValid true and
                // submits the form.
                if (formValid) {
                    Intent intent = new Intent();
                    intent.putExtra("community", view.community);
                    // The result is set before finish so the calling screen receives RESULT_OK and
                    // the community extra.
                    view.setResult(Activity.RESULT_OK, intent);
                    view.finish();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the list view is cleared; a second unbind throws from the guard above.
        target.formRecyclerView = null;
        target = null;
    }
}
