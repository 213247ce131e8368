package app.banner.facade;

import a0.t.d.i;

import app.banner.BannerSource;
import app.banner.usecase.GetBannerSectionUseCase;

import rx.Subscriber;

import mobi.dalmetix.app.domain.models.BannerSection;

public final class BannerProviderImpl implements BannerSource {

    public final GetBannerSectionUseCase getBannerSectionUseCase;

    public BannerProviderImpl(GetBannerSectionUseCase getBannerSectionUseCase) {
        if (getBannerSectionUseCase == null) {
            i.a("getBannerSectionUseCase");
            throw null;
        }
        this.getBannerSectionUseCase = getBannerSectionUseCase;
    }

    @Override
    public void loadBannerSection(String category, Subscriber<BannerSection> subscriber) {
        if (subscriber == null) {
            i.a("subscriber");
            throw null;
        }
        getBannerSectionUseCase.loadBannerSection(category, subscriber);
    }
}
