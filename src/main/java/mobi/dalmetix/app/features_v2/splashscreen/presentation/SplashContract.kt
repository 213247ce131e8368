/*
 * Declares the splash presenter type, bound to SplashView and implemented by SplashPresenterImpl.
 */
package mobi.dalmetix.app.features_v2.splashscreen.presentation

import app.client.main.features.splash.presentation.SplashView
import mobi.dalmetix.app.core.base.BasePresenter

class SplashContract  {
    abstract class Presenter : BasePresenter<SplashView>()

}
