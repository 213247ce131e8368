/*
 * Assembles the media service from eleven dependencies: the nine media task types that the other
 * task factories in this package build, plus a MediaPlayerFactory and a MediaUtil. get resolves
 * every provider in field order and passes the results to the static provideCore, which checks the
 * module and constructs an app.media.service.MediaRepository. That class differs from
 * app.media.detach.MediaRepository, which the task factories take as their store, so edits must
 * keep the two imports apart. A new service is constructed on each get call.
 */
package app.di.factory;

import app.media.detach.AttachMediaTask;
import app.media.detach.DetachMediaTask;
import app.media.detach.EntityMediaBindTask;
import app.media.detach.MediaAttachTask;
import app.media.detach.MediaDownloadTask;
import app.media.detach.MediaListTask;
import app.media.detach.MediaStubTask;
import app.media.detach.UnimplementedMediaTask;
import app.media.detach.UserAvatarMediaTask;
import app.media.service.MediaService;
import app.media.service.MediaRepository;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.core.client.domain.contract.media.MediaUtil;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreComponentFactory implements Factory {
  public final AppModule module;

  /**
   * Field names here do not follow the factory names, so go by the type parameter. For example,
   * this field supplies an AttachMediaTask, the type ChannelProviderFactory builds, while
   * channelProvider supplies a MediaAttachTask, the type PipelineProviderFactory builds.
   */
  public final Provider<AttachMediaTask> workerProvider;

  public final Provider<EntityMediaBindTask> sessionProvider;

  public final Provider<MediaAttachTask> channelProvider;

  public final Provider<DetachMediaTask> readerProvider;

  public final Provider<MediaStubTask> streamProvider;

  public final Provider<MediaListTask> codecProvider;

  public final Provider<UserAvatarMediaTask> parserProvider;

  public final Provider<MediaDownloadTask> jobProvider;

  public final Provider<UnimplementedMediaTask> pipelineProvider;

  public final Provider<MediaPlayerFactory> eventBusProvider;

  public final Provider<MediaUtil> metricsProvider;

  public CoreComponentFactory(AppModule module, Provider<AttachMediaTask> workerProvider,
      Provider<EntityMediaBindTask> sessionProvider, Provider<MediaAttachTask> channelProvider,
      Provider<DetachMediaTask> readerProvider, Provider<MediaStubTask> streamProvider,
      Provider<MediaListTask> codecProvider, Provider<UserAvatarMediaTask> parserProvider,
      Provider<MediaDownloadTask> jobProvider, Provider<UnimplementedMediaTask> pipelineProvider,
      Provider<MediaPlayerFactory> eventBusProvider, Provider<MediaUtil> metricsProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
    this.sessionProvider = sessionProvider;
    this.channelProvider = channelProvider;
    this.readerProvider = readerProvider;
    this.streamProvider = streamProvider;
    this.codecProvider = codecProvider;
    this.parserProvider = parserProvider;
    this.jobProvider = jobProvider;
    this.pipelineProvider = pipelineProvider;
    this.eventBusProvider = eventBusProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public Object get() {
    // Eleven provider lookups run, left to right, before provideCore checks the module, so a null
    // module is reported only after every dependency has been resolved.
    return provideCore(module, workerProvider.get(), sessionProvider.get(), channelProvider.get(), readerProvider.get(), streamProvider.get(), codecProvider.get(), parserProvider.get(), jobProvider.get(), pipelineProvider.get(), eventBusProvider.get(), metricsProvider.get());
  }

  /**
   * Takes the same argument order as the constructor. All eleven provider type parameters differ
   * and Provider is invariant in them, so a swapped argument fails to compile.
   */
  public static CoreComponentFactory create(AppModule module,
      Provider<AttachMediaTask> workerProvider,
      Provider<EntityMediaBindTask> sessionProvider, Provider<MediaAttachTask> channelProvider,
      Provider<DetachMediaTask> readerProvider, Provider<MediaStubTask> streamProvider,
      Provider<MediaListTask> codecProvider, Provider<UserAvatarMediaTask> parserProvider,
      Provider<MediaDownloadTask> jobProvider,
      Provider<UnimplementedMediaTask> pipelineProvider,
      Provider<MediaPlayerFactory> eventBusProvider, Provider<MediaUtil> metricsProvider) {
    return new CoreComponentFactory(module, workerProvider, sessionProvider, channelProvider, readerProvider, streamProvider, codecProvider, parserProvider, jobProvider, pipelineProvider, eventBusProvider, metricsProvider);
  }

  /**
   * Callers see only the MediaService type, while the instance built is always a MediaRepository (the MediaService implementation).
   */
  public static MediaService provideCore(AppModule module, AttachMediaTask worker,
      EntityMediaBindTask session, MediaAttachTask channel, DetachMediaTask reader,
      MediaStubTask stream, MediaListTask codec, UserAvatarMediaTask parser, MediaDownloadTask job,
      UnimplementedMediaTask pipeline, MediaPlayerFactory eventBus, MediaUtil metrics) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Arguments are passed positionally, in the order the MediaRepository constructor declares
    // them.
    MediaRepository service = new MediaRepository(worker, session, channel, reader, stream, codec, parser, job, pipeline, eventBus, metrics);
    // checkNotNull throws a NullPointerException carrying this message on null, and otherwise
    // returns the service it was given.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
