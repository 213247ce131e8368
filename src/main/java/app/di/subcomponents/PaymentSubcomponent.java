package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity;

/**
 * Binds PaymentActivity; keep the Builder's type argument identical to this one.
 */
public interface PaymentSubcomponent extends u.a.a<PaymentActivity> {

    interface Builder extends u.a.a.a_2<PaymentActivity> { }

}
