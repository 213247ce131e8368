package app.banner.facade;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.banner.cloud.BannerCloudRepository;
import app.banner.usecase.GetBannerSectionUseCase;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerRepository;
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.mapper.BannerSectionMapper;
import mobi.dalmetix.app.domain.models.BannerItem;
import mobi.dalmetix.app.domain.models.BannerSection;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banners of the home tabs: the section the backend serves for a community reaches the tab. */
@RunWith(RobolectricTestRunner.class)
public class BannerProviderImplTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void bannerSectionOfACommunityIsLoaded() {
        BannerProviderImpl banners = new BannerProviderImpl(new GetBannerSectionUseCase(
                new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()),
                new BannerCloudRepository(new BannerRepository(BackendClient.apiClient(RuntimeEnvironment.getApplication()),
                        new BannerSectionMapper()))));
        List<BannerSection> loaded = new ArrayList<>();
        banners.loadBannerSection("greenpark", new rx.Subscriber<BannerSection>() {
            @Override
            public void onNext(BannerSection section) {
                loaded.add(section);
            }

            @Override
            public void onError(Throwable error) {
                throw new AssertionError(error);
            }

            @Override
            public void onCompleted() {
            }
        });
        for (int i = 0; i < 20 && loaded.isEmpty(); i++) HomeScreens.idle();
        assertEquals(1, loaded.size());
        List<BannerItem> items = loaded.get(0).items;
        assertEquals(1, items.size());
        assertEquals("Green Park Residents", items.get(0).title);
    }
}
