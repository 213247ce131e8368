package app.media.mapper;

import app.mapping2.ModelMapper;
import app.media.entity.MediaEntity;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Converts a domain Media to a row. attachedTo stays null and attachmentType stays 0 unless the
 * caller sets them afterward.
 */
public class MediaToEntityMapper extends ModelMapper<Media, MediaEntity> {

  @Override
  public MediaEntity map(Media media) {
    MediaEntity mediaEntity = new MediaEntity();
    mediaEntity.mediaId = media.id;
    mediaEntity.attachmentId = media.attachmentId;
    mediaEntity.name = media.name;
    mediaEntity.mimeType = media.mimeType;
    mediaEntity.httpUri = media.httpUri;
    mediaEntity.httpUriComplete = media.httpUriComplete;
    mediaEntity.localCachedUri = media.localCachedUri;
    mediaEntity.localUri = media.localUri;
    mediaEntity.attachmentStatus = media.attachmentStatus;
    return mediaEntity;
  }
}
