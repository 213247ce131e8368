/*
 * Declares a callback-style source that delivers AdditionalInfo to a SingleSubscriber.
 */
package app.additionalinfo;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public interface AdditionalInfoSource {

    void loadAdditionalInfo(SingleSubscriber<AdditionalInfo> subscriber);
}
