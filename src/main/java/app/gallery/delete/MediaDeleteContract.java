/*
 * Screen actions forwarded to the presenter after its view is attached.
 */
package app.gallery.delete;

import androidx.annotation.NonNull;

public interface MediaDeleteContract {

  void dismiss();

  void onDeleteClick(int position);

  void attachView(@NonNull MediaDeleteView view);

}
