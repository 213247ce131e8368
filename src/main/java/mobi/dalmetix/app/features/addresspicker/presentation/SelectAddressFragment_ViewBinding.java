/*
 * Wires SelectAddressFragment's layout fields and two buttons: the search button sends the trimmed
 * query to the presenter's address search and hides the keyboard, and the cross button tells the
 * listener to close.
 */
package mobi.dalmetix.app.features.addresspicker.presentation;

import app.log.AppLog;
import android.util.Log;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressFragment_ViewBinding implements Unbinder {

  @UiThread
  public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'searchEditText'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.button_search, "field 'searchButton' and method 'onSearchClick'");
    // The search button is only looked up and cast, so a wrong view type fails here; it is not
    // stored on the fragment.
    ImageButton searchButton = Utils.castView(view, R.id.button_search, "field 'searchButton'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // Trimmed, so "  Main St " searches for "Main St"; an empty query is still sent.
        String query = target.searchEditText.getText().toString().trim();
        SelectAddressPresenterImpl presenter = (SelectAddressPresenterImpl) target.presenter;
        AppLog.log("Search click " + query, Log.ERROR);
        // Cancels the earlier search before starting this one, so only the latest query's results
        // reach the list.
        presenter.addressSearcher.unsubscribe();
        presenter.addressSearcher.loadForQuery(query, presenter.new SearchSubscriber());
        ((InputMethodManager) target.getActivity().getSystemService("input_method"))
            .hideSoftInputFromWindow(target.searchEditText.getWindowToken(), 0);
      }
    });
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_addresses, "field 'addressRecyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.image_view_bottom_sheet_cross, "method 'onCrossClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        SelectAddressFragment.SelectAddressListener listener = target.listener;
        if (listener != null) {
          listener.onClose();
        }
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners stay set.
   */
  public void unbind() {
  }
}
