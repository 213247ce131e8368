/*
 * Avatar search bar that shows recent and available categories as chips, offers typed suggestions,
 * and reports the chosen Category to the host activity. onAttach takes the activity as the
 * CategoryListener. onCreateView binds the views and gets the tags presenter and autocomplete
 * repository from the app component. onActivityCreated wires the adapters and listeners, attaches
 * this view to the presenter and submits the intent's initial query. Typing goes to the presenter,
 * which calls back through the TagsView methods to fill the query and chip lists.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.avatar;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import app.injection.component.AppComponent;
import app.location.search.AutocompleteAdapter;
import app.location.search.AutocompleteRepository;
import app.ui.tags.TagsContract;
import app.ui.tags.TagsView;
import app.ui.tags.item.ListItem;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.search.presentation.searchbar.adapter.SearchAdapter;

public class AvatarSearchFragment extends Fragment implements TagsView, SearchAdapter.OnCategoryClickListener, AutocompleteAdapter.SuggestionListener,
        TextView.OnEditorActionListener  {

    public AutocompleteRepository suggestionPresenter;
    public TagsContract presenter;

    @BindView(R.id.recycler_view_available_recent_categories) public RecyclerView categoriesRecyclerView;
    @BindView(R.id.auto_complete_avatar_search_bar) public AutoCompleteTextView avatarAutoComplete;

    public SearchAdapter searchAdapter;
    public AutocompleteAdapter autoCompleteAdapter;

    /**
     * Set in onAttach from the host activity. Every selection path ends here, so the activity must
     * implement CategoryListener or the cast in onAttach throws ClassCastException.
     */
    public CategoryListener callback;

    public AvatarSearchFragment() {
    }

    /**
     * {@link TagsView}
     */
    @Override
    public String getSelectedTagId() {
        // These values come straight from the launching intent's extras, and getStringExtra
        // returns null when an extra is absent.
        return getActivity().getIntent().getStringExtra("avatar_type");
    }

    @Override
    public String getSearchText() {
        return getActivity().getIntent().getStringExtra("event_id");
    }

    @Override
    public Tab getCurrentTab() {
        return (Tab)getActivity().getIntent().getSerializableExtra("tab");
    }

    @Override
    public void clearInput() {
        avatarAutoComplete.setText("");
    }

    /**
     * {@link SearchAdapter.OnCategoryClickListener}
     */
    @Override
    public void onCategoryClick(int position, Category category) {
        // The first chip gets the typed text prefixed: with "red" typed and a category named
        // "shoes", the name becomes "red shoes". This changes the name on the passed Category
        // object itself.
        if (position == 0) {
            category.name = avatarAutoComplete.getText() + " " + category.name;
        }
        hideKeyboard();
        callback.onCategorySelected(category);
    }

    /**
     * {@link AutocompleteAdapter.SuggestionListener}
     */
    @Override
    public void onSuggestionSelected(Category category) {
        hideKeyboard();
        callback.onCategorySelected(category);
    }

    @Override
    public void onSuggestionRemoved(Category category) {
        // A removed suggestion goes to the presenter together with the tab read from the intent.
        presenter.onCategorySelected(getCurrentTab(), category);
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. The raw typed text becomes a new Category
        // with just its name set, and true consumes the event; other actions return false so the
        // view's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            Category resultCategory = new Category();
            resultCategory.name = textView.getEditableText().toString();
            callback.onCategorySelected(resultCategory);
            return true;
        }
        return false;
    }

    /**
     * {@link TagsView}
     */
    @Override
    public void showQuery(String query) {
        // setText fires the TextWatcher added in onActivityCreated, so the presenter also receives
        // this text through onInputChanged. The selection then puts the cursor at the end, for
        // example index 5 for "shoes".
        avatarAutoComplete.setText(query);
        avatarAutoComplete.setSelection(query.length());
    }

    @Override
    public void showItems(List<ListItem> items) {
        // Each list replaces the adapter's previous one and triggers a full rebind; recent and
        // available items are kept apart in the adapter.
        searchAdapter.recentItems = items;
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGroupedItems(List<ListItem> items) {
        searchAdapter.availableItems = items;
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * {@link androidx.fragment.app.Fragment}
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before attachView below, because the presenter may call showItems
        // or showGroupedItems, which write into it.
        searchAdapter =  new SearchAdapter(getActivity(), getCurrentTab(), this);

        // Chips flow in horizontal rows with no gravity applied to any item, and scrolling is
        // enabled.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager
                .newBuilder(getActivity())
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.NO_GRAVITY;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build();
        categoriesRecyclerView.setLayoutManager(chipsLayoutManager);
        categoriesRecyclerView.setAdapter(searchAdapter);

        autoCompleteAdapter = new AutocompleteAdapter(getActivity(), getCurrentTab(),
                getActivity().getIntent().getStringExtra("event_id"), suggestionPresenter, this);
        autoCompleteAdapter.filter.location = new Location(0.0, 0.0);

        avatarAutoComplete.setAdapter(autoCompleteAdapter);
        // Suggestions are requested from the first typed character onward.
        avatarAutoComplete.setThreshold(1);
        avatarAutoComplete.setOnEditorActionListener(this);
        avatarAutoComplete.setHint(getActivity().getIntent().getStringExtra("search_hint"));

        avatarAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including programmatic setText calls, passes the full current text
                // to the presenter.
                presenter.onInputChanged(editable.toString());
            }
        });

        // Attaching before onSubmit gives the presenter a view to call back with the results of
        // the initial query.
        presenter.attachView(this);

        String query = getActivity().getIntent().getStringExtra("search_query");
        presenter.onSubmit(query);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (CategoryListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound here, before onActivityCreated reads them; the fragment lifecycle runs
        // onCreateView first.
        View root = inflater.inflate(R.layout.fragment_optimized_search_bar_avatar, container, false);
        ButterKnife.bind(this, root);

        AppComponent appComponent = (AppComponent)
                ((IamHereApplication) getActivity().getApplication()).appComponent;
        presenter = appComponent.tagsPresenterProvider.get();
        suggestionPresenter = appComponent.autocompleteRepositoryProvider.get();

        return root;
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The autocomplete field's window token identifies the window whose soft keyboard is
        // hidden.
        imm.hideSoftInputFromWindow(avatarAutoComplete.getWindowToken(), 0);
    }

    /**
     * Implemented by the host activity to receive the chosen Category from chip clicks, suggestion
     * picks and the search key.
     */
    public interface CategoryListener {
        void onCategorySelected(Category category);
    }
}
