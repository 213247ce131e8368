/*
 * Declares the abstract presenter type for the community details screen, tied to
 * CommunityDetailsView.
 */
package mobi.dalmetix.app.features_v3.communitydetails.presenter

import app.community.details.ui.CommunityDetailsView
import mobi.dalmetix.app.core.base.BasePresenter

class CommunityDetailsContract {

    abstract class Presenter : BasePresenter<CommunityDetailsView>()

}
