/*
 * Ties the presenter base type to the AvatarPickerView interface.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import app.event.details.AvatarPickerView
import mobi.dalmetix.app.core.base.BasePresenter

interface JoinedContract {
    abstract class Presenter : BasePresenter<AvatarPickerView>()
}
