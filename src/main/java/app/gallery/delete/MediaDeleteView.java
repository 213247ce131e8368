/*
 * Screen side of the delete flow. It supplies the media list and start position, shows result
 * codes and closes on request.
 */
package app.gallery.delete;

import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Media;

public interface MediaDeleteView {

  List<Media> getMediaList();

  void setMediaList(List<Media> attachmentList);

  int getPosition();

  void setPosition(int index);

  void showMessage(SuccessCode code);

  void showError(ErrorCode code);

  void close();
}
