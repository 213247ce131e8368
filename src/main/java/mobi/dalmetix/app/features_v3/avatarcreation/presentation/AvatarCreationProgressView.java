/*
 * Shows a progress list of items of type K inside an AlertDialog built from an inflated layout.
 * The constructor inflates and binds the layout, sets the title, and hooks a vertical
 * LinearLayoutManager and an AvatarAdapter to the RecyclerView. It then creates the dialog without
 * showing it. The adapter reads the shared items list and asks the ProgressListener for each
 * item's image URL, label, icon and loading state, so changes to items appear only once the
 * adapter is notified. Taps on the two action buttons reach the listener through the ButterKnife
 * binding.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class AvatarCreationProgressView<K> {

    /**
     * Supplies all per-row content and receives both action-button taps; it is declared without a
     * type argument, so its methods accept any Object.
     */
    public final ProgressListener listener;
    public final AvatarAdapter adapter;
    public final AlertDialog dialog;
    @BindView(R.id.avatar_creation_progress_root_view)
    public View rootView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.progress_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.action_button_1)
    public TextView actionButton1;
    @BindView(R.id.action_button_2)
    public MaterialButton actionButton2;
    /**
     * The adapter reads this field on every call rather than holding a copy, so reassigning or
     * editing it takes effect at the next notify.
     */
    public List<K> items = new ArrayList<>();
    public final BaseActivity activity;
    public View contentView;

    public AvatarCreationProgressView(BaseActivity activity, String title, ProgressListener progressListener) {
        this.activity = activity;
        this.listener = progressListener;
        // Inflated with a null parent, so the layout's root gets no layout params from a parent
        // container.
        contentView = activity.getLayoutInflater().inflate(R.layout.avatar_creation_progress_view, null);
        // Binding must run before title and recyclerView are used on the next lines; until then
        // those fields are null.
        ButterKnife.bind(this, contentView);
        this.title.setText(title);
        adapter = new AvatarAdapter();
        this.recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // false tells RecyclerView that its own size may change with the adapter's contents.
        recyclerView.setHasFixedSize(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);
        // The dialog is only created here; showing it is left to callers through the public dialog
        // field.
        dialog = builder.create();
    }

    public class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against parent without attaching, so RecyclerView can add the row itself
            // while it keeps layout params suited to the list.
            View v = activity.getLayoutInflater().inflate(R.layout.avatar_creation_progress_item, parent, false);
            AvatarViewHolder holder = new AvatarViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            AvatarViewHolder holder = (AvatarViewHolder) viewHolder;

            // position must lie within items, so the list must match the count the adapter last
            // reported.
            K item = items.get(position);

            String url = listener.getImageUrl(item);

            // A null URL hides the image with GONE so it takes no space; otherwise Glide loads it
            // center-cropped and then circle-cropped into the row's image view.
            if (url != null) {
                holder.imageView.setVisibility(View.VISIBLE);

                RequestBuilder request = Glide.with(activity).asDrawable();
                request.load(url);
                ((ImageRequest) request).centerCrop().apply(RequestOptions.circleCropTransform()).into(holder.imageView);

            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            holder.messageView.setText(listener.getLabel(item));

            // getIconResource must return a valid drawable id, since getDrawable throws for an
            // unknown resource.
            holder.statusImage.setImageDrawable(activity.getResources().getDrawable(listener.getIconResource(item)));

            // The loading bar and status icon swap places, so exactly one of them is visible in
            // each row.
            if (listener.isLoading(item)) {
                holder.loadingBar.setVisibility(View.VISIBLE);
                holder.statusImage.setVisibility(View.GONE);
            } else {
                holder.loadingBar.setVisibility(View.GONE);
                holder.statusImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // An empty items list shows no rows.
            return items.size();
        }

        public class AvatarViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public TextView messageView;
            public final ImageView statusImage;
            public ProgressBar loadingBar;

            /**
             * The four views are found once here so that each rebind in onBindViewHolder reuses
             * them instead of searching again.
             */
            public AvatarViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image_view);
                messageView = itemView.findViewById(R.id.message_text_view);
                statusImage = itemView.findViewById(R.id.status_image);
                loadingBar = itemView.findViewById(R.id.loading);
            }
        }
    }

    /**
     * A nested interface is implicitly static, so this K is its own type parameter, separate from
     * the outer class's K.
     */
    public interface ProgressListener<K> {
        String getImageUrl(K item);

        CharSequence getLabel(K item);

        /**
         * Receives the first action button itself, so the listener can change that button's text
         * or state.
         */
        void onActionButton1Click(TextView view);

        void onActionButton2Click();

        boolean isLoading(K item);

        int getIconResource(K item);

    }

}
