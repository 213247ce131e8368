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

/**
 * Assembles the MediaService from eleven providers plus the module. Field names do not match their
 * types: workerProvider yields an AttachMediaTask and pipelineProvider an UnimplementedMediaTask.
 * Follow the types when rewiring.
 */
public final class CoreComponentFactory implements u.b.b {
  public final AppModule module;

  public final y.a.a<AttachMediaTask> workerProvider;

  public final y.a.a<EntityMediaBindTask> sessionProvider;

  public final y.a.a<MediaAttachTask> channelProvider;

  public final y.a.a<DetachMediaTask> readerProvider;

  public final y.a.a<MediaStubTask> streamProvider;

  public final y.a.a<MediaListTask> codecProvider;

  public final y.a.a<UserAvatarMediaTask> parserProvider;

  public final y.a.a<MediaDownloadTask> jobProvider;

  public final y.a.a<UnimplementedMediaTask> pipelineProvider;

  public final y.a.a<MediaPlayerFactory> eventBusProvider;

  public final y.a.a<MediaUtil> metricsProvider;

  public CoreComponentFactory(AppModule module, y.a.a<AttachMediaTask> workerProvider,
      y.a.a<EntityMediaBindTask> sessionProvider, y.a.a<MediaAttachTask> channelProvider,
      y.a.a<DetachMediaTask> readerProvider, y.a.a<MediaStubTask> streamProvider,
      y.a.a<MediaListTask> codecProvider, y.a.a<UserAvatarMediaTask> parserProvider,
      y.a.a<MediaDownloadTask> jobProvider, y.a.a<UnimplementedMediaTask> pipelineProvider,
      y.a.a<MediaPlayerFactory> eventBusProvider, y.a.a<MediaUtil> metricsProvider) {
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
    // All eleven providers are called in declaration order before provideCore checks the module,
    // so each is called even when the module is null.
    return provideCore(module, workerProvider.get(), sessionProvider.get(), channelProvider.get(), readerProvider.get(), streamProvider.get(), codecProvider.get(), parserProvider.get(), jobProvider.get(), pipelineProvider.get(), eventBusProvider.get(), metricsProvider.get());
  }

  public static CoreComponentFactory create(AppModule module,
      y.a.a<AttachMediaTask> workerProvider,
      y.a.a<EntityMediaBindTask> sessionProvider, y.a.a<MediaAttachTask> channelProvider,
      y.a.a<DetachMediaTask> readerProvider, y.a.a<MediaStubTask> streamProvider,
      y.a.a<MediaListTask> codecProvider, y.a.a<UserAvatarMediaTask> parserProvider,
      y.a.a<MediaDownloadTask> jobProvider,
      y.a.a<UnimplementedMediaTask> pipelineProvider,
      y.a.a<MediaPlayerFactory> eventBusProvider, y.a.a<MediaUtil> metricsProvider) {
    // Only stores the providers. Nothing is fetched until get() is called.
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
    t.p.d.a.a.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
