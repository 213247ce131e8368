/*
 * Serves as the filterable adapter for a category autocomplete field. Its CategoryFilter is built
 * with this adapter as listener and delivers matches to publishResults, which swaps in the new
 * list. The dropdown then shows a single row whose RecyclerView, driven by an inner
 * AvatarCategoryAdapter, lists every match. A selection travels from that inner adapter's row
 * click to the CategorySelectedListener passed in here.
 */
package mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete;

import android.util.Log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.search.category.CategoryFilter;
import app.search.category.CategorySelector;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;

public class AvatarCategoryAutoCompleteAdapter extends BaseAdapter implements Filterable, CategoryFilter.FilterListener, AvatarCategoryAdapter.CategoryAdapterListener {

    public interface CategorySelectedListener {
        void onCategorySelected(Category category);
    }

    public CategoryFilter filter;
    public AvatarCategoryAdapter categoryAdapter;
    public List<Category> categories = new ArrayList<>();
    public final LayoutInflater inflater;
    public final CategorySelectedListener listener;

    public AvatarCategoryAutoCompleteAdapter(@NonNull Context context, @NonNull CategorySelector categorySelector,
                                             @NonNull CategorySelectedListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.filter = new CategoryFilter(context, categorySelector, this);
        categoryAdapter = new AvatarCategoryAdapter(context, this);
    }

    @Override
    public void publishResults(CharSequence constraint, List<Category> results) {
        // A null result list keeps the previous matches and marks the data invalid; any list, even
        // an empty one, replaces them and triggers a redraw.
        if (results != null) {
            AppUtils.appendSizeAndLog(results, AppUtils.newBuilder("Publish "), Log.ERROR);
            categories = results;
            notifyDataSetChanged();
        } else notifyDataSetInvalidated();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem( int i) {
        // Every position yields the whole match list, since the dropdown has only one row.
        return categories;
    }

    @Override
    public long getItemId( int i) {
        return i;
    }

    @Override
    public int getCount() {
        // Exactly one row is reported, even with no matches; that row hosts the RecyclerView of
        // categories.
        return 1;
    }

    @Override
    public View getView( int i,  View v, ViewGroup viewGroup) {
        ViewHolder holder;
        View view = v;
        if (view == null) {
            view = inflater.inflate(R.layout.item_avatar_category_view, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The inner adapter gets the current list on each getView call, so a reused row still
        // shows the latest filter results.
        categoryAdapter.categories = categories;
        categoryAdapter.notifyDataSetChanged();

        holder.categoryRecyclerView.setAdapter(categoryAdapter);

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.recycler_view_avatar_categories)
        public RecyclerView categoryRecyclerView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
