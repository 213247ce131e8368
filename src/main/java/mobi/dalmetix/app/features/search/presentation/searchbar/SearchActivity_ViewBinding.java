/*
 * Makes the search screen's back button hide the soft keyboard for a focused view and then close
 * the activity.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.image_view_back_button, "method 'onBackButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                Activity activity = target;
                // Hide the soft keyboard before closing the screen
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // getCurrentFocus returns null when no view has focus, and its window token is
                // needed, so the hide step is skipped in that case.
                if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                activity.finish();
            }
        });
    }

    /**
     * There is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
