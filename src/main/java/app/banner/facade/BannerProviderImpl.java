/*
 * Passes banner requests for a category straight to GetBannerSectionUseCase and keeps no state
 * beyond that use case.
 */
package app.banner.facade;

import kotlin.jvm.internal.Intrinsics;

import app.banner.BannerSource;
import app.banner.usecase.GetBannerSectionUseCase;

import rx.Subscriber;

import mobi.dalmetix.app.domain.models.BannerSection;

public final class BannerProviderImpl implements BannerSource {

    public final GetBannerSectionUseCase getBannerSectionUseCase;

    public BannerProviderImpl(GetBannerSectionUseCase getBannerSectionUseCase) {
        if (getBannerSectionUseCase == null) {
            Intrinsics.checkNotNullParameter(getBannerSectionUseCase, "getBannerSectionUseCase");
            throw null;
        }
        this.getBannerSectionUseCase = getBannerSectionUseCase;
    }

    @Override
    public void loadBannerSection(String category, Subscriber<BannerSection> subscriber) {
        // Only the subscriber is checked; category is passed on as given, null included.
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        getBannerSectionUseCase.loadBannerSection(category, subscriber);
    }
}
