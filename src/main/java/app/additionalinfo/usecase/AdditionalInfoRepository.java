package app.additionalinfo.usecase;

import g0.w_2;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

/**
 * GetAdditionalInfoUseCase returns getAdditionalInfo from buildObservable without further mapping.
 */
public interface AdditionalInfoRepository {

    /**
     * Get additional info
     */
    w_2<AdditionalInfo> getAdditionalInfo();
}
