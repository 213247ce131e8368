package app.search.usecase;

import java.util.ArrayList;
import java.util.List;

import app.avatar.search.AvatarSearchParams;
import app.avatar.search.AvatarSearchService;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import rx.Subscriber;
import rx.Subscription;

/**
 * A typed search for avatars of one type around a location: the text is searched by name, or as
 * a category when searchBy is "category". Only the latest search reports; cancel drops it.
 */
public class SearchAvatarsUseCase {
    public final AvatarSearchService searchService;
    private Subscription subscription;

    public SearchAvatarsUseCase(AvatarSearchService searchService) {
        this.searchService = searchService;
    }

    /**
     * append asks for more results of the same search; the service pages by itself, so it is not
     * sent. exact keeps hidden avatars out.
     */
    public void execute(String searchText, Location location, Location visibleLocation, double radius, int limit,
                        boolean append, boolean exact, String searchBy, AvatarType avatarType,
                        Subscriber<? super AvatarSearchResult> observer) {
        cancel();
        List<Category> categories = new ArrayList<>();
        categories.add(new Category(searchText));
        AvatarSearchParams params = new AvatarSearchParams(categories, location, visibleLocation, radius, exact);
        // the results reach the screens on the main thread
        subscription = searchService.searchAvatars(params, searchBy, limit, searchText, avatarType)
                .observeOn(rx.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post)).subscribe(observer);
    }

    public void cancel() {
        if (subscription != null) subscription.unsubscribe();
        subscription = null;
    }
}
