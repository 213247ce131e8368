/*
 * Receives the single result of an avatar load and sends it to the presenter's view, combined with
 * the presenter's community title and image. After showing the details it hides the empty state
 * and the loading indicator.
 */
package app.community.aggregated.callbacks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl;

public final class AvatarLoadCallback extends SingleSubscriber<Avatar> {
  public final String avatarId;
  public final AggregatedCommunityDetailsPresenterImpl presenter;

  public AvatarLoadCallback(AggregatedCommunityDetailsPresenterImpl presenter, String avatarId) {
    super();
    this.presenter = presenter;
    this.avatarId = avatarId;
  }

  @Override
  public void onSuccess(Avatar result) {
    // A null result updates nothing, so the loading indicator stays on screen.
    if(result != null) {
      // Title and image come from the presenter's community, while nickname, gender and type come
      // from the result. The id is the one given at construction, not one read from the result.
      this.presenter.view.showAvatarDetails(this.presenter.requireCommunity().title, this.presenter.requireCommunity().imageUrl, result.nickname, result.gender, result.avatarType, avatarId);
      this.presenter.view.hideEmptyState();
      this.presenter.view.hideLoading();
    }

  }

  @Override
  public void onError(Throwable error) {
    // Errors are printed and the placeholders are hidden, but no message is shown. A null error
    // throws instead.
    if (error != null) {
      error.printStackTrace();
      presenter.view.hideEmptyState();
      presenter.view.hideLoading();
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }
}
