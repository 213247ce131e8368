package mobi.dalmetix.app.libraries.clouddao.retrofit.banner;

import android.util.Log;

import rx.functions.Func1;

import mobi.dalmetix.app.domain.models.BannerSection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit;

/**
 * Logs a {@link BannerSectionRetrofit} response and maps it into a {@link BannerSection}.
 */
public final class BannerSectionFunction<T, R> implements Func1<T, R> {

    /** The Repository that holds the response mapper. */
    public final BannerRepository repository;

    /**
     * Constructor.
     *
     * @param repository
     *         the Repository that holds the response mapper
     */
    public BannerSectionFunction(BannerRepository repository) {
        this.repository = repository;
    }

    /**
     * Logs the response and maps it into a {@link BannerSection}.
     *
     */
    @Override
    public Object call(Object p0) {
        // Any input that is not a BannerSectionRetrofit throws ClassCastException.
        BannerSectionRetrofit body = (BannerSectionRetrofit) p0;
        // Logs the whole response at error level on every call.
        Log.e("DEVLOG", "bannerApi response "+body);
        return repository.sectionMapper.map(body);
    }
}
