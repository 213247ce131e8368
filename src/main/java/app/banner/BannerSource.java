/*
 * Entry point that streams BannerSection values for a category to a Subscriber.
 */
package app.banner;

import rx.Subscriber;

import mobi.dalmetix.app.domain.models.BannerSection;

public interface BannerSource {

    void loadBannerSection(String category, Subscriber<BannerSection> subscriber);
}
