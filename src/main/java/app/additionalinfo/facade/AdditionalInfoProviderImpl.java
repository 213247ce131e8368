/*
 * Adapts GetAdditionalInfoUseCase to AdditionalInfoSource by checking the subscriber for null and
 * then handing it to the use case's execute. This class keeps no state beyond the use case, so
 * scheduling and delivery are left to the use case.
 */
package app.additionalinfo.facade;

import kotlin.jvm.internal.Intrinsics;

import app.additionalinfo.AdditionalInfoSource;
import app.additionalinfo.usecase.GetAdditionalInfoUseCase;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public final class AdditionalInfoProviderImpl implements AdditionalInfoSource {

    public final GetAdditionalInfoUseCase getAdditionalInfoUseCase;

    public AdditionalInfoProviderImpl(GetAdditionalInfoUseCase getAdditionalInfoUseCase) {
        // The Kotlin intrinsic throws for a null argument, so the throw null after it is never
        // reached.
        if (getAdditionalInfoUseCase == null) {
            Intrinsics.checkNotNullParameter(getAdditionalInfoUseCase, "getAdditionalInfoUseCase");
            throw null;
        }
        this.getAdditionalInfoUseCase = getAdditionalInfoUseCase;
    }

    @Override
    public void loadAdditionalInfo(SingleSubscriber<AdditionalInfo> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // The caller's subscriber is passed on unchanged.
        getAdditionalInfoUseCase.execute(subscriber);
    }
}
