/*
 * Presenter for a media delete screen. attachView reads the media list from the view and either
 * shows it at the view's current position or closes the screen when the list is null or empty.
 * onDeleteClick picks the item at a position and passes it to the MediaService with this presenter
 * as callback. onMedia handles the outcome: status 0 removes the item and refreshes or closes, any
 * other status shows an error. attachView must run first, because the other methods use view and
 * mediaList.
 */
package app.gallery.delete;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import app.log.Logger;
import app.media.service.MediaService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Media;

public class MediaDeletePresenter implements MediaDeleteContract, MediaService.MediaCallback {

  public final MediaService model;

  public MediaDeleteView view;
  public List<Media> mediaList;

  public MediaDeletePresenter(@NonNull MediaService model) {
    this.model = model;
  }

  @Override
  public void attachView(MediaDeleteView view) {
    this.view = view;

    mediaList = view.getMediaList();

    if (mediaList != null && mediaList.size() > 0) {
      view.setMediaList(mediaList);
      view.setPosition(view.getPosition());
    } else {
      view.close();
    }
  }

  @Override
  public void dismiss() {
    view.close();
  }

  @Override
  public void onDeleteClick(int position) {
    // The position must lie within mediaList, or get throws IndexOutOfBoundsException.
    Media attachment = mediaList.get(position);

    Logger.log("OnDeleteClick eventId" + attachment.title, Log.ERROR);
    Logger.log("OnDeleteClick userId" + attachment.mimeType, Log.ERROR);
    Logger.log("OnDeleteClick avatarId" + attachment.fileName, Log.ERROR);
    Logger.log("OnDeleteClick AttachmentId" + attachment.uploadedUrl, Log.ERROR);
    // Only items with an uploadedUrl are sent. A non-null title wins over the mimeType and
    // fileName pair. If the title is null and either of that pair is null, nothing is sent and no
    // callback follows.
    if (attachment.uploadedUrl != null) {
      if (attachment.title != null) {
        model.saveMediaCallbackByName(attachment.title, attachment, this);
      } else if (attachment.mimeType != null && attachment.fileName != null) {
        Logger.log("Delete " + attachment.mimeType + " " + attachment.fileName, Log.ERROR);
        model.saveMediaWithCallback(attachment.mimeType, attachment.fileName, attachment, this);
      }
    }
  }

  @Override
  public void onMedia(Media media, int status) {
    Logger.log("onMediadetach status " + status, Log.ERROR);

    // Status 0 means success; every other value takes the error branch and leaves the list as it
    // was.
    if (status == 0) {

      view.showMessage(SuccessCode.MEDIA_DELETE_SUCCESS);
      // Removal uses equals on the returned media, so the item must match an entry in mediaList
      // for the count to drop.
      mediaList.remove(media);

      if (mediaList != null && mediaList.size() > 0) {
        view.setMediaList(mediaList);
      } else {
        view.close();
      }
    } else {
      view.showError(ErrorCode.MEDIA_DELETE_FAIL);
    }
  }

}
