package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.BannerSection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit;

public final class BannerSectionMapper extends Mapper<BannerSectionRetrofit, BannerSection> {

    /**
     * Each section mapper creates its own item mapper. The field is public and not final, so
     * callers can replace it.
     */
    public BannerItemMapper itemMapper = new BannerItemMapper();

    /**
     * Maps the input type into the output type.
     *
     * @param bannerSectionRetrofit the input object to convert a type of
     * @return the output object of a different type
     */
    @Override
    public BannerSection map(BannerSectionRetrofit bannerSectionRetrofit) {
        // Values are copied without null checks or defaults. A null input throws
        // NullPointerException at the first getter.
        BannerSection bannerSection = new BannerSection();

        bannerSection.bannerId = bannerSectionRetrofit.getTitle();
        bannerSection.title = bannerSectionRetrofit.getDescription();
        bannerSection.enabled = bannerSectionRetrofit.getAutoPlay();
        // the auto scroll time is read but not kept on the section
        bannerSectionRetrofit.getAutoScrollTime();
        bannerSection.maxItems = bannerSectionRetrofit.getHeight();
        bannerSection.position = bannerSectionRetrofit.getWidth();
        bannerSection.subtitle = bannerSectionRetrofit.getWidthType();
        bannerSection.visible = bannerSectionRetrofit.getSnap();
        // Items go through itemMapper, so this mapper follows any replacement of that field.
        bannerSection.items = itemMapper.map(bannerSectionRetrofit.getItems());
        bannerSection.type = bannerSectionRetrofit.getHint();

        return bannerSection;
    }

}
