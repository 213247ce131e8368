package app.banner;

import g0.b0_2;

import mobi.dalmetix.app.domain.models.BannerSection;

public interface BannerSource {

    /**
     * category may be null; BannerProviderImpl rejects only a null subscriber.
     */
    void loadBannerSection(String category, b0_2<BannerSection> subscriber);
}
