/*
 * Receives the single result of a cause update and reports it on the TelriLia screen. On success
 * it shows a message chosen by the saved cause's hidden flag; on failure it prints the stack trace
 * and shows CAUSE_UPDATE_FAILED. Neither path touches the view unless the presenter is started.
 */
package app.profile.telrilia.ui;

import kotlin.jvm.internal.Intrinsics;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import rx.SingleSubscriber;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl;

public final class CauseUpdateObserver extends SingleSubscriber<Cause> {

    public final TelriLiaPresenterImpl presenter;

    public CauseUpdateObserver(TelriLiaPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void onSuccess(Cause cause) {
        if (cause == null) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            throw null;
        } else if (presenter.isStarted()) {

            // A true hidden flag reports the cause as now non-searchable, and false reports it as
            // searchable.
            if (cause.hidden) {

                presenter.view.showMessage(SuccessCode.CAUSE_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS);
            } else {
                presenter.view.showMessage(SuccessCode.CAUSE_PRIVACY_CHANGE_SEARCHABLE_SUCCESS);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        if (th == null) {
            Intrinsics.checkNotNullParameter(th, "error");
            throw null;
        }
        // The trace is printed even when the presenter is stopped; only the on-screen error
        // depends on isStarted.
        th.printStackTrace();
        if (presenter.isStarted()) {
            presenter.view.showError(ErrorCode.CAUSE_UPDATE_FAILED);
        }
    }
}
