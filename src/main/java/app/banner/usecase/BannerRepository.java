/*
 * Contract for a stream of BannerSection values for a given category.
 */
package app.banner.usecase;

import rx.Observable;

import mobi.dalmetix.app.domain.models.BannerSection;

public interface BannerRepository {

    Observable<BannerSection> getBannerSections(String category);
}
