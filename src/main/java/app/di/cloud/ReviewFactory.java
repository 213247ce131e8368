/*
 * Supplies a ReviewCloudDao for dependency injection. get() pulls a Retrofit client and four
 * review mappers from their providers, null-checks the module, and hands them to the DAO
 * constructor. The only state is the final fields, set once in the constructor. Each get()
 * therefore yields a separate DAO, while whether the mappers are shared depends on their
 * providers.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.review.ReviewCloudDao;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewUpdateRequestBody;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds a new ReviewCloudDao on each get() from the context value and four review mappers.
 */
public final class ReviewFactory implements Factory<ReviewCloudDao> {
  /**
   * Only null-checked in get(). A null module is accepted here and fails later, on every get().
   */
  public final AppModule module;

  public final Provider<Retrofit> context;

  public final Provider<Mapper<Review, ReviewRequestBody>> reviewToRequestMapper;

  public final Provider<Mapper<ReviewResponseBody, Review>> responseToReviewMapper;

  public final Provider<Mapper<Review, ReviewUpdateRequestBody>> reviewToUpdateRequestMapper;

  public final Provider<Mapper<ReviewResponseBody[][], List<Review>>> responseListMapper;

  /**
   * Stores the providers without calling them, so nothing is created until get() runs.
   */
  public ReviewFactory(AppModule module, Provider<Retrofit> context,
      Provider<Mapper<Review, ReviewRequestBody>> reviewToRequestMapper,
      Provider<Mapper<ReviewResponseBody, Review>> responseToReviewMapper,
      Provider<Mapper<Review, ReviewUpdateRequestBody>> reviewToUpdateRequestMapper,
      Provider<Mapper<ReviewResponseBody[][], List<Review>>> responseListMapper) {
    this.module = module;
    this.context = context;
    this.reviewToRequestMapper = reviewToRequestMapper;
    this.responseToReviewMapper = responseToReviewMapper;
    this.reviewToUpdateRequestMapper = reviewToUpdateRequestMapper;
    this.responseListMapper = responseListMapper;
  }

  @Override public ReviewCloudDao get() {
    // All five providers run in field order before the module check, so they run even if it
    // throws.
    Retrofit client = context.get();
    Mapper<Review, ReviewRequestBody> toRequest = reviewToRequestMapper.get();
    Mapper<ReviewResponseBody, Review> toReview = responseToReviewMapper.get();
    Mapper<Review, ReviewUpdateRequestBody> toUpdateRequest = reviewToUpdateRequestMapper.get();
    // This mapper takes a two-dimensional array of response bodies and returns one List of
    // reviews.
    Mapper<ReviewResponseBody[][], List<Review>> toList = responseListMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // Constructor order differs from field order: the update-request mapper comes second and the
    // response-to-review mapper third.
    ReviewCloudDao dao = new ReviewCloudDao(client, toRequest, toUpdateRequest, toReview, toList);
    // A value built with new is never null in Java, so this check cannot fail here. It keeps the
    // non-null contract of a non-@Nullable provides method.
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

}
