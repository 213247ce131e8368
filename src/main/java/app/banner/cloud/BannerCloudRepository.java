package app.banner.cloud;

import a0.t.d.i;

import app.banner.usecase.BannerRepository;
import app.data.repository3.BannerCloudDao;
import app.network.banner.BannerCloudDaoImpl;
import d.a.a.j.b.c.banner.BannerSectionFunction;

import g0.o;

import mobi.dalmetix.app.domain.models.BannerSection;

public final class BannerCloudRepository implements BannerRepository {

    public final BannerCloudDao bannerCloudDao;

    public BannerCloudRepository(BannerCloudDao bannerRepository) {
        if (bannerRepository == null) {
            i.a("bannerCloudDao");
            throw null;
        }
        this.bannerCloudDao = bannerRepository;
    }

    @Override
    public o<BannerSection> getBannerSections(String category) {
        // Only BannerCloudDaoImpl is supported; other BannerCloudDao implementations throw
        // ClassCastException here.
        BannerCloudDaoImpl dao = (BannerCloudDaoImpl) this.bannerCloudDao;
        // Each response goes through BannerSectionFunction, which is given the same DAO.
        o observable = dao.bannerApi.getCommunitiesByType(category).c(new BannerSectionFunction(dao));
        i.a(observable, "bannerApi.getCommunities\u2026esponse.map(it)\n        }");
        return observable;
    }
}
