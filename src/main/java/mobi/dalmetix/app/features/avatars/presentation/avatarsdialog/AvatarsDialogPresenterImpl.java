/*
 * Feeds the avatar dialog: on attach it observes the avatar list from its AvatarsLoadTask's data
 * source and hands each delivered list to the view's showAvatars.
 */
package mobi.dalmetix.app.features.avatars.presentation.avatarsdialog;

import android.util.Log;

import androidx.annotation.NonNull;

import app.avatars.domain.AvatarsLoadTask;
import app.avatars.ui.AvatarsView;
import app.log.Logger;

public class AvatarsDialogPresenterImpl extends AvatarsDialogPresenter {

    public final AvatarsLoadTask avatarsRepository;

    public AvatarsDialogPresenterImpl(@NonNull AvatarsLoadTask avatarsRepository) {
        this.avatarsRepository = avatarsRepository;
    }

    @Override
    public void attachView(@NonNull AvatarsView view) {
        super.attachView(view);
        // super.attachView runs first, so the base presenter is set up before the observer, tied
        // to lifecycleOwner, is registered. Each attach adds another observer.
        avatarsRepository.dataSource.loadAvatars().observe(lifecycleOwner, list -> {
            this.view.showAvatars(list);
        });
    }

    @Override
    public void onCreated() {
        Logger.log("onAttach", Log.INFO);
    }

    @Override
    public void onDestroyed() {

    }

}
