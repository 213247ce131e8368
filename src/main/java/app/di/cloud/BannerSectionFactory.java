/*
 * Creates a new BannerRepository on each get() from the Retrofit client and the
 * BannerSectionRetrofit-to-BannerSection mapper. The providers are read in field order before the
 * module null check. Nothing is kept between calls, so each call constructs a separate repository.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.BannerSection;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class BannerSectionFactory implements Factory<BannerRepository> {
  public final AppModule module;

  public final Provider<Retrofit> context;

  /**
   * Type arguments read From then To, and this mapper is passed unchanged into the repository
   * constructor.
   */
  public final Provider<Mapper<BannerSectionRetrofit, BannerSection>> bannerSectionMapper;

  public BannerSectionFactory(AppModule module, Provider<Retrofit> context,
      Provider<Mapper<BannerSectionRetrofit, BannerSection>> bannerSectionMapper) {
    this.module = module;
    this.context = context;
    this.bannerSectionMapper = bannerSectionMapper;
  }

  @Override public BannerRepository get() {
    Retrofit client = context.get();
    Mapper<BannerSectionRetrofit, BannerSection> mapper = bannerSectionMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    BannerRepository repository = new BannerRepository(client, mapper);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
