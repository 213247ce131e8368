/*
 * Shows a dialog that lists avatars in a RecyclerView, and implements the adapter's selection
 * callback itself. Dagger fills presenter, tracker and imageLoader in onCreate. onCreateView then
 * builds the adapter from the current avatars and selectedOption and hands the fragment to the
 * presenter as its AvatarsView. onStart picks a LiveData source from selectedOption and observes
 * it once. showAvatars and showUser refill the adapter. selectedOption therefore has to be set
 * before the dialog is shown.
 */
package mobi.dalmetix.app.features_v2.avatarselection.presenter;

import app.log.AppLog;
import android.util.Log;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.avatars.view.AvatarsView;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.media.service.MediaService;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.avatarselection.presenter.adapter.SelectAvatarAdapter;
import dagger.android.support.AndroidSupportInjection;

public class SelectAvatarDialogFragment extends DialogFragment implements AvatarsView, SelectAvatarAdapter.AvatarSelectionListener {

    public interface AvatarSelectionListener {
        void onAvatarSelected(Avatar avatar, String option);
    }

    public SelectAvatarDialogContract.Presenter presenter;
    public MediaService tracker;
    public MediaPlayerFactory imageLoader;
    public Context context;
    @BindView(R.id.recycler_view_avatars) public RecyclerView rvAvatars;
    public SelectAvatarAdapter adapter;
    public AvatarSelectionListener avatarSelectionListener;
    /**
     * The empty default matches neither join option in onStart, so no avatar source is observed
     * until a caller sets this.
     */
    public String selectedOption = "";
    public List<Avatar> avatars = new ArrayList<>();
    /**
     * This flag belongs to the fragment instance, so it stays true across stop and start cycles.
     * That keeps onStart from stacking another LiveData observer on each restart.
     */
    private boolean avatarsObserved;

    @Override
    public void showAvatars(List<? extends Avatar> avatars) {
        AppLog.log("EventDetails showAvatar " + selectedOption, Log.ERROR);
        // The list is kept as well as handed to the adapter, so a view recreated later builds its
        // new adapter from the last list rather than an empty one.
        this.avatars = (List<Avatar>) avatars;
        adapter.setAvatars((List<Avatar>) avatars);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(User user) {
        adapter.setUser(user);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored because onCreateView passes it to the adapter, and onAttach runs
        // before onCreateView.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_avatar_selection, container, false);
        ButterKnife.bind(this, view);
        adapter = new SelectAvatarAdapter(context,
                avatars, selectedOption, this.tracker, this.imageLoader, this);
        rvAvatars.hasFixedSize();
        rvAvatars.setAdapter(adapter);
        // showAvatars and showUser use adapter with no null check, so the adapter is built before
        // the presenter receives this view.
        presenter.attachView(this);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // presenter must be a SelectAvatarDialogPresenterImpl, or this cast throws
        // ClassCastException.
        SelectAvatarDialogPresenterImpl presenterImpl = (SelectAvatarDialogPresenterImpl) presenter;
        AppLog.log("Dialog pos" + selectedOption, Log.ERROR);
        // Load the avatars that match the selected join option
        if (!avatarsObserved && StringsKt.equals(selectedOption, "Join as Participant", true)) {
            // Participants get every avatar, business gets only business-type avatars; an observer
            // is registered only on the first start of this dialog.
            avatarsObserved = true;
            // Delivery is tied to the presenter's lifecycleOwner, not to this dialog.
            // StringsKt.equals with true ignores case, so "join as participant" also matches.
            presenterImpl.getDbAccessManager().observeAvatars().observe(presenterImpl.lifecycleOwner, new AvatarSelectionObserver<>(0, presenterImpl));
        } else if (!avatarsObserved && StringsKt.equals(selectedOption, "Join as Business", true)) {
            avatarsObserved = true;
            presenterImpl.getDbAccessManager().getAvatars(AvatarType.AVATAR_TYPE_BUSINESS).observe(presenterImpl.lifecycleOwner, new AvatarSelectionObserver<>(1, presenterImpl));
        }
        getDialog();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
