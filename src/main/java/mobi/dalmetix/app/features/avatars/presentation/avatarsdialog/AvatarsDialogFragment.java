/*
 * Shows a dialog listing avatars to pick from and announces each pick to the rest of the app with
 * a local broadcast. onCreateView pulls the presenter, media service and image loader factory from
 * the application's AppComponent. It then builds the selection adapter with the preselected avatar
 * id from the arguments, and only after that attaches itself to the presenter, which pushes avatar
 * lists back through showAvatars. A pick is paired with peer details read from the fragment
 * arguments, so the fragment must be created with an arguments bundle holding those keys.
 */
package mobi.dalmetix.app.features.avatars.presentation.avatarsdialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.media.service.MediaService;
import app.injection.component.AppComponent;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.avatars.ui.AvatarsView;
import app.avatars.ui.selection.AvatarSelectionAdapter;
import app.log.Logger;

import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Avatar;

/**
 * The fragment is both the AvatarsView the presenter drives and the listener the adapter calls
 * when a row is picked.
 */
public class AvatarsDialogFragment extends DialogFragment implements AvatarsView, AvatarSelectionAdapter.AvatarSelectionListener {

    public AvatarsDialogPresenter presenter;

    public MediaService navigator;

    public AvatarSelectionAdapter avatarsAdapter;

    public MediaPlayerFactory imageLoader;

    @BindView(R.id.recycler_view_avatars)
    public RecyclerView recyclerViewAvatars;

    @Override
    public void onAvatarSelected(Avatar avatar) {
        // Sends the pick as ACTION_CHAT_AVATAR_CHANGE. The my_* extras come from the chosen avatar
        // and the peer_* extras are copied from the arguments, so any receiver registered with
        // LocalBroadcastManager for that action gets both sets.
        Intent intent = new Intent("ACTION_CHAT_AVATAR_CHANGE");
        intent.putExtra("my_user_id", avatar.firstName); // firstName - user_id
        intent.putExtra("my_avatar_id", avatar.avatarId);
        intent.putExtra("my_avatar_name", avatar.nickname);
        intent.putExtra("my_category", avatar.gender);

        // A missing argument key gives a null extra, and a missing arguments bundle throws.
        intent.putExtra("peer_user_id", getArguments().getString("user_id"));
        intent.putExtra("peer_avatar_id", getArguments().getString("avatar_id"));
        intent.putExtra("peer_avatar_name", getArguments().getString("avatar_name"));
        intent.putExtra("peer_category", getArguments().getString("category"));

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void showAvatars(List<Avatar> avatars) {
        Logger.log("Avatars Size " + avatars.size(), Log.ERROR);
        // Replaces the adapter's list and redraws every row; an empty list leaves the grid empty.
        avatarsAdapter.avatars = avatars;
        avatarsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_avatar_selection, container, false);

        // Binding must run before setAdapter below, since it is what fills recyclerViewAvatars.
        ButterKnife.bind(this, rootView);

        AppComponent component = (AppComponent) ((IamHereApplication) getActivity().getApplication()).component;

        presenter = component.avatarsDialogPresenter.get();

        navigator = component.getMediaService();

        imageLoader = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(component.imageLoaderModule);

        // This is null when the key is absent, and then the adapter is given no selected id.
        String avatarId = getArguments().getString("selected_avatar_id");
        avatarsAdapter = new AvatarSelectionAdapter(getActivity(), this, navigator, imageLoader, this);
        avatarsAdapter.selectedAvatarId = avatarId;
        recyclerViewAvatars.setAdapter(avatarsAdapter);

        // Attached last so that any list delivered right away finds avatarsAdapter already set.
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown embedded rather than as a dialog, and
        // then no size is applied.
        if (dialog != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.event_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.event_dialog_height);
            // The window gets fixed pixel sizes from the event_dialog dimensions; this is done in
            // onStart because the dialog's window exists by then.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested while the dialog has no content yet, because window features cannot be added
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    public void dismissView() {
        super.dismiss();
    }

}
