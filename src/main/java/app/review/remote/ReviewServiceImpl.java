/*
 * Implements ReviewService by pure delegation. Each of its fifteen methods hands its arguments,
 * unchanged and in the same order, to one of fifteen collaborators fixed in the constructor, and
 * no collaborator serves two methods. No other state is held and nothing is checked or
 * transformed, so what the callback receives is decided by the collaborator. Field and parameter
 * names do not line up with the methods they serve, so the mapping is recorded on each field.
 */
package app.review.remote;

import androidx.annotation.NonNull;

import app.review.domain.AddEntityReviewUseCase;
import app.review.domain.AddReviewTask;
import app.review.domain.AddReviewUseCase;
import app.review.domain.AddReviewWithAvatar;
import app.review.domain.CreateReview;
import app.review.domain.DeleteEntityReviewUseCase;
import app.review.domain.DeleteEventReviewUseCase;
import app.review.domain.DeleteReviewUseCase;
import app.review.domain.EditReviewTask;
import app.review.domain.GetEntityReviewUseCase;
import app.review.domain.GetEventReviewUseCase;
import app.review.domain.GetEventReviewsUseCase;
import app.review.domain.GetReviewUseCase;
import app.review.domain.UserReviewsFetcher;
import app.review.domain.UserReviewsTask;

import reactive.ResultCallback;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;

public class ReviewServiceImpl implements ReviewService {

	/**
	 * Set from fetchTask; editReview is its only caller, through execute.
	 */
	public final AddEntityReviewUseCase fetcher;
	/**
	 * Set from the reportTask parameter; only reportReview uses it, via submitEditedReview.
	 */
	public final EditReviewTask reporter;
	/**
	 * Set from commentTask; postReview forwards to its submitReview.
	 */
	public final AddReviewTask poster;
	/**
	 * Set from saveTask; serves getReview.
	 */
	public final GetReviewUseCase saver;
	/**
	 * Set from updateTask; serves getReviewDetails.
	 */
	public final GetEventReviewUseCase updater;
	/**
	 * Set from detailTask; saveReview delegates here.
	 */
	public final DeleteReviewUseCase detailFetcher;
	/**
	 * Set from pageTask; removeReview delegates here.
	 */
	public final DeleteEventReviewUseCase pageLoader;
	/**
	 * Set from the listTask parameter; listReviewsPage calls its loadReviews.
	 */
	public final UserReviewsTask lister;
	/**
	 * Set from flagTask; getReviews, the only method with a single id, calls it.
	 */
	public final GetEventReviewsUseCase flagger;
	/**
	 * Set from likeTask; serves likeReview.
	 */
	public final AddReviewUseCase liker;
	/**
	 * Set from postTask; rateReview calls its createReview.
	 */
	public final AddReviewWithAvatar summaryLister;
	/**
	 * Set from summaryTask; flagReview calls its createReview.
	 */
	public final CreateReview rater;
	/**
	 * Set from deleteTask; serves getReviewByKey, the only method taking three String ids.
	 */
	public final GetEntityReviewUseCase detailsFetcher;
	/**
	 * Set from listTask2; updateReview delegates here.
	 */
	public final DeleteEntityReviewUseCase reporter2;
	/**
	 * Set from rateTask; listReviews calls its fetchReviews.
	 */
	public final UserReviewsFetcher keyedFetcher;

	/**
	 * Each argument is stored in one field without checks, so a null is not detected here; it
	 * fails only when the method that uses that field is called. Wiring is by position: the eighth
	 * argument, listTask, lands in lister.
	 */
	public ReviewServiceImpl(@NonNull AddEntityReviewUseCase fetchTask,
	                         @NonNull EditReviewTask reportTask,
	                         @NonNull AddReviewTask commentTask,
	                         @NonNull GetReviewUseCase saveTask,
	                         @NonNull GetEventReviewUseCase updateTask,
	                         @NonNull DeleteReviewUseCase detailTask,
	                         @NonNull DeleteEventReviewUseCase pageTask,
	                         @NonNull UserReviewsTask listTask,
	                         @NonNull GetEventReviewsUseCase flagTask,
	                         @NonNull AddReviewUseCase likeTask,
	                         @NonNull AddReviewWithAvatar postTask,
	                         @NonNull CreateReview summaryTask,
	                         @NonNull GetEntityReviewUseCase deleteTask,
	                         @NonNull DeleteEntityReviewUseCase listTask2,
	                         @NonNull UserReviewsFetcher rateTask
	                         ) {
		this.fetcher = fetchTask;
		this.reporter = reportTask;
		this.poster = commentTask;
		this.saver = saveTask;
		this.updater = updateTask;
		this.detailFetcher = detailTask;
		this.pageLoader = pageTask;
		this.lister = listTask;
		this.flagger = flagTask;
		this.liker = likeTask;
		this.summaryLister = postTask;
		this.rater = summaryTask;
		this.detailsFetcher = deleteTask;
		this.reporter2 = listTask2;
		this.keyedFetcher = rateTask;
	}

	@Override
	public void getReviews(@NonNull String creatorId, @NonNull ResultCallback<List<Review>> callback) {
		flagger.execute(creatorId, callback);
	}

	@Override
	public void getReview(@NonNull String creatorId, @NonNull String eventId,
	                      @NonNull ResultCallback<Review> callback) {
		saver.execute(creatorId, eventId, callback);
	}

	@Override
	public void getReviewByKey(@NonNull String creatorId, @NonNull String eventId,
	                           @NonNull String reviewId, @NonNull ResultCallback<Review> callback) {
		detailsFetcher.execute(creatorId, eventId, reviewId, callback);
	}

	@Override
	public void saveReview(@NonNull String userId, @NonNull String reviewId,
	                       @NonNull Review review, @NonNull ResultCallback<Review> callback
	) {
		detailFetcher.execute(userId, reviewId, review, callback);
	}

	@Override
	public void postReview(@NonNull String creatorId, @NonNull Review review, @NonNull ResultCallback<Review> callback
	) {
		poster.submitReview(creatorId, review, callback);
	}

	@Override
	public void listReviews(@NonNull String creatorId, @NonNull String entityId,
	                        @NonNull ResultCallback<List<Review>> callback
	) {
		keyedFetcher.fetchReviews(creatorId, entityId, callback);
	}

	@Override
	public void updateReview(@NonNull String userId, @NonNull String reviewId,
	                         @NonNull Review review, @NonNull ResultCallback<Review> callback) {

		reporter2.execute(userId, reviewId, review, callback);
	}

	@Override
	public void likeReview(@NonNull String creatorId, @NonNull Review review, @NonNull ResultCallback<Review> callback
	) {
		liker.execute(creatorId, review, callback);
	}

	@Override
	public void listReviewsPage(@NonNull String creatorId, @NonNull String entityId,
	                            @NonNull ResultCallback<List<Review>> callback
	) {
		lister.loadReviews(creatorId, entityId, callback);
	}

	@Override
	public void editReview(@NonNull String creatorId, @NonNull String reviewId,
	                       @NonNull Review review, @NonNull ResultCallback<Review> callback
	) {
		fetcher.execute(creatorId, reviewId, review, callback);
	}

	@Override
	public void removeReview(@NonNull String creatorId, @NonNull Review review, @NonNull ResultCallback<Review> callback
	) {
		pageLoader.execute(creatorId, review, callback);
	}

	@Override
	public void getReviewDetails(@NonNull String userId, @NonNull String reviewId,
	                             @NonNull ResultCallback<Review> callback) {
		updater.execute(userId, reviewId, callback);
	}

	@Override
	public void reportReview(@NonNull String userId, @NonNull String reviewId,
	                         @NonNull Review review, @NonNull ResultCallback<Review> callback) {
		reporter.submitEditedReview(userId, reviewId, review, callback);
	}

	/**
	 * flagReview and rateReview both end in a createReview call, but on different collaborators:
	 * rater here, summaryLister in rateReview.
	 */
	@Override
	public void flagReview(@NonNull String creatorId, @NonNull String entityId,
	                       @NonNull Review myReview, @NonNull ResultCallback<Review> callback) {
		rater.createReview(creatorId, entityId, myReview, callback);
	}

	@Override
	public void rateReview(@NonNull String userId, @NonNull String reviewId, @NonNull Review review,
	                       @NonNull ResultCallback<Review> callback
	) {
		summaryLister.createReview(userId, reviewId, review, callback);
	}
}
