/*
 * Binds AvatarSearchFragment's views by id and assigns them to its public fields, then sets click
 * handlers on the back button and the cross icon. Butterknife's findRequired calls raise an error
 * if a view is missing from the layout, and DebouncingOnClickListener drops rapid repeated clicks.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.avatar;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class AvatarSearchFragment_ViewBinding implements Unbinder {
  @UiThread
  public AvatarSearchFragment_ViewBinding(final AvatarSearchFragment target, View source) {
    View view;
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_available_recent_categories, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.avatarAutoComplete = Utils.findRequiredViewAsType(source, R.id.auto_complete_avatar_search_bar, "field 'avatarAutoComplete'", AutoCompleteTextView.class);
    // Back hides the keyboard first, so it does not stay open after the activity handles the back
    // press.
    view = Utils.findRequiredView(source, R.id.image_view_back_button, "method 'onBackButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyboard();
        target.getActivity().onBackPressed();
      }
    });
    // The presenter is read only when the cross is clicked, so it can be assigned after binding in
    // onCreateView.
    view = Utils.findRequiredView(source, R.id.avatar_search_bar_cross_image_view, "method 'onCrossClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.reset();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
