/*
 * Fetches banner sections for a category from the retrofit banner DAO. It calls the DAO's
 * api.getCommunitiesByType and maps each response with a BannerSectionFunction built around the
 * same DAO.
 */
package app.banner.cloud;

import kotlin.jvm.internal.Intrinsics;

import app.banner.usecase.BannerRepository;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerSectionFunction;

import rx.Observable;

import mobi.dalmetix.app.domain.models.BannerSection;

public final class BannerCloudRepository implements BannerRepository {

    public final app.data.cloud.BannerRepository bannerCloudDao;

    public BannerCloudRepository(app.data.cloud.BannerRepository bannerRepository) {
        if (bannerRepository == null) {
            // A null argument is reported under the field name bannerCloudDao.
            Intrinsics.checkNotNullParameter(bannerRepository, "bannerCloudDao");
            throw null;
        }
        this.bannerCloudDao = bannerRepository;
    }

    @Override
    public Observable<BannerSection> getBannerSections(String category) {
        // Only the retrofit BannerRepository is supported; other implementations throw
        // ClassCastException here.
        mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerRepository dao = (mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerRepository) this.bannerCloudDao;
        Observable observable = dao.api.getCommunitiesByType(category).map(new BannerSectionFunction(dao));
        // A null Observable fails here with IllegalStateException instead of later, in a
        // subscriber; the message text is only diagnostic.
        Intrinsics.checkExpressionValueIsNotNull(observable, "bannerApi.getCommunities\u2026esponse.map(it)\n        }");
        return observable;
    }
}
