package app.mapping.cloud.media;

import java.util.Map;

import androidx.annotation.NonNull;

import app.data.cloud.MediaRepository;
import app.mapping.Mapper;

import rx.Observable;

import kotlin.NotImplementedError;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.filedownload.api.FileDownloadApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.api.MediaApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;
import retrofit2.Retrofit;

/**
 * The media server: its REST API, the file download API, and the mappers between the app's media
 * and the request/response bodies. The to*Media methods put an upload's answer into the media.
 */
public class RemoteMediaSource extends MediaRepository {
    public final MediaApi api;
    public final FileDownloadApi downloadApi;
    public final Mapper<Media, MediaRequestBody> requestMapper;
    public final Mapper<MediaResponseBody, Media> responseMapper;

    public RemoteMediaSource(Retrofit retrofit, Mapper<Media, MediaRequestBody> requestMapper,
                             Mapper<MediaResponseBody, Media> responseMapper) {
        this.api = retrofit.create(MediaApi.class);
        this.downloadApi = retrofit.create(FileDownloadApi.class);
        this.requestMapper = requestMapper;
        this.responseMapper = responseMapper;
    }

    /** avatarId is the user the avatar belongs to, mediaId the avatar the media is attached to. */
    public Media toAvatarMedia(Media media, String avatarId, String mediaId, Map<String, String> response) {
        media.ownerType = Media.MediaOf.AVATAR;
        media.attachmentId = mediaId;
        return new AddedMediaMapper(media).call(response);
    }

    public Media toEventMedia(Media media, Map<String, String> response) {
        media.ownerType = Media.MediaOf.EVENT;
        return new AddedMediaMapper(media).call(response);
    }

    public Media toEntityMedia(Media media, Map<String, String> response) {
        return new AddedMediaMapper(media).call(response);
    }

    public Media toAttachedEntityMedia(Media media, Map<String, String> response) {
        return new AddedMediaMapper(media).call(response);
    }

    @Override
    public Observable<Media> add(@NonNull Media model) {
        MediaRequestBody body = requestMapper.map(model);
        return api.addMedia(body).map(new AddedMediaMapper(model)).toObservable();
    }

    @Override
    public Observable<Media> getById(@NonNull Media model) {
        // do not support: the server lists media by owner, not by id
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }
}
