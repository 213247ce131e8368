package app.media.mapper;

import app.mapping2.ModelMapper;
import app.media.entity.MediaEntity;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Converts a stored row to a domain Media. attachedTo and attachmentType are not carried over.
 */
public class MediaEntityMapper extends ModelMapper<MediaEntity, Media> {
  @Override
  public Media map(MediaEntity mediaEntity) {
    final Media media = new Media();
    media.id = mediaEntity.mediaId;
    media.attachmentId = mediaEntity.attachmentId;
    media.name = mediaEntity.name;
    media.mimeType = mediaEntity.mimeType;
    media.httpUri = mediaEntity.httpUri;
    media.httpUriComplete = mediaEntity.httpUriComplete;
    media.localCachedUri = mediaEntity.localCachedUri;
    media.localUri = mediaEntity.localUri;
    media.attachmentStatus = mediaEntity.attachmentStatus;
    return media;
  }
}
