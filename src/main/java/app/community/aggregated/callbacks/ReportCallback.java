/*
 * Handles the reply to a community report. Success tells the view which community was reported and
 * shows a success message. Failure prints the error and shows a report error.
 */
package app.community.aggregated.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl;

public final class ReportCallback extends SingleSubscriber<Report> {

  /**
   * Id given at construction; it is what the view is told was reported, since the Report body is
   * not read.
   */
  public final String communityId;

  public final AggregatedCommunityDetailsPresenterImpl presenter;

  public ReportCallback(AggregatedCommunityDetailsPresenterImpl presenter, String communityId) {
    this.presenter = presenter;
    this.communityId = communityId;
  }

  @Override
  public void onSuccess(Report report) {
    // onReported is called before the message is shown.
    this.presenter.view.onReported(this.communityId);
    this.presenter.view.showMessage(SuccessCode.POST_REPORT_SUCCESS);
  }

  @Override
  public void onError(Throwable error) {
    if (error != null) {
      error.printStackTrace();
      this.presenter.view.showError(ErrorCode.CIRCLE_REPORT_ERROR);
      return;
    }
    // A null error throws.
    Intrinsics.checkNotNullParameter(error, "error");
    throw null;
  }
}
