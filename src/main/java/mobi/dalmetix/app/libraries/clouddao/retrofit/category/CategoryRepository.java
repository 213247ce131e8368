package mobi.dalmetix.app.libraries.clouddao.retrofit.category;

import androidx.annotation.NonNull;

import app.data.cloud.CategoryListRepository;
import app.mapping.Mapper;
import app.cloud.error.ErrorMessages;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.api.CategoryApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.model.CategoriesPageRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.model.CategorySuggestionsRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;

import app.analytics.AnalyticsTracker;

/**
 * The Repository for Category network calls on Retrofit.
 */
public class CategoryRepository extends CategoryListRepository {

    /** The API that performs the network call. */
    public final CategoryApi api;

    /** Maps {@link CategoryRetrofit} into its equivalent {@link Category}. */
    public final Mapper<CategoryRetrofit, Category> retrofitToCategory;

    /** Maps a {@link String} into its equivalent {@link Category}. */
    public final Mapper<String, Category> nameToCategory;

    /** Maps {@link AvatarSearchSuggestionRetrofit} into its equivalent {@link AvatarSearchSuggestion}. */
    public final Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> suggestionMapper;

    /** The analytics tracker; kept but not used here. */
    public final AnalyticsTracker store;

    /**
     * Constructor.
     *
     * @param retrofit
     *         the Retrofit object to send the APIs call
     * @param retrofitToCategory
     *         maps {@link CategoryRetrofit} into its equivalent {@link Category}
     * @param nameToCategory
     *         maps {@link String} into its equivalent {@link Category}
     * @param suggestionMapper
     *         maps {@link AvatarSearchSuggestionRetrofit} into its equivalent {@link AvatarSearchSuggestion}
     * @param store
     *         the analytics tracker
     */
    public CategoryRepository(@NonNull Retrofit retrofit,
                              @NonNull Mapper<CategoryRetrofit, Category> retrofitToCategory,
                              @NonNull Mapper<String, Category> nameToCategory,
                              @NonNull Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> suggestionMapper,
                              @NonNull AnalyticsTracker store) {
        // The API proxy is created once and shared by every call made through this repository.
        this.api = retrofit.create(CategoryApi.class);
        this.retrofitToCategory = retrofitToCategory;
        this.nameToCategory = nameToCategory;
        this.suggestionMapper = suggestionMapper;
        this.store = store;
    }

    @Override
    public Observable getById(@NonNull Category category) {
        return null;
    }

    @Override
    public Observable add(@NonNull Category item) {
        return null;
    }

    /**
     * A status outside 200 to 299 throws RuntimeException carrying the text from ErrorMessages.
     * For example, a 404 throws and a 200 maps its results. A successful response with no body,
     * such as a 204, throws NullPointerException at body().
     */
    public List<Category> extractCategories(Response<CategoriesPageRetrofit> response) {
        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.errorMessage(response));
        }

        // The cast is unchecked. A wrong element type shows up only later, when an element is
        // read.
        return (List<Category>) retrofitToCategory.map(response.body().getResults());
    }

    /**
     * Follows the same status rule as extractCategories: a status outside 200 to 299 throws with
     * the text from ErrorMessages, and a successful empty body throws NullPointerException.
     */
    public List<AvatarSearchSuggestion> extractSuggestions(Response<CategorySuggestionsRetrofit> response) {
        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.errorMessage(response));
        }
        // The cast is unchecked, as it is in extractCategories.
        return (List<AvatarSearchSuggestion>) suggestionMapper.map(response.body().getResults());
    }
}
