/*
 * Binds Avatar rows into a RecyclerView, each showing the nickname, the gender as a details line,
 * a check icon for the avatar whose id equals selectedAvatarId, and a picture. On each bind the
 * holder drops its previous media LiveData and observes a new one from MediaService, scoped to
 * lifecycleOwner; when media arrive, the first item is drawn as a thumbnail. Each holder is its
 * own click listener: the clicked Avatar is read back from the row's tag and handed to the dialog
 * presenter's view, which is then dismissed. avatars and selectedAvatarId are public fields read
 * directly on every bind, and the adapter itself never calls any notify method.
 */
package app.avatars.ui.selection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.avatars.ui.AvatarsView;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;
import app.media.service.MediaService;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogFragment;
import mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenterImpl;

public class AvatarSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // resources
    public final Context context;
    public final LayoutInflater inflater;
    public final MediaService imageLoader;
    public final MediaPlayerFactory mediaLoaders;
    public final AvatarSelectionListener listener;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Starts empty; getItemCount and onBindViewHolder both read this field, so positions always
     * index into whichever list is currently assigned.
     */
    public List<Avatar> avatars;
    /**
     * Compared with each row's avatarId; null or empty means no row shows the check icon.
     */
    public String selectedAvatarId;

    public AvatarSelectionAdapter(
            @NonNull Context context,
            @NonNull LifecycleOwner owner,
            @NonNull MediaService imageLoader,
            @NonNull MediaPlayerFactory mediaLoaders,
            @NonNull AvatarSelectionListener listener) {
        this.avatars = new ArrayList<>();
        this.context = context;
        this.lifecycleOwner = owner;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.mediaLoaders = mediaLoaders;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;

        // update data
        Avatar avatar = avatars.get(position);
        // Recycled views are reset to the default picture first, so a previous row's image doesn't
        // linger while this row's media load.
        avatarHolder.picture.setImageResource(R.drawable.default_contact);
        // The observer is tied to lifecycleOwner, so updates stop once that owner is destroyed.
        // The holder's previous observer is removed so only the current row's media is shown.
        if (avatarHolder.mediaData != null) {
            avatarHolder.mediaData.removeObserver(avatarHolder.mediaObserver);
        }
        // The LiveData is kept on the holder so the next bind of this holder can detach the
        // observer added below.
        avatarHolder.mediaData = imageLoader.observeMediaListByKey(avatar.firstName, avatar.avatarId, 0);
        avatarHolder.mediaData.observe(lifecycleOwner, avatarHolder.mediaObserver);
        avatarHolder.nameText.setText(avatar.nickname);
        avatarHolder.detailsText.setText(avatar.gender);

        // Assumes gender is non-null; an empty gender hides the details line entirely instead of
        // leaving a blank text view.
        if (avatar.gender.isEmpty()) {
            avatarHolder.detailsText.setVisibility(View.GONE);
        } else {
            avatarHolder.detailsText.setVisibility(View.VISIBLE);
        }

        // The separator is the inverse of the details line: it is visible exactly when gender is
        // empty and the details text is gone.
        if (!TextUtils.isEmpty(avatar.gender)) {
            avatarHolder.separator.setVisibility(View.GONE);
        } else {
            avatarHolder.separator.setVisibility(View.VISIBLE);
        }
        // Example: with selectedAvatarId "a1", only the row whose avatarId is "a1" shows the icon;
        // INVISIBLE rather than GONE keeps the icon's space, so rows stay the same width.
        if (!TextUtils.isEmpty(selectedAvatarId) && avatar.avatarId.equals(selectedAvatarId)) {
            avatarHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            avatarHolder.selectIcon.setVisibility(View.INVISIBLE);
        }

        // event handler
        avatarHolder.itemView.setTag(avatar);
        // onClick reads the Avatar back from the tag set just above, so a recycled row always
        // reports the avatar it was last bound to.
        avatarHolder.itemView.setOnClickListener(avatarHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is not consulted; attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new AvatarViewHolder(inflater.inflate(R.layout.item_avatar_selection, parent, false));
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, MediaService.MediaListCallback {

        public ImageView picture;
        public TextView nameText;
        public TextView detailsText;
        public ImageView selectIcon;
        public View separator;
        /**
         * The LiveData this holder currently observes; null until the first bind.
         */
        private LiveData<List<Media>> mediaData;
        /**
         * A single observer instance per holder, so removeObserver in onBindViewHolder matches the
         * exact object passed to observe.
         */
        private final Observer<List<Media>> mediaObserver = this::loadMedia;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.image_view_avatar_pic);
            nameText = itemView.findViewById(R.id.text_view_name);
            detailsText = itemView.findViewById(R.id.text_view_details);
            selectIcon = itemView.findViewById(R.id.image_view_select);
            separator = itemView.findViewById(R.id.view_separator);
        }

        /**
         * A null or empty list keeps the default picture; otherwise only the first media item is
         * used, and createPlayer must return an ImageMediaPlayer for the cast to hold.
         */
        public void loadMedia(List<Media> medias) {
            if (medias != null && medias.size() > 0) {
                ImageMediaPlayer player = (ImageMediaPlayer) mediaLoaders.createPlayer(medias.get(0));
                player.loadThumbnail(context, picture, R.drawable.default_media);
            }
        }

        @Override
        public void onClick(View view) {
            // The tag was set in onBindViewHolder, so it is the Avatar last bound to this row.
            Avatar avatar = (Avatar) view.getTag();
            // the listener is the dialog fragment; its presenter's view receives the selection and closes
            BasePresenter presenter = (AvatarsDialogPresenterImpl) ((AvatarsDialogFragment) listener).presenter;
            ((AvatarsView) presenter.view).onAvatarSelected(avatar);
            ((AvatarsView) presenter.view).dismiss();
        }

        @Override
        public void onMediaList(String mid, List<Media> medias, int id) {
            if (medias != null && medias.size() > 0) {
                ImageMediaPlayer player = (ImageMediaPlayer) (OpenableMediaPlayer) mediaLoaders.createPlayer(medias.get(0));
                player.loadAttachment(context, picture, R.drawable.default_contact);
            }
        }
    }

    /**
     * Has no methods; onClick casts the listener to AvatarsDialogFragment, so any listener passed
     * in must be that fragment.
     */
    public interface AvatarSelectionListener {
    }
}
