package app.banner.usecase;

import g0.o;

import mobi.dalmetix.app.domain.models.BannerSection;

public interface BannerRepository {

    /**
     * BannerCloudRepository passes category unchanged to getCommunitiesByType.
     */
    o<BannerSection> getBannerSections(String category);
}
