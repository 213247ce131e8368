/*
 * Member injector for PaymentActivity; its Builder, an AndroidInjector.Factory, creates the
 * injector for a given activity.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity;
import dagger.android.AndroidInjector;

public interface PaymentSubcomponent extends AndroidInjector<PaymentActivity> {

    interface Builder extends AndroidInjector.Factory<PaymentActivity> { }

}
