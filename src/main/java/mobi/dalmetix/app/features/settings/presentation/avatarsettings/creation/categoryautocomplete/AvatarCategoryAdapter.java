/*
 * Backs a RecyclerView of category suggestions, where each row shows the category's name beside an
 * image whose background is tinted from a fixed six-color palette. The owning
 * AvatarCategoryAutoCompleteAdapter replaces the categories list and notifies this adapter.
 * Binding stores each Category as its row's tag, and a row tap reads that tag back and hands it to
 * the owner's CategorySelectedListener.
 */
package mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete;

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

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;

public class AvatarCategoryAdapter extends RecyclerView.Adapter {

    // Implemented by AvatarCategoryAutoCompleteAdapter, which forwards clicks to its own listener
    public interface CategoryAdapterListener {
    }

    /**
     * Colors cycle by row position: position 7 uses index 7 % 6 = 1, the second color.
     */
    public static final String[] categoryColors = {"#E74C3C", "#F1C40F", "#2ECC71", "#26C9FF", "#9B59B6", "#34495E"};
    public final CategoryAdapterListener listener;
    /**
     * The owner replaces this list as a whole rather than editing it here, and must notify the
     * adapter after swapping it.
     */
    public List<Category> categories = new ArrayList<>();
    public final LayoutInflater inflater;

    public AvatarCategoryAdapter(@NonNull Context context, @NonNull CategoryAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public class AvatarCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view_category)
        public ImageView categoryImageView;

        @BindView(R.id.text_view_category)
        public TextView categoryTextView;

        public AvatarCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click listener is set on itemView, so v is the row whose tag onBindViewHolder
            // set to its Category.
            Category category = (Category) v.getTag();
            if (listener != null) {
                // The listener must be an AvatarCategoryAutoCompleteAdapter or this cast throws
                // ClassCastException; a null selection listener drops the click.
                AvatarCategoryAutoCompleteAdapter.CategorySelectedListener selectedListener =
                        ((AvatarCategoryAutoCompleteAdapter) listener).listener;
                if (selectedListener != null)
                    selectedListener.onCategorySelected(category);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View view = inflater.inflate(R.layout.layout_avatar_category_suggestion, parent, false);
        return new AvatarCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position) {
        AvatarCategoryViewHolder categoryViewHolder = (AvatarCategoryViewHolder) holder;
        Category category = categories.get(position);
        // The background is reset on every bind so a recycled row takes its color from its new
        // position; SRC_IN then keeps the drawable's shape and replaces its color.
        categoryViewHolder.categoryImageView.setBackgroundResource(R.drawable.create_avatar_availability_day_background_selected);
        Drawable background = categoryViewHolder.categoryImageView.getBackground();
        background.setColorFilter(Color.parseColor(categoryColors[position % categoryColors.length]), PorterDuff.Mode.SRC_IN);
        categoryViewHolder.categoryTextView.setText(category.name);
        categoryViewHolder.itemView.setTag(category);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
