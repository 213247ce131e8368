package app.search.usecase;

import java.util.List;

import app.category.CategoryRepository;
import rx.SingleSubscriber;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import rx.Subscriber;

/**
 * The categories of one avatar type that are trending around a location (the home tab's trending
 * screen). A cancelled request reports nothing.
 */
public class TrendingCategoriesUseCase {
    /** The number of categories asked for. */
    static final int LIMIT = 50;

    public final CategoryRepository categoryRepository;
    private Subscriber<? super List<Category>> observer;

    public TrendingCategoriesUseCase(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

    /** avatarType is the type's value, for example "people". */
    public void execute(Location location, double radius, String avatarType, Subscriber<? super List<Category>> observer) {
        this.observer = observer;
        categoryRepository.loadAvatarCategories(null, AvatarType.fromValue(avatarType), location, radius, 0, LIMIT,
                new SingleSubscriber<List<Category>>() {
                    @Override
                    public void onSuccess(List<Category> categories) {
                        if (!observer.isUnsubscribed()) {
                            observer.onNext(categories);
                            observer.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (!observer.isUnsubscribed()) observer.onError(error);
                    }
                }, null);
    }

    public void cancel() {
        if (observer != null) observer.unsubscribe();
        observer = null;
    }
}
