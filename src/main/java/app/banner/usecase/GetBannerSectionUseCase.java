/*
 * Use case that loads banner sections for a type. loadBannerSection stores the type in a mutable
 * field and then starts the base UseCase. The base class's buildUseCase reads that field to ask
 * the repository, so the call to load must come first.
 */
package app.banner.usecase;

import kotlin.jvm.internal.Intrinsics;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.BannerSection;

public final class GetBannerSectionUseCase extends UseCase<BannerSection> {

    public final BannerRepository bannerRepository;
    /**
     * Holds the type from the latest loadBannerSection call and stays null until the first call.
     */
    public String type;

    public GetBannerSectionUseCase(ThreadPoolExecutor executor, BannerRepository bannerRepository) {
        // super must run first, so the executor reaches the base class before its null check.
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (bannerRepository == null) {
            Intrinsics.checkNotNullParameter(bannerRepository, "bannerRepository");
            throw null;
        }
        this.bannerRepository = bannerRepository;
    }

    /**
     * Remembers the type and starts loading its banner section
     */
    public final void loadBannerSection(String type, Subscriber<BannerSection> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // This must be stored before execute, because buildUseCase reads the field and takes no
        // argument.
        this.type = type;
        super.execute(subscriber);
    }

    @Override
    public Observable<BannerSection> buildUseCase() {
        // The stored type is passed as is, and it may be null because loadBannerSection does not
        // check it.
        return bannerRepository.getBannerSections(type);
    }

}
