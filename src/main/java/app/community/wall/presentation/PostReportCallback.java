/*
 * Handles the result of reporting a post from a community wall. On success it takes the
 * presenter's pending post and community and passes them, with the reason fixed at construction,
 * to the view's support report, then shows a success code. On error it prints the stack trace and
 * shows an error code. The presenter's pendingPost and community must be set before the result
 * arrives.
 */
package app.community.wall.presentation;

import kotlin.jvm.internal.Intrinsics;

import reactive.ResultCallback;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallPresenter;

public final class PostReportCallback extends ResultCallback<Report> {
    public final WallPresenter presenter;
    public final String reason;

    @Override
    public void onSuccess(Report report) {
        WallPresenter presenter = this.presenter;
        WallView view;
        WallPresenter wallPresenter = presenter;

        view = wallPresenter.view;
        Post post = wallPresenter.pendingPost;

        // With no pending post, a NullPointerException is thrown before anything is sent, so
        // neither the report nor the success message goes out.
        if (post == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Community community = wallPresenter.community;

        if (community != null) {
            // The report reason goes to support with the post's link. The success message
            // follows only after that call.
            view.reportToSupport(post, community.id, this.reason);
            this.presenter.view.showSuccess(SuccessCode.POST_REPORT_SUCCESS);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("community");
            throw null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(throwable, "error");
            throw null;
        }
        throwable.printStackTrace();
        this.presenter.view.showError(ErrorCode.POST_REPORT_ERROR);
    }

    public PostReportCallback(WallPresenter presenter, String reason) {
        super();
        this.presenter = presenter;
        this.reason = reason;
    }
}
