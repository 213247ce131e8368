/*
 * Builds a domain Media from a media row by copying nine columns one-to-one into Media fields. The
 * attached_to and attachment_type columns have no target here, so they are not carried into Media.
 */
package app.media.mapper;

import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;

import mobi.dalmetix.app.domain.models.Media;

public class MediaEntityMapper extends ModelMapper<MediaEntity, Media> {
  @Override
  public Media map(MediaEntity mediaEntity) {
    // The reverse of MediaToEntityMapper.
    final Media media = new Media();
    media.fileSize = mediaEntity.mediaId;
    media.uploadedUrl = mediaEntity.attachmentId;
    media.path = mediaEntity.name;
    media.contentType = mediaEntity.mimeType;
    media.baseUrl = mediaEntity.httpUri;
    media.storageKey = mediaEntity.httpUriComplete;
    media.thumbnailUrl = mediaEntity.localCachedUri;
    media.checksum = mediaEntity.localUri;
    media.attachmentStatus = mediaEntity.attachmentStatus;
    return media;
  }
}
