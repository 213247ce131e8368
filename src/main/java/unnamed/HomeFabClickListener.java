/*
 * Click listener that sends taps to the view of the HomeActivity's presenter, cast to
 * HomePresenterImpl, with kind choosing the view call: 0 and 1 call showDetails, 2 refreshMap, 3
 * hideHint, 4 closeDetails and 5 hideKeyboard.
 */
package unnamed;

import android.view.View;

import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl;

public final class HomeFabClickListener implements View.OnClickListener {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.showDetails();
                return;

            case 1:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.showDetails();
                return;

            case 2:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.refreshMap();
                return;

            case 3:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.hideHint();
                return;

            case 4:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.closeDetails();
                return;

            case 5:
                ((HomePresenterImpl) ((HomeActivity) target).getPresenter()).view.hideKeyboard();
                return;

            default:
                // A kind outside 0 to 5 throws a NullPointerException.
                throw null;
        }
    }

    public HomeFabClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
