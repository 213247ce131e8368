/*
 * Declares the edit-cause presenter contract: a BasePresenter for EditCauseView that must load a
 * cause by id.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.edit

import app.causes.edit.EditCauseView
import mobi.dalmetix.app.core.base.BasePresenter

open interface EditCauseContract{

    abstract class Presenter : BasePresenter<EditCauseView>(){
        abstract fun loadCause(causeId : String)
    }
}
