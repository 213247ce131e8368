/*
 * Wires a SearchDialog to its inflated layout. Each widget field of the target is looked up by id
 * under source and stored. The close, back and done buttons get click listeners that all dismiss
 * the target's dialog. Every lookup is required, so a layout lacking any of these ids fails inside
 * the constructor rather than leaving a null field. Binding runs on the UI thread, after the
 * layout holding these ids has been inflated into source.
 */
package mobi.dalmetix.app.features_v3.utils.searchdialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.chip.ChipGroup;

import mobi.dalmetix.app.R;

public class SearchDialog_ViewBinding implements Unbinder {

	@UiThread
	public SearchDialog_ViewBinding(final SearchDialog target, View source) {
		// Each required lookup throws, with the quoted description in its message, if the id is
		// absent or the view is not of the given class.
		target.searchDialogTitle = Utils.findRequiredViewAsType(source, R.id.search_dialog_title, "field 'searchDialogTitle'", TextView.class);
		target.searchField = Utils.findRequiredViewAsType(source, R.id.search_dialog_search_field, "field 'searchField'", AutoCompleteTextView.class);
		target.selectedItemsChipGroup = Utils.findRequiredViewAsType(source, R.id.selected_items_chip_group, "field 'selectedItemsChipGroup'", ChipGroup.class);
		target.searchSuggestionsAutoCompleteList = Utils.findRequiredViewAsType(source, R.id.search_suggestions_autocomplete_list, "field 'searchSuggestionsAutoCompleteList'", RecyclerView.class);
		target.searchSuggestionsList = Utils.findRequiredViewAsType(source, R.id.search_suggestion_list, "field 'searchSuggestionsList'", RecyclerView.class);
		target.chipGroupContainer = Utils.findRequiredViewAsType(source, R.id.chip_group_container, "field 'chipGroupContainer'", HorizontalScrollView.class);
		target.filterListSearchView = Utils.findRequiredViewAsType(source, R.id.filter_list_search_view, "field 'filterListSearchView'", SearchView.class);
		View view;
		// The view is fetched once and kept in view so the same object is both cast into the field
		// and given the listener.
		view = Utils.findRequiredView(source, R.id.image_view_cross, "field 'closeButton' and method 'onCloseButtonClick'");
		target.closeButton = Utils.castView(view, R.id.image_view_cross, "field 'closeButton'", ImageView.class);
		// The debouncing listener drops further clicks on any such listener until the main thread
		// re-enables it, so a fast double tap dismisses only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// target.dialog is not set by this binding, so it must be assigned before the
				// first click or this call hits a null pointer.
				target.dialog.dismiss();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_back, "field 'backButton' and method 'onBackButtonClick'");
		target.backButton = Utils.castView(view, R.id.button_back, "field 'backButton'", ImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.dialog.dismiss();
			}
		});
		Utils.findRequiredView(source, R.id.divider, "field 'divider'");
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleLayout'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.fab_done, "field 'fabDone' and method 'onDoneButtonClick'");
		target.fabDone = Utils.castView(view, R.id.fab_done, "field 'fabDone'", FloatingActionButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.dialog.dismiss();
			}
		});
		target.noSuggestionsContainer = Utils.findRequiredViewAsType(source, R.id.no_suggestions_container, "field 'noSuggestionsContainer'", RelativeLayout.class);
		target.loader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loader'", ProgressBar.class);
	}

	public void unbind() {
	}
}
