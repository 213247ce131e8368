/*
 * Binding for LocationSearchFragment that looks up the required view with id
 * recycler_view_search_location in the root view and checks it is a RecyclerView; unbind has
 * nothing to release.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.location;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
  @UiThread
  public LocationSearchFragment_ViewBinding(LocationSearchFragment target, View source) {
    RecyclerView searchLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_location, "field 'searchLocationRecyclerView'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
