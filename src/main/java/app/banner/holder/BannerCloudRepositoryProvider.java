/*
 * Dagger factory that pairs a BannerHolder with a provider of the cloud DAO. Its get requires both
 * the holder and the provided DAO to be non-null.
 */
package app.banner.holder;

import kotlin.jvm.internal.Intrinsics;

import app.banner.cloud.BannerCloudRepository;
import app.data.cloud.BannerRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new BannerCloudRepository on every get call, from a freshly requested BannerRepository.
 */
public final class BannerCloudRepositoryProvider implements Factory {

    public final BannerHolder bannerHolder;
    public final Provider<BannerRepository> cloudDaoProvider;

    public BannerCloudRepositoryProvider(BannerHolder bannerHolder, Provider<BannerRepository> cloudDaoProvider) {
        this.bannerHolder = bannerHolder;
        this.cloudDaoProvider = cloudDaoProvider;
    }

    @Override
    public Object get() {
        BannerHolder bannerHolder = this.bannerHolder;
        // The DAO is requested before the holder is checked, so the provider is called even when
        // the holder is null.
        BannerRepository bannerCloudDao = this.cloudDaoProvider.get();
        if (bannerHolder != null) {
            if (bannerCloudDao != null) {
                BannerCloudRepository repository = new BannerCloudRepository(bannerCloudDao);
                // The value was just constructed, so this check cannot fail here.
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
                return repository;
            }
            // A null DAO is reported under the name communityCloudDao.
            Intrinsics.checkNotNullParameter(bannerCloudDao, "communityCloudDao");
            throw null;
        }
        // A null holder ends here, and throw null raises a NullPointerException.
        throw null;
    }
}
