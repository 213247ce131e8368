/*
 * Reports the outcome of reporting a community to the community page presenter's view. On success
 * the view receives the community id given at construction through onReported, followed by the
 * POST_REPORT_SUCCESS message. On failure the stack trace is printed and CIRCLE_REPORT_ERROR is
 * shown.
 */
package app.community.page.ui;

import kotlin.jvm.internal.Intrinsics;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter;

public final class CommunityReportCallback extends SingleSubscriber<Report> {

    public final CommunityPagePresenter presenter;
    public final String communityId;

    public CommunityReportCallback(CommunityPagePresenter param,
                                   String s) {
        presenter = param;
        communityId = s;
    }

    @Override
    public void onSuccess(Report report) {
        presenter.view.onReported(communityId);
        presenter.view.showMessage(SuccessCode.POST_REPORT_SUCCESS);
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable throws here, so no error is shown.
        Intrinsics.checkParameterIsNotNull(throwable, "error");
        throwable.printStackTrace();

        presenter.view.showError(ErrorCode.CIRCLE_REPORT_ERROR);
    }

}
