/*
 * Assembles a ReviewServiceImpl from fifteen collaborators, each supplied by its own injected
 * provider and held in a public final field. Every get() call reads all fifteen providers once, in
 * field order, and checks that the module is non-null. It then passes the values to the
 * ReviewServiceImpl constructor, which matches them by position rather than by name. Nothing is
 * cached here, so each call yields a separate ReviewServiceImpl.
 */
package app.di.factories;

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
import app.review.remote.ReviewServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Raw Factory, so get() is typed Object; callers cast the result to ReviewServiceImpl.
 */
@SuppressWarnings("rawtypes")
public final class ReviewServiceImplFactory implements Factory {
    /**
     * Used only for the null check in get().
     */
    public final ReviewModule module;
    /**
     * Provider fields keep this constructor's parameter order, which is not the ReviewServiceImpl
     * argument order; get() does the reordering. Most of these types are built by sibling
     * factories in this package, this one by ReviewFetchTaskFactory.
     */
    public final Provider<AddEntityReviewUseCase> fetchTaskProvider;
    public final Provider<UserReviewsTask> reportTaskProvider;
    public final Provider<EditReviewTask> editTaskProvider;
    public final Provider<AddReviewTask> commentTaskProvider;
    public final Provider<GetReviewUseCase> saveTaskProvider;
    public final Provider<GetEventReviewUseCase> updateTaskProvider;
    public final Provider<DeleteEventReviewUseCase> pageTaskProvider;
    public final Provider<DeleteReviewUseCase> detailTaskProvider;
    public final Provider<GetEventReviewsUseCase> flagTaskProvider;
    public final Provider<AddReviewUseCase> likeTaskProvider;
    public final Provider<AddReviewWithAvatar> postTaskProvider;
    /**
     * The CreateReview from here ends up in ReviewServiceImpl's rater field, which serves
     * flagReview.
     */
    public final Provider<CreateReview> summaryTaskProvider;
    /**
     * The GetEntityReviewUseCase built by ReviewDeleteTaskFactory ends up serving getReviewByKey.
     */
    public final Provider<GetEntityReviewUseCase> deleteTaskProvider;
    /**
     * The DeleteEntityReviewUseCase built by ReviewListTaskFactory ends up serving updateReview.
     */
    public final Provider<DeleteEntityReviewUseCase> listTaskProvider;
    public final Provider<UserReviewsFetcher> rateTaskProvider;

    public ReviewServiceImplFactory(ReviewModule module,
                                    Provider<AddEntityReviewUseCase> fetchTaskProvider,
                                    Provider<UserReviewsTask> reportTaskProvider,
                                    Provider<EditReviewTask> editTaskProvider,
                                    Provider<AddReviewTask> commentTaskProvider,
                                    Provider<GetReviewUseCase> saveTaskProvider,
                                    Provider<GetEventReviewUseCase> updateTaskProvider,
                                    Provider<DeleteEventReviewUseCase> pageTaskProvider,
                                    Provider<DeleteReviewUseCase> detailTaskProvider,
                                    Provider<GetEventReviewsUseCase> flagTaskProvider,
                                    Provider<AddReviewUseCase> likeTaskProvider,
                                    Provider<AddReviewWithAvatar> postTaskProvider,
                                    Provider<CreateReview> summaryTaskProvider,
                                    Provider<GetEntityReviewUseCase> deleteTaskProvider,
                                    Provider<DeleteEntityReviewUseCase> listTaskProvider,
                                    Provider<UserReviewsFetcher> rateTaskProvider) {
        this.module = module;
        this.fetchTaskProvider = fetchTaskProvider;
        this.reportTaskProvider = reportTaskProvider;
        this.editTaskProvider = editTaskProvider;
        this.commentTaskProvider = commentTaskProvider;
        this.saveTaskProvider = saveTaskProvider;
        this.updateTaskProvider = updateTaskProvider;
        this.pageTaskProvider = pageTaskProvider;
        this.detailTaskProvider = detailTaskProvider;
        this.flagTaskProvider = flagTaskProvider;
        this.likeTaskProvider = likeTaskProvider;
        this.postTaskProvider = postTaskProvider;
        this.summaryTaskProvider = summaryTaskProvider;
        this.deleteTaskProvider = deleteTaskProvider;
        this.listTaskProvider = listTaskProvider;
        this.rateTaskProvider = rateTaskProvider;
    }

    @Override
    public Object get() {
        // Every provider is called once, in field order, before the module check. A null module is
        // therefore reported only after all fifteen provisions have run, and a provider that
        // throws stops get() before the remaining providers are read.
        AddEntityReviewUseCase fetchTask = fetchTaskProvider.get();
        UserReviewsTask reportTask = reportTaskProvider.get();
        EditReviewTask editTask = editTaskProvider.get();
        AddReviewTask commentTask = commentTaskProvider.get();
        GetReviewUseCase saveTask = saveTaskProvider.get();
        GetEventReviewUseCase updateTask = updateTaskProvider.get();
        DeleteEventReviewUseCase pageTask = pageTaskProvider.get();
        DeleteReviewUseCase detailTask = detailTaskProvider.get();
        GetEventReviewsUseCase flagTask = flagTaskProvider.get();
        AddReviewUseCase likeTask = likeTaskProvider.get();
        AddReviewWithAvatar postTask = postTaskProvider.get();
        CreateReview summaryTask = summaryTaskProvider.get();
        GetEntityReviewUseCase deleteTask = deleteTaskProvider.get();
        DeleteEntityReviewUseCase listTask = listTaskProvider.get();
        UserReviewsFetcher rateTask = rateTaskProvider.get();
        // a missing module fails with a NullPointerException
        if (module == null) {
            throw null;
        }
        // Arguments follow the ReviewServiceImpl parameter order, not the reading order above.
        // reportTask (the UserReviewsTask) moves from second to eighth, so editTask becomes
        // second. pageTask and detailTask swap, putting DeleteReviewUseCase sixth and
        // DeleteEventReviewUseCase seventh. Names do not line up either: editTask fills the
        // constructor's reportTask parameter.
        ReviewServiceImpl provided =
                new ReviewServiceImpl(
                        fetchTask,
                        editTask,
                        commentTask,
                        saveTask,
                        updateTask,
                        detailTask,
                        pageTask,
                        reportTask,
                        flagTask,
                        likeTask,
                        postTask,
                        summaryTask,
                        deleteTask,
                        listTask,
                        rateTask);
        // A value made by new is never null, so this returns normally here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
