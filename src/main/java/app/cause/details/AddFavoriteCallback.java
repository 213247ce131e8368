/*
 * Receives the result of adding a cause to favorites as an RxJava Single subscriber and reports it
 * through the presenter's view: a success code on success, or a stack trace and an error on
 * failure.
 */
package app.cause.details;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl;

public final class AddFavoriteCallback extends SingleSubscriber<Favorite> {

    public final CausePresenterImpl presenter;

    public AddFavoriteCallback(CausePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Favorite favorite) {
        presenter.view.showFavoriteUpdate(SuccessCode.CAUSE_ADDED_TO_FAVORITES);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The view gets the generic default error code whatever the failure was.
        presenter.view.showErrorStatus(ErrorCode.DEFAULT);
    }
}
