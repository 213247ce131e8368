/*
 * Contract for a source that supplies AdditionalInfo as one asynchronous value.
 */
package app.additionalinfo.usecase;

import rx.Single;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public interface AdditionalInfoRepository {

    /**
     * Get additional info
     */
    Single<AdditionalInfo> getAdditionalInfo();
}
