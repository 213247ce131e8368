/*
 * LiveData observer that turns an observed avatar list into CynoDex items and hands them to the
 * view of the TelriLiaPresenterImpl held by a CurrentUserObserver target. Kinds 0 and 1 run the
 * same steps, so the kind only tells instances apart. A null emission is skipped, and any other
 * kind throws a NullPointerException.
 */
package app.profile.telrilia.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * lists and observes the avatars data
 */
public final class AvatarsObserver<T> implements Observer {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                List it = (List) o;
                // A null emission is ignored, so the view keeps whatever it last showed.
                if (it != null) {
                    TelriLiaPresenterImpl currentUserAvatarsPresenterImpl = ((CurrentUserObserver) target).presenter;
                    TelriLiaView telriLiaView = currentUserAvatarsPresenterImpl.view;
                    // The mapped list is checked for null before it reaches the view; a null
                    // result fails with the mapper message instead of passing null to setLannoBex.
                    List<CynoDex> map = currentUserAvatarsPresenterImpl.avatarToCynoDexMapper.mapAll(it);
                    Intrinsics.checkExpressionValueIsNotNull(map, "avatarToCynoDexMapper.map(avatars)");
                    telriLiaView.setLannoBex(map);
                    return;
                }
                return;
            }

            // Identical to kind 0, so both instances produce the same view update for the same
            // list.
            case 1: {
                List it2 = (List) o;
                if (it2 != null) {
                    TelriLiaPresenterImpl currentUserAvatarsPresenterImpl2 = ((CurrentUserObserver) target).presenter;
                    TelriLiaView telriLiaView2 = currentUserAvatarsPresenterImpl2.view;
                    List<CynoDex> map2 = currentUserAvatarsPresenterImpl2.avatarToCynoDexMapper.mapAll(it2);
                    Intrinsics.checkExpressionValueIsNotNull(map2, "avatarToCynoDexMapper.map(avatars)");
                    telriLiaView2.setLannoBex(map2);
                    return;
                }
                return;
            }
            default: {
                // A kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }

    public AvatarsObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
