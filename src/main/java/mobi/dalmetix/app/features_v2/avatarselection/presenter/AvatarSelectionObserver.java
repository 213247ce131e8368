/*
 * LiveData observer that forwards an observed avatar list to the AvatarsView of a
 * SelectAvatarDialogPresenterImpl target. Kinds 0 and 1 behave the same, and a null list throws
 * rather than being skipped.
 */
package mobi.dalmetix.app.features_v2.avatarselection.presenter;

import androidx.lifecycle.Observer;

import java.util.List;

import app.avatars.view.AvatarsView;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarSelectionObserver<T> implements Observer {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                List avatars = (List) o;
                AvatarsView view = ((SelectAvatarDialogPresenterImpl) target).view;
                // An empty list still reaches showAvatars, while a null one stops here with a
                // NullPointerException and the view is not updated.
                if (avatars == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view.showAvatars(avatars);
                return;
            }
            case 1: {
                List avatars = (List) o;
                AvatarsView view2 = ((SelectAvatarDialogPresenterImpl) target).view;
                if (avatars == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view2.showAvatars(avatars);
                return;
            }
            default: {
                // A kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }

    public AvatarSelectionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
