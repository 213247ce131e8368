package app.additionalinfo;

import g0.a0_2;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public interface AdditionalInfoSource {

    /**
     * AdditionalInfoProviderImpl rejects a null subscriber, then runs GetAdditionalInfoUseCase
     * with it.
     */
    void loadAdditionalInfo(a0_2<AdditionalInfo> subscriber);
}
