package mobi.dalmetix.app.libraries.clouddao.retrofit.banner;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import rx.Observable;

import mobi.dalmetix.app.domain.models.BannerSection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.api.BannerApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit;

/**
 * The Repository for {@link BannerApi}.
 */
public final class BannerRepository extends app.data.cloud.BannerRepository {

    /** The object that queries the remote data server for banner details. */
    public final BannerApi api;

    /** The object that contains the mapper function for {@link BannerSectionRetrofit}. */
    public final Mapper<BannerSectionRetrofit, BannerSection> sectionMapper;

    /**
     * Constructor.
     *
     * @param retrofit
     *         the Retrofit object that creates the API
     * @param toBannerSectionResponse
     *         the object containing the mapping function for {@link BannerSectionRetrofit}
     */
    public BannerRepository(Retrofit retrofit,
                            Mapper<BannerSectionRetrofit, BannerSection> toBannerSectionResponse) {
        // The mapper is public so BannerSectionFunction can read it straight from this repository.
        this.sectionMapper = toBannerSectionResponse;

        // Retrofit builds the API proxy once per repository. It throws IllegalArgumentException if
        // BannerApi is not an interface.
        Object create = retrofit.create(BannerApi.class);

        this.api = (BannerApi) create;
    }

    @Override
    public Observable getById(BannerSection item) {
        return null;
    }

    @Override
    public Observable add(BannerSection item) {
        return null;
    }
}
