/*
 * Static builders for the post repository, the comment service and the notification repository.
 * postRepository joins a network post repository and the Room post table under PostStore, then
 * exposes twelve tasks over that store. commentService does the same for comments over a network
 * DAO and the avatar store. notificationRepository chains the notification factories through
 * Provider suppliers, so the store and data source are made only when a factory asks for them.
 */
package app.shared.core.application.injection.component;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.client.domain.contract.media.MediaUtil;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofitToContactInfoMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoToContactInfoRetrofitMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationToLocationRetrofitMapper;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import notification.module.NotificationModule;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The posts and the in-app notifications, as both components build them (written by hand in the
 * form the Dagger factories of app.post and notification.module give).
 */
final class PostsGraph {
    /**
     * Private so the class is used only through its static builders.
     */
    private PostsGraph() {
    }

    /** The post tasks on the posts API and the Room post table. */
    static app.post.PostRepository postRepository(ThreadPoolExecutor executor, Retrofit apiRetrofit, AppDatabase database,
            app.media.service.MediaService media) {
        // One MediaUtil is shared by the network post mapper and the entity-to-model converter, so
        // both build media the same way.
        MediaUtil mediaUtil = new MediaUtil();
        // toPost is reused inside the search-response and recommendation mappers, so single posts,
        // search results and recommendations all decode posts alike.
        app.post.mapper.PostRetrofitMapper toPost = new app.post.mapper.PostRetrofitMapper(new LocationRetrofitToLocationMapper(),
                new ContactInfoRetrofitToContactInfoMapper(), mediaUtil);
        // PostStore pairs the network repository with the post DAO and converters in both
        // directions, entity to model and model to entity. Every task below reads and writes
        // through this one store.
        app.post.tasks.PostRepository store = new app.post.tasks.PostStore(new app.post.cloud.PostRepository(apiRetrofit,
                new app.post.mapper.PostToRetrofitMapper(new LocationToLocationRetrofitMapper(), new ContactInfoToContactInfoRetrofitMapper()),
                toPost, new mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryToCategoryRetrofitMapper(),
                new app.post.mapper.PostSearchResponseMapper(toPost), new app.post.mapper.PostRecommendationMapper(toPost),
                new avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper(new app.phone.mapper.PhoneRetrofitMapper(), mediaUtil)),
                database.getPostDao(),
                new post.convert.PostEntityToModel(new app.data.convert.LocationEntityToModelMapper(),
                        new app.data.convert.ContactEntityToModelMapper(), mediaUtil),
                new post.convert.PostModelToEntity(new app.data.convert.ContactModelToEntityMapper(),
                        new app.data.convert.LocationModelToEntityMapper()));
        // Only AddPostMediaTask and DeletePostTask also get the media service; the other ten tasks
        // use the store alone.
        return new app.post.impl.PostRepositoryImpl(new app.post.tasks.AddPostMediaTask(executor, media, store),
                new app.post.tasks.EntityPostsQuery(executor, store), new app.post.tasks.UserPostsFilteredQuery(executor, store),
                new app.post.tasks.PostByIdQuery(executor, store), new app.post.tasks.PostSearchQuery(executor, store),
                new app.post.tasks.CategoryPostSearchQuery(executor, store), new app.post.tasks.PostAvatarLookupQuery(executor, store),
                new app.post.tasks.DeletePostTask(executor, media, store), new app.post.tasks.PostLikesQuery(executor, store),
                new app.post.tasks.UserPostsQuery(executor, store), new app.post.tasks.AllPostsQuery(executor, store),
                new app.post.tasks.LocationPostSearchQuery(executor, store));
    }

    /** The comments of a post: the comments API, signed as the device's avatars. */
    static app.comment.CommentService commentService(ThreadPoolExecutor executor, Retrofit apiRetrofit, app.data.dao.AvatarStore avatars) {
        // A MediaUtil local to this method, captured by the anonymous mapper below.
        MediaUtil mediaUtil = new MediaUtil();
        // The comment DAO decodes responses with a mapper that turns each comment's picture string
        // into avatar Media. The repository also gets the avatar store.
        app.comment.data.CommentRepositoryImpl comments = new app.comment.data.CommentRepositoryImpl(new app.cloud.comment.CommentDao(
                apiRetrofit, new app.cloud.comment.mapper.CommentFromRetrofitMapper(new app.mapping.Mapper<String, mobi.dalmetix.app.domain.models.Media>() {
                    @Override
                    public mobi.dalmetix.app.domain.models.Media map(String picture) {
                        // A null picture stays null instead of reaching toMedia, so a comment
                        // without a picture gets a null Media.
                        return picture == null ? null : mediaUtil.toMedia(picture, mobi.dalmetix.app.domain.models.Media.MediaOf.AVATAR);
                    }
                }), new app.cloud.comment.mapper.CommentToRetrofitMapper()), avatars);
        // The add, get and delete tasks share the one comments repository and the executor.
        return new app.comment.impl.CommentServiceImpl(new app.comment.usecase.AddCommentTask(executor, comments),
                new app.comment.usecase.GetCommentsTask(executor, comments), new app.comment.usecase.DeleteCommentTask(executor, comments));
    }

    /** The notification list in the Room notification table, through the notification use cases. */
    @SuppressWarnings("unchecked")
    static notification.repository.NotificationRepository notificationRepository(Provider<ThreadPoolExecutor> executor,
            AppDatabase database, Provider<PreferenceHelper> preferences) {
        // One NotificationModule instance is shared by every notification factory built below.
        NotificationModule module = new NotificationModule();
        // Read once and captured by both lambdas: wrapped by MappingRepository for entity/model
        // conversion, and passed raw to the store provider.
        app.notification.dao.NotificationDao dao = database.getNotificationDao();
        // Not scoped: each get() builds a new MappingRepository and a new store.
        Provider<app.data.dao.NotificationStore> store = () -> (app.data.dao.NotificationStore) new app.di.local.NotificationRepositoryProvider(
                new app.di.local.AppModule(), () -> new app.data.repository.MappingRepository<>(dao,
                new notification.convert.NotificationEntityToModel(), new notification.convert.NotificationModelToEntity()), () -> dao).get();
        // Also unscoped: each get() builds a new data source over a new store from the supplier
        // above.
        Provider<app.notification.usecase.NotificationDataSource> dataSource =
                () -> (app.notification.usecase.NotificationDataSource) new notification.module.NotificationMapperFactory(module, store).get();
        // The get, save and update-read use cases each come from their own factory over the same
        // data source supplier. Only the save factory also receives the preferences provider.
        return (notification.repository.NotificationRepository) new notification.module.NotificationPresenterFactory(module,
                () -> (app.notification.usecase.GetNotificationsUseCase) new notification.module.NotificationServiceFactory(module, executor, dataSource).get(),
                () -> (app.notification.usecase.SaveNotificationUseCase) new notification.module.NotificationManagerFactory(module, executor, dataSource, preferences).get(),
                () -> (app.notification.usecase.UpdateReadStatusUseCase) new notification.module.NotificationSyncFactory(module, executor, dataSource).get()).get();
    }
}
