package app.media.mapper;

import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Converts a domain Media to a row. attachedTo stays null and attachmentType stays 0 unless the
 * caller sets them afterward.
 */
public class MediaToEntityMapper extends ModelMapper<Media, MediaEntity> {

  @Override
  public MediaEntity map(Media media) {
    // The columns hold the fields the rest of the app reads (as CreateCauseActivity saves them):
    // the row id the upload keeps in fileSize, the picked file, the cached copy and the uploaded id.
    MediaEntity mediaEntity = new MediaEntity();
    mediaEntity.mediaId = media.fileSize;
    mediaEntity.attachmentId = media.uploadedUrl;
    mediaEntity.name = media.path;
    mediaEntity.mimeType = media.contentType;
    mediaEntity.httpUri = media.baseUrl;
    mediaEntity.httpUriComplete = media.storageKey;
    mediaEntity.localCachedUri = media.thumbnailUrl;
    mediaEntity.localUri = media.checksum;
    mediaEntity.attachmentStatus = media.attachmentStatus;
    return mediaEntity;
  }
}
