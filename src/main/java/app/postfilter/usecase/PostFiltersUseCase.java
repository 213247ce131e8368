package app.postfilter.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.usecase.UseCase;
import app.data.cloud.PostFilterRepository;
import rx.Single;
import mobi.dalmetix.app.domain.models.PostFilter;

/**
 * Fetches the post filter (the sections a feed can be narrowed to) from the filter repository.
 */
public class PostFiltersUseCase extends UseCase<PostFilter> {
    public final PostFilterRepository repository;

    public PostFiltersUseCase(ThreadPoolExecutor executor, PostFilterRepository repository) {
        super(executor);
        this.repository = repository;
    }

    @Override
    public Single<PostFilter> buildSource() {
        return repository.getFilter();
    }
}
