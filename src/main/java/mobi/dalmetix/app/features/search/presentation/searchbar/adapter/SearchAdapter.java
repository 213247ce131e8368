/*
 * Shows two fixed section headers as one flat list, with recently searched items between them and
 * available items after the second. getItemViewType maps each position to a header (0), a category
 * row (1) or a letter sub-heading (2). onCreateViewHolder inflates the matching row and
 * onBindViewHolder fills it using the same position arithmetic. Every count and index comes from
 * the sizes of recentItems and availableItems. Tapping a category row reports it to the listener
 * with a flag that tells recent items from available ones.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.tags.item.CategoryItem;
import app.ui.tags.item.HeaderItem;
import app.ui.tags.item.ListItem;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Tab;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, Category category);
    }

    public final Context context;
    public List<ListItem> recentItems = new ArrayList<>();
    public List<ListItem> availableItems = new ArrayList<>();
    public final Tab tab;
    public final OnCategoryClickListener listener;
    public final LayoutInflater inflater;
    /**
     * Row icon tints, chosen by adapter position modulo the six entries, so a row's colour follows
     * where it sits, not which category it shows.
     */
    public static final String[] colors = new String[]{"#E74C3C", "#F1C40F", "#2ECC71", "#26C9FF", "#9B59B6", "#34495E"};

    public SearchAdapter(@NonNull Context context, @NonNull Tab tab, @NonNull OnCategoryClickListener listener) {
        this.context = context;
        this.tab = tab;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two headers. For example, 2 recent and 3 available items give 7 rows:
        // header at 0, recent at 1-2, header at 3, and available[0..2] at 4-6.
        return availableItems.size() + 2 + recentItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == recentItems.size() + 1) {
            return 0;
        } else if (position >= recentItems.size() + 2 && availableItems.get(position - recentItems.size() - 2) instanceof HeaderItem) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Position 0 is the recently searched header; the only other type-0 row is the
                // available header.
                if (position == 0) {
                    headerViewHolder.searchHeaderTextView.setText(context.getString(R.string.search_avatar_avatar_recently_searched_title));
                } else {
                    String category = "";
                    // The four avatar tabs map to titles; any other tab leaves it empty.
                    switch (tab) {
                        case PEOPLE:
                            category = context.getString(R.string.avatar_category_title);
                            break;
                        case EVENT:
                            category = context.getString(R.string.event_category_title);
                            break;
                        case BUSINESS:
                            category = context.getString(R.string.business_category_title);
                            break;
                        case CAUSE:
                            category = context.getString(R.string.cause_category_title);
                            break;
                    }
                    // The tab title becomes the format argument of the available header's text.
                    headerViewHolder.searchHeaderTextView.setText(context.getString(R.string.search_avatar_avatar_available_title, category));
                }
                break;

            case 1:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                ListItem item;
                int recentFlag = 0;
                // Uses the same split as getItemViewType: positions 1 to recentItems.size() are
                // recent rows, so recentItems is indexed at position - 1.
                if (position < recentItems.size() + 1) {
                    recentFlag = 1;
                    item = recentItems.get(position - 1);
                } else {
                    item = availableItems.get(position - recentItems.size() - 2);
                }
                // Each bind sets the background again and tints it; for example, position 7 takes
                // colors[1].
                categoryViewHolder.categoryImageView.setBackgroundResource(R.drawable.create_avatar_availability_day_background_selected);
                Drawable mDrawable = categoryViewHolder.categoryImageView.getBackground();
                mDrawable.setColorFilter(Color.parseColor(colors[position % colors.length]), PorterDuff.Mode.SRC_IN);
                // Category rows in both lists must hold a CategoryItem, or this cast fails.
                categoryViewHolder.searchCategoryTextView.setText(((CategoryItem) item).category.name);
                int finalRecentFlag = recentFlag;
                ListItem finalItem = item;
                // The listener is set on every bind, so a recycled row reports the item it shows
                // now; the final copies are needed because a lambda can only capture effectively
                // final locals.
                categoryViewHolder.itemView.setOnClickListener(v -> categoryViewHolder.onItemClick(finalRecentFlag, finalItem, v));
                break;

            case 2:
                SubHeadingViewHolder subHeadingViewHolder = (SubHeadingViewHolder) holder;
                ListItem headerItem = availableItems.get(position - recentItems.size() - 2);
                subHeadingViewHolder.subHeadingTextView.setText(((HeaderItem) headerItem).letter);
                // The first row after the available header hides its divider; both branches set
                // visibility because holders are reused.
                if (position == recentItems.size() + 2) {
                    subHeadingViewHolder.subHeadingLineView.setVisibility(View.GONE);
                } else {
                    subHeadingViewHolder.subHeadingLineView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0, 1 or 2, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.layout_avatar_search_header_row, parent, false));
                break;

            case 1:
                viewHolder = new CategoryViewHolder(inflater.inflate(R.layout.layout_avatar_search_category_row, parent, false));
                break;

            case 2:
                viewHolder = new SubHeadingViewHolder(inflater.inflate(R.layout.layout_avatar_search_sub_heading_row, parent, false));
                break;
        }
        return viewHolder;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_search_header)
        public TextView searchHeaderTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A non-static inner class, so onItemClick can reach the adapter's listener.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_search_category)
        public TextView searchCategoryTextView;
        @BindView(R.id.image_view_category)
        public ImageView categoryImageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // recentFlag is 1 for recently searched items and 0 otherwise
        public void onItemClick(int recentFlag, ListItem item, View v) {
            // The listener's int parameter receives this flag, not the row's position.
            listener.onCategoryClick(recentFlag, ((CategoryItem) item).category);
        }
    }

    /**
     * onBindViewHolder shows or hides the line view depending on the row's position.
     */
    public class SubHeadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_sub_heading)
        public TextView subHeadingTextView;
        @BindView(R.id.view_sub_heading_line)
        public View subHeadingLineView;

        public SubHeadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
